package app.handler

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import app.util.AppUtils

/** A reusable statement of the record table; [kind] names the statement it was made for. */
class SharedStatement(database: RoomDatabase, val kind: Int) : SharedSQLiteStatement(database) {
    override fun createQuery(): String = AppUtils.decodeString("", "")
}
