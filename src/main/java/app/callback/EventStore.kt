/*
 * Stores events for sending in SQLite, each event row pointing at a transport_contexts row keyed
 * by backend name, priority ordinal and Base64 extras. persist finds or creates that context row
 * and writes the event and its metadata in one transaction. loadEvents only looks the context up
 * and reads event rows by ascending _id. recordDropped keeps running totals per log source and
 * reason, and toIdList turns loaded events into an SQL id list.
 */
package app.callback

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.util.Base64
import app.metrics.DropReason
import app.transport.TransportKey
import payload.EventPayload

/** The SQLite store of events waiting to be sent, and of the counts of dropped ones. */
class EventStore(private val helper: SQLiteOpenHelper, val config: Config) {

    /** How many events one load reads at most. */
    class Config(val batchSize: Int)

    fun database(): SQLiteDatabase = helper.writableDatabase

    /** Reads at most [limit] events stored for [key], oldest first. */
    fun loadEvents(database: SQLiteDatabase, key: TransportKey, limit: Int): MutableList<StoredEvent> {
        val events = ArrayList<StoredEvent>()
        // Unlike persist, this never creates the context row: a key with no row yet returns the
        // empty list without touching the events table.
        val contextId = contextIdOf(database, key) ?: return events
        // LIMIT takes limit as text: with five matching rows and limit 3, the three lowest _id
        // values come back.
        database.query(
            "events",
            arrayOf("_id", "transport_name", "timestamp_ms", "uptime_ms", "payload"),
            "context_id = ?",
            arrayOf(contextId.toString()),
            null,
            null,
            "_id",
            limit.toString()
        ).use { cursor ->
            while (cursor.moveToNext()) {
                // Indexes follow the projection order. A NULL payload becomes empty bytes, and
                // metadata is not read back, so each loaded event carries an empty map.
                val record = EventPayload(
                    cursor.getString(1),
                    cursor.getLong(2),
                    cursor.getLong(3),
                    cursor.getBlob(4) ?: ByteArray(0),
                    emptyMap()
                )
                events.add(StoredEvent(cursor.getLong(0), key, record))
            }
        }
        return events
    }

    private fun contextIdOf(database: SQLiteDatabase, key: TransportKey): Long? {
        val selection = StringBuilder("backend_name = ? and priority = ?")
        // Priority is matched by ordinal, so reordering its enum constants would stop existing
        // rows from matching.
        val args = arrayListOf(key.backendName, key.priority.ordinal.toString())
        if (key.extras != null) {
            selection.append(" and extras = ?")
            // Extras are compared as the same Base64.DEFAULT text that persist writes; a different
            // encoding would miss the row and make persist add a second one.
            args.add(Base64.encodeToString(key.extras, Base64.DEFAULT))
        } else {
            // "extras = ?" never matches NULL in SQL, so a key without extras needs "is null".
            selection.append(" and extras is null")
        }
        database.query(
            "transport_contexts", arrayOf("_id"), selection.toString(), args.toTypedArray(),
            null, null, null
        ).use { cursor ->
            return if (cursor.moveToNext()) cursor.getLong(0) else null
        }
    }

    /** Stores [event] for [key] (creating the key's row if needed); hands back the event's row id. */
    fun persist(key: TransportKey, event: EventPayload?): Long {
        if (event == null) return -1L
        val database = database()
        database.beginTransaction()
        try {
            // Lookup and insert run inside the transaction, so finding or creating the context row
            // and writing the event commit together.
            val contextId = contextIdOf(database, key) ?: database.insert(
                "transport_contexts",
                null,
                ContentValues().apply {
                    put("backend_name", key.backendName)
                    put("priority", key.priority.ordinal)
                    put("next_request_ms", 0)
                    if (key.extras != null) put("extras", Base64.encodeToString(key.extras, Base64.DEFAULT))
                }
            )
            val values = ContentValues()
            values.put("context_id", contextId)
            values.put("transport_name", event.transportName)
            values.put("timestamp_ms", event.eventMillis)
            values.put("uptime_ms", event.uptimeMillis)
            values.put("payload", event.payload)
            val eventId = database.insert("events", null, values)
            for ((name, value) in event.metadata) {
                val metadata = ContentValues()
                metadata.put("event_id", eventId)
                metadata.put("name", name)
                metadata.put("value", value)
                database.insert("event_metadata", null, metadata)
            }
            // Without this mark, endTransaction rolls back, so an exception anywhere above leaves
            // neither the event nor its metadata stored.
            database.setTransactionSuccessful()
            return eventId
        } finally {
            database.endTransaction()
        }
    }

    /** Adds [count] events of [logSource] dropped for [reason] to the recorded counts. */
    fun recordDropped(count: Long, reason: DropReason, logSource: String) {
        val database = database()
        database.beginTransaction()
        try {
            val args = arrayOf(logSource, reason.number.toString())
            // Update or insert is chosen inside the transaction: an existing total of 5 with count
            // 3 becomes 8, and a new pair starts at 3.
            val exists = database.rawQuery(
                "SELECT 1 FROM log_event_dropped WHERE log_source = ? AND reason = ?", args
            ).use { it.moveToNext() }
            if (exists) {
                database.execSQL(
                    "UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ? WHERE log_source = ? AND reason = ?",
                    arrayOf<Any>(count, logSource, reason.number)
                )
            } else {
                database.execSQL(
                    "INSERT INTO log_event_dropped (log_source, reason, events_dropped_count) VALUES (?, ?, ?)",
                    arrayOf<Any>(logSource, reason.number, count)
                )
            }
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    companion object {
        /** The row ids of [events] as an SQL list: (1,2,3). */
        @JvmStatic
        fun toIdList(events: Iterable<*>): String {
            val ids = StringBuilder("(")
            val iterator = events.iterator()
            while (iterator.hasNext()) {
                // Each element must be a StoredEvent or the cast throws; ids 4 and 7 give "(4,7)",
                // and an empty iterable gives "()".
                ids.append((iterator.next() as StoredEvent).id)
                if (iterator.hasNext()) ids.append(',')
            }
            ids.append(')')
            return ids.toString()
        }
    }
}
