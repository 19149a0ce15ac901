// Stand-in for the support multidex library: the platform loads every dex itself (API 21+), so there is nothing to install.
package android.support.multidex;

import android.content.Context;

public final class MultiDex {
    public static void install(Context context) {
    }
}
