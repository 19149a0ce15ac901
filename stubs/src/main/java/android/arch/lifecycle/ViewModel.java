// Stand-in for the architecture-components lifecycle library: data kept for an activity until it is gone for good.
package android.arch.lifecycle;

public abstract class ViewModel {
    protected void onCleared() {
    }
}
