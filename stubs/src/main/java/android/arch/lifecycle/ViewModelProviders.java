// Stand-in for the architecture-components lifecycle library: the ViewModelProvider of an activity.
package android.arch.lifecycle;

import android.support.v4.app.FragmentActivity;

public class ViewModelProviders {
    public static ViewModelProvider of(FragmentActivity activity) {
        return new ViewModelProvider(activity.getViewModelStore(), activity.getApplication());
    }
}
