// Stand-in for the architecture-components lifecycle library: the state of an activity, for LiveData.
package android.arch.lifecycle;

public abstract class Lifecycle {
    public abstract State getCurrentState();

    abstract void addObserver(LiveData<?>.LifecycleBoundObserver observer);

    abstract void removeObserver(LiveData<?>.LifecycleBoundObserver observer);

    public enum State {
        DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED;

        public boolean isAtLeast(State state) {
            return compareTo(state) >= 0;
        }
    }
}
