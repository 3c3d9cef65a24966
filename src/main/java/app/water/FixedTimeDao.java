/*
 * Holds the FixedTime table's schema and the database this DAO reads. FixedTimeInsertAdapter binds
 * its thirteen columns in the order CREATE_TABLE lists them.
 */
package app.water;

import brirora.waterreminder.watertrackerapp.drinkwater.data.DataRepository_Impl;

/** The DAO of the stored fixed reminder times; {@link #primary} is the database it reads. */
public final class FixedTimeDao {
    /**
     * Every column but id is NOT NULL, so each insert must bind all twelve of them. An id inserted
     * as null gets the next autoincrement value.
     */
    public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS `FixedTime` ("
            + "`id` INTEGER PRIMARY KEY AUTOINCREMENT, `time` TEXT NOT NULL, `selected` INTEGER NOT NULL, "
            + "`backupText1` TEXT NOT NULL, `backupText2` TEXT NOT NULL, `BackupText3` TEXT NOT NULL, "
            + "`BackupText4` TEXT NOT NULL, `BackupText5` TEXT NOT NULL, `BackupLong1` INTEGER NOT NULL, "
            + "`BackupLong2` INTEGER NOT NULL, `BackupLong3` INTEGER NOT NULL, `BackupLong4` INTEGER NOT NULL, "
            + "`BackupLong5` INTEGER NOT NULL)";

    public final DataRepository_Impl primary;

    public FixedTimeDao(DataRepository_Impl database) {
        this.primary = database;
    }
}
