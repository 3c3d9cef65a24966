package app.handler

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import app.util.AppUtils
import brirora.waterreminder.watertrackerapp.drinkwater.data.WaterRecord

/** Inserts water records; [kind] names the statement it was made for. */
class InsertAdapter(database: RoomDatabase, val kind: Int) : EntityInsertionAdapter<WaterRecord>(database) {

    override fun createQuery(): String = AppUtils.decodeString("", "")

    override fun bind(stmt: SupportSQLiteStatement, value: WaterRecord) {
        WaterRecordBinder.bindColumns(stmt, value)
    }

    fun insertAll(records: Iterable<WaterRecord>) = insert(records)
}
