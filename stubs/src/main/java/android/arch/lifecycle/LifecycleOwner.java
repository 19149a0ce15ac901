// Stand-in for the architecture-components lifecycle library: a class with a lifecycle.
package android.arch.lifecycle;

public interface LifecycleOwner {
    Lifecycle getLifecycle();
}
