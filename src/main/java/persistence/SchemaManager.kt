/*
 * Creates and maintains the SQLite schema for queued events. onConfigure enables foreign keys on
 * each connection, and onCreate builds the tables parents first. Any version change, up or down,
 * drops and recreates all tables, so stored events are lost.
 */
package persistence

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * The database of events waiting to be sent: the contexts they are sent in (backend and
 * priority), the events with their payloads, and the events' metadata.
 */
class SchemaManager(context: Context, name: String, version: Int) :
    SQLiteOpenHelper(context, name, null, version) {

    /**
     * Needed for the ON DELETE CASCADE clauses, because SQLite leaves foreign keys off unless they
     * are enabled on the connection. Without it, deleting a context would leave orphan events and
     * metadata.
     */
    override fun onConfigure(db: SQLiteDatabase) {
        db.setForeignKeyConstraintsEnabled(true)
    }

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(CREATE_CONTEXTS)
        db.execSQL(CREATE_EVENTS)
        db.execSQL(CREATE_METADATA)
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        dropAll(db)
        onCreate(db)
    }

    override fun onDowngrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        dropAll(db)
        onCreate(db)
    }

    /**
     * Drops the child tables before their parents.
     */
    private fun dropAll(db: SQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS event_metadata")
        db.execSQL("DROP TABLE IF EXISTS events")
        db.execSQL("DROP TABLE IF EXISTS transport_contexts")
    }

    companion object {
        /** The version of the tables below. */
        const val SCHEMA_VERSION = 1

        private const val CREATE_CONTEXTS =
            "CREATE TABLE transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT NOT NULL, " +
                "priority INTEGER NOT NULL, next_request_ms INTEGER NOT NULL, extras BLOB)"
        /**
         * Each event references one context row and each metadata row one event. Deleting a
         * context cascades to its events, and from them to their metadata.
         */
        private const val CREATE_EVENTS =
            "CREATE TABLE events (_id INTEGER PRIMARY KEY, context_id INTEGER NOT NULL, " +
                "transport_name TEXT NOT NULL, timestamp_ms INTEGER NOT NULL, uptime_ms INTEGER NOT NULL, " +
                "payload BLOB NOT NULL, code INTEGER, num_attempts INTEGER NOT NULL, " +
                "FOREIGN KEY (context_id) REFERENCES transport_contexts(_id) ON DELETE CASCADE)"
        private const val CREATE_METADATA =
            "CREATE TABLE event_metadata (_id INTEGER PRIMARY KEY, event_id INTEGER NOT NULL, " +
                "name TEXT NOT NULL, value TEXT NOT NULL, " +
                "FOREIGN KEY (event_id) REFERENCES events(_id) ON DELETE CASCADE)"
    }
}
