// Stand-in for the architecture-components lifecycle library: receives LiveData changes.
package android.arch.lifecycle;

public interface Observer<T> {
    void onChanged(T t);
}
