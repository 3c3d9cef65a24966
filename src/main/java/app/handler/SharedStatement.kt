package app.handler

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

/**
 * A reusable statement that clears a table; [kind] names the one it was made for: 22 the water
 * records (the debug screen's "clear"), 21 the fixed reminder times (which nothing runs).
 */
class SharedStatement(database: RoomDatabase, val kind: Int) : SharedSQLiteStatement(database) {
    override fun createQuery(): String =
        if (kind == 21) "DELETE FROM `FixedTime`" else WaterRecordBinder.DELETE_ALL
}
