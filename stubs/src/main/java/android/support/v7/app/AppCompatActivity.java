// Stand-in for the support appcompat-v7 library: only the members the app calls.
package android.support.v7.app;

import android.support.v4.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {
}
