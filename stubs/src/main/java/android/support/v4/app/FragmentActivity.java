// Stand-in for the support v4 library: only the members the app calls.
package android.support.v4.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
}
