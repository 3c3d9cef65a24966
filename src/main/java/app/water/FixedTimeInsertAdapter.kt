package app.water

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import brirora.waterreminder.watertrackerapp.drinkwater.data.FixedTime

/** Inserts fixed reminder times in the column order of [FixedTimeDao.CREATE_TABLE]; [kind] names
 * the statement it was made for. */
class FixedTimeInsertAdapter(database: RoomDatabase, val kind: Int) : EntityInsertionAdapter<FixedTime>(database) {

    /**
     * OR REPLACE makes a row whose id already exists overwrite that row instead of failing.
     * Placeholder n fills the nth listed column.
     */
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `FixedTime` (`id`,`time`,`selected`,`backupText1`,`backupText2`,`BackupText3`," +
            "`BackupText4`,`BackupText5`,`BackupLong1`,`BackupLong2`,`BackupLong3`,`BackupLong4`,`BackupLong5`) " +
            "VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"

    /**
     * Placeholders are 1-based, and each index here must match the column at that position in
     * createQuery.
     */
    override fun bind(stmt: SupportSQLiteStatement, value: FixedTime) {
        val id = value.id
        // A null id binds SQL NULL, so SQLite assigns a new autoincrement id. A set id replaces
        // the stored row with that id.
        if (id == null) stmt.bindNull(1) else stmt.bindLong(1, id.toLong())
        stmt.bindString(2, value.time)
        // SQLite has no boolean type, so selected is stored as 1 for true and 0 for false.
        stmt.bindLong(3, if (value.selected) 1L else 0L)
        stmt.bindString(4, value.backupText1)
        stmt.bindString(5, value.backupText2)
        stmt.bindString(6, value.BackupText3)
        stmt.bindString(7, value.BackupText4)
        stmt.bindString(8, value.BackupText5)
        stmt.bindLong(9, value.BackupLong1)
        stmt.bindLong(10, value.BackupLong2)
        stmt.bindLong(11, value.BackupLong3)
        stmt.bindLong(12, value.BackupLong4)
        stmt.bindLong(13, value.BackupLong5)
    }
}
