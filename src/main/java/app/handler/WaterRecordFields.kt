package app.handler

import brirora.waterreminder.watertrackerapp.drinkwater.data.WaterRecord

/** When the record was last changed (its BackupLong2 column). */
var WaterRecord.backupLong2: Long
    get() = BackupLong2
    set(value) {
        BackupLong2 = value
    }

/** The time the drink is recorded for (its BackupLong3 column). */
var WaterRecord.backupLong3: Long
    get() = BackupLong3
    set(value) {
        BackupLong3 = value
    }
