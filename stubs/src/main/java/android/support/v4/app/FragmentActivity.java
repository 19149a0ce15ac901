// Stand-in for the support v4 library: an activity with a support FragmentManager, a lifecycle for LiveData and its ViewModels.
package android.support.v4.app;

import android.app.Activity;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.LifecycleRegistry;
import android.arch.lifecycle.ViewModelStore;
import android.os.Bundle;

public class FragmentActivity extends Activity implements LifecycleOwner {
    private final LifecycleRegistry lifecycle = new LifecycleRegistry();
    private ViewModelStore viewModelStore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        viewModelStore = (ViewModelStore) getLastNonConfigurationInstance();
        super.onCreate(savedInstanceState);
        lifecycle.markState(Lifecycle.State.CREATED);
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycle.markState(Lifecycle.State.STARTED);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycle.markState(Lifecycle.State.RESUMED);
    }

    @Override
    protected void onPause() {
        lifecycle.markState(Lifecycle.State.STARTED);
        super.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Support fragments are not brought back from saved state: the activity adds them again.
        outState.remove("android:fragments");
    }

    @Override
    protected void onStop() {
        lifecycle.markState(Lifecycle.State.CREATED);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        lifecycle.markState(Lifecycle.State.DESTROYED);
        if (viewModelStore != null && !isChangingConfigurations()) viewModelStore.clear();
        super.onDestroy();
    }

    @Override
    public Object onRetainNonConfigurationInstance() {
        return viewModelStore;
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    public ViewModelStore getViewModelStore() {
        if (viewModelStore == null) viewModelStore = new ViewModelStore();
        return viewModelStore;
    }

    public FragmentManager getSupportFragmentManager() {
        // A new wrapper over the platform's FragmentManager is made on each call, and fragments
        // added through it are run by the platform, while the library returns one support manager
        // of its own.
        return new FragmentManager(getFragmentManager());
    }
}
