package app.handler

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import brirora.waterreminder.watertrackerapp.drinkwater.data.WaterRecord

/** Inserts water records, replacing one with the same id; [kind] names the statement it was made for (10). */
class InsertAdapter(database: RoomDatabase, val kind: Int) : EntityInsertionAdapter<WaterRecord>(database) {

    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `${WaterRecordBinder.TABLE}` (${WaterRecordBinder.COLUMNS}) " +
            "VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    override fun bind(stmt: SupportSQLiteStatement, value: WaterRecord) {
        WaterRecordBinder.bindColumns(stmt, value)
    }

    fun insertAll(records: Iterable<WaterRecord>) = insert(records)
}
