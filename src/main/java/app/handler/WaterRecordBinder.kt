/*
 * Holds the SQL text for the WaterRecord table and binds a record's fields to a prepared statement
 * by placeholder index. ChangeAdapter and InsertAdapter build their queries from TABLE and COLUMNS
 * and call bindColumns; ChangeAdapter then binds the id again after the last column.
 * SharedStatement uses DELETE_ALL. The indexes in bindColumns, the order of COLUMNS and the
 * columns of CREATE_TABLE must agree, or values land in the wrong column.
 */
package app.handler

import androidx.sqlite.db.SupportSQLiteStatement
import brirora.waterreminder.watertrackerapp.drinkwater.data.WaterRecord

/** Binds a WaterRecord's columns in table order: the order WaterRecordDao reads them back. */
internal object WaterRecordBinder {
    /**
     * Matches the 19 names in COLUMNS and the 19 insert placeholders; ChangeAdapter puts its WHERE
     * id at COLUMN_COUNT + 1, which is 20.
     */
    const val COLUMN_COUNT = 19

    /** The record table: one column per stored field of [WaterRecord], in the order bound here. */
    const val TABLE = "WaterRecord"
    const val CREATE_TABLE = "CREATE TABLE IF NOT EXISTS `$TABLE` (" +
        "`id` INTEGER PRIMARY KEY AUTOINCREMENT, `icon` TEXT NOT NULL, `name` TEXT NOT NULL, " +
        "`amount` INTEGER NOT NULL, `water` INTEGER NOT NULL, `waterPercent` REAL NOT NULL, " +
        "`time` INTEGER NOT NULL, `drinksId` INTEGER, `drinkType` INTEGER NOT NULL, " +
        "`backupText1` TEXT NOT NULL, `backupText2` TEXT NOT NULL, `BackupText3` TEXT NOT NULL, " +
        "`BackupText4` TEXT NOT NULL, `BackupText5` TEXT NOT NULL, `BackupLong1` INTEGER NOT NULL, " +
        "`BackupLong2` INTEGER NOT NULL, `BackupLong3` INTEGER NOT NULL, `BackupLong4` INTEGER NOT NULL, " +
        "`BackupLong5` INTEGER NOT NULL)"
    const val DROP_TABLE = "DROP TABLE IF EXISTS `$TABLE`"
    const val DELETE_ALL = "DELETE FROM `$TABLE`"
    const val COLUMNS = "`id`,`icon`,`name`,`amount`,`water`,`waterPercent`,`time`,`drinksId`,`drinkType`," +
        "`backupText1`,`backupText2`,`BackupText3`,`BackupText4`,`BackupText5`," +
        "`BackupLong1`,`BackupLong2`,`BackupLong3`,`BackupLong4`,`BackupLong5`"

    fun bindId(stmt: SupportSQLiteStatement, index: Int, value: WaterRecord) {
        val id = value.id
        // A null id binds NULL; on insert into the AUTOINCREMENT key, this lets SQLite pick the
        // next id.
        if (id == null) stmt.bindNull(index) else stmt.bindLong(index, id.toLong())
    }

    fun bindColumns(stmt: SupportSQLiteStatement, value: WaterRecord) {
        bindId(stmt, 1, value)
        bindText(stmt, 2, value.icon)
        bindText(stmt, 3, value.name)
        stmt.bindLong(4, value.amount)
        stmt.bindLong(5, value.water)
        stmt.bindDouble(6, value.waterPercent.toDouble())
        stmt.bindLong(7, value.time)
        val drinksId = value.drinksId
        // drinksId is the only nullable integer column, so NULL is bound for a record that has no
        // drink id.
        if (drinksId == null) stmt.bindNull(8) else stmt.bindLong(8, drinksId.toLong())
        stmt.bindLong(9, value.drinkType.toLong())
        bindText(stmt, 10, value.backupText1)
        bindText(stmt, 11, value.backupText2)
        bindText(stmt, 12, value.BackupText3)
        bindText(stmt, 13, value.BackupText4)
        bindText(stmt, 14, value.BackupText5)
        stmt.bindLong(15, value.BackupLong1)
        stmt.bindLong(16, value.BackupLong2)
        stmt.bindLong(17, value.BackupLong3)
        stmt.bindLong(18, value.BackupLong4)
        stmt.bindLong(19, value.BackupLong5)
    }

    private fun bindText(stmt: SupportSQLiteStatement, index: Int, text: String?) {
        if (text == null) stmt.bindNull(index) else stmt.bindString(index, text)
    }
}
