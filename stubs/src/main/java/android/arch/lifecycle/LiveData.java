// Stand-in for the architecture-components lifecycle library: a value whose observers hear of changes while their owner is started.
package android.arch.lifecycle;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class LiveData<T> {
    private static final Object NOT_SET = new Object();

    private final Map<Observer<? super T>, LifecycleBoundObserver> observers = new LinkedHashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Object pendingLock = new Object();
    private Object data = NOT_SET;
    private Object pendingData = NOT_SET;
    private int version = -1;

    private final Runnable postValueRunnable = new Runnable() {
        @SuppressWarnings("unchecked")
        @Override
        public void run() {
            Object value;
            synchronized (pendingLock) {
                value = pendingData;
                pendingData = NOT_SET;
            }
            setValue((T) value);
        }
    };

    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        Lifecycle lifecycle = owner.getLifecycle();
        // This stub checks no thread and quietly skips an observer already added, even under
        // another owner; the library asserts the main thread and throws IllegalArgumentException
        // when the lifecycles differ.
        if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED || observers.containsKey(observer)) return;
        LifecycleBoundObserver wrapper = new LifecycleBoundObserver(lifecycle, observer);
        observers.put(observer, wrapper);
        lifecycle.addObserver(wrapper);
        wrapper.onStateChanged();
    }

    @SuppressWarnings("unchecked")
    public T getValue() {
        return data == NOT_SET ? null : (T) data;
    }

    protected void postValue(T value) {
        boolean post;
        synchronized (pendingLock) {
            post = pendingData == NOT_SET;
            pendingData = value;
        }
        if (post) mainHandler.post(postValueRunnable);
    }

    protected void setValue(T value) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Cannot invoke setValue on a background thread");
        }
        data = value;
        version++;
        for (LifecycleBoundObserver observer : new ArrayList<>(observers.values())) observer.considerNotify();
    }

    class LifecycleBoundObserver {
        private final Lifecycle lifecycle;
        private final Observer<? super T> observer;
        private int lastVersion = -1;

        LifecycleBoundObserver(Lifecycle lifecycle, Observer<? super T> observer) {
            this.lifecycle = lifecycle;
            this.observer = observer;
        }

        void onStateChanged() {
            if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
                observers.remove(observer);
                lifecycle.removeObserver(this);
            } else {
                considerNotify();
            }
        }

        @SuppressWarnings("unchecked")
        void considerNotify() {
            if (!lifecycle.getCurrentState().isAtLeast(Lifecycle.State.STARTED) || lastVersion >= version) return;
            lastVersion = version;
            observer.onChanged((T) data);
        }
    }
}
