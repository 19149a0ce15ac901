// Stand-in for the support appcompat-v7 library: only the members the app calls.
package android.support.v7.app;

public abstract class AppCompatDelegate {
    private static boolean compatVectorFromResourcesEnabled;

    /** Vector drawables load from resources on the platform itself (API 21+); the flag is kept. */
    public static void setCompatVectorFromResourcesEnabled(boolean enabled) {
        compatVectorFromResourcesEnabled = enabled;
    }
}
