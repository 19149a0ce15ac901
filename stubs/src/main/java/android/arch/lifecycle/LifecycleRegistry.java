// Stand-in for the architecture-components lifecycle library: a Lifecycle that its owner moves along.
package android.arch.lifecycle;

import java.util.ArrayList;
import java.util.List;

public class LifecycleRegistry extends Lifecycle {
    private final List<LiveData<?>.LifecycleBoundObserver> observers = new ArrayList<>();
    private State state = State.INITIALIZED;

    @Override
    public State getCurrentState() {
        return state;
    }

    /**
     * Jumps straight to the new state, while the library steps observers through each state in
     * between.
     */
    public void markState(State state) {
        this.state = state;
        for (LiveData<?>.LifecycleBoundObserver observer : new ArrayList<>(observers)) observer.onStateChanged();
    }

    @Override
    void addObserver(LiveData<?>.LifecycleBoundObserver observer) {
        observers.add(observer);
    }

    @Override
    void removeObserver(LiveData<?>.LifecycleBoundObserver observer) {
        observers.remove(observer);
    }
}
