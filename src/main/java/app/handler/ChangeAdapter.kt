/*
 * A Room adapter that writes one WaterRecord per call, using a statement chosen by kind; any kind
 * other than 4 builds the UPDATE. Values are bound in the query's placeholder order, so the SET
 * columns must stay in the order that WaterRecordBinder.bindColumns binds them.
 */
package app.handler

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import brirora.waterreminder.watertrackerapp.drinkwater.data.WaterRecord

/**
 * Deletes (kind 4) or updates (kind 5) one water record, matched by its id. An update binds
 * every column first and the id last.
 */
class ChangeAdapter(database: RoomDatabase, val kind: Int) : EntityDeletionOrUpdateAdapter<WaterRecord>(database) {

    override fun createQuery(): String =
        if (kind == 4) {
            "DELETE FROM `${WaterRecordBinder.TABLE}` WHERE `id` = ?"
        } else {
            "UPDATE OR ABORT `${WaterRecordBinder.TABLE}` SET `id` = ?,`icon` = ?,`name` = ?,`amount` = ?," +
                "`water` = ?,`waterPercent` = ?,`time` = ?,`drinksId` = ?,`drinkType` = ?,`backupText1` = ?," +
                "`backupText2` = ?,`BackupText3` = ?,`BackupText4` = ?,`BackupText5` = ?,`BackupLong1` = ?," +
                "`BackupLong2` = ?,`BackupLong3` = ?,`BackupLong4` = ?,`BackupLong5` = ? WHERE `id` = ?"
        }

    override fun bind(stmt: SupportSQLiteStatement, value: WaterRecord) {
        if (kind == 4) {
            WaterRecordBinder.bindId(stmt, 1, value)
        } else {
            WaterRecordBinder.bindColumns(stmt, value)
            // With 19 columns the WHERE id placeholder is the 20th, so the id is bound a second
            // time at index 20.
            WaterRecordBinder.bindId(stmt, WaterRecordBinder.COLUMN_COUNT + 1, value)
        }
    }
}
