// Stand-in for the support appcompat-v7 library: a FragmentActivity whose action bar is a Toolbar.
package android.support.v7.app;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.Toolbar;

public class AppCompatActivity extends FragmentActivity {
    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public ActionBar getSupportActionBar() {
        // A new wrapper is made on each call, unlike appcompat, which keeps one action bar.
        return getActionBar() == null ? null : new ActionBar(getActionBar());
    }
}
