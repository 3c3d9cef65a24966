/*
 * Builds the Room plumbing behind WaterRecordRepository. createOpenHelper gives a RoomOpenHelper
 * delegate that creates or drops the record table and Room's master table, and on open keeps the
 * database and starts invalidation tracking before the registered callbacks run.
 * createInvalidationTracker watches the single record table, clearAllTables empties it inside a
 * transaction, and waterRecordDao creates one shared DAO on first use.
 */
package brirora.waterreminder.watertrackerapp.drinkwater.data

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomMasterTable
import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.handler.WaterRecordBinder
import app.water.WaterRecordDao

/**
 * What Room generates for [WaterRecordRepository]: creates the record table, opens the
 * database and hands out the one [WaterRecordDao]. The table is [WaterRecordBinder.CREATE_TABLE].
 */
class WaterRecordRepository_Impl : WaterRecordRepository() {
    /**
     * Volatile so that a DAO written inside the synchronized block of waterRecordDao is seen by
     * threads that read it without the lock.
     */
    @Volatile
    private var dao: WaterRecordDao? = null

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        val callback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(VERSION) {
            override fun createAllTables(db: SupportSQLiteDatabase) {
                db.execSQL(WaterRecordBinder.CREATE_TABLE)
                db.execSQL(RoomMasterTable.CREATE_QUERY)
                db.execSQL(RoomMasterTable.createInsertQuery(IDENTITY_HASH))
            }

            override fun dropAllTables(db: SupportSQLiteDatabase) {
                db.execSQL(WaterRecordBinder.DROP_TABLE)
                mCallbacks?.forEach { it.onDestructiveMigration(db) }
            }

            override fun onCreate(db: SupportSQLiteDatabase) {
                mCallbacks?.forEach { it.onCreate(db) }
            }

            override fun onOpen(db: SupportSQLiteDatabase) {
                mDatabase = db
                internalInitInvalidationTracker(db)
                mCallbacks?.forEach { it.onOpen(db) }
            }

            // Accepts any existing schema; no table or column is compared.
            override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult =
                RoomOpenHelper.ValidationResult(true, null)
        }, IDENTITY_HASH, IDENTITY_HASH)
        val sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
            .name(config.name)
            .callback(callback)
            .build()
        return config.sqliteOpenHelperFactory.create(sqliteConfig)
    }

    /**
     * Only the record table is observed; the two empty maps mean there are no shadow tables or
     * views.
     */
    override fun createInvalidationTracker(): InvalidationTracker =
        InvalidationTracker(this, HashMap(0), HashMap(0), WaterRecordBinder.TABLE)

    override fun clearAllTables() {
        assertNotMainThread()
        val db = openHelper.writableDatabase
        try {
            beginTransaction()
            db.execSQL(WaterRecordBinder.DELETE_ALL)
            setTransactionSuccessful()
        } finally {
            // The transaction ends in finally even when the delete throws. The checkpoint then
            // flushes the write-ahead log, and VACUUM runs only when no outer transaction is still
            // open.
            endTransaction()
            db.query("PRAGMA wal_checkpoint(FULL)").close()
            if (!db.inTransaction()) db.execSQL("VACUUM")
        }
    }

    /**
     * Double-checked locking: the fast path returns the cached DAO, and the second check inside
     * the lock stops two threads from each creating one.
     */
    override fun waterRecordDao(): WaterRecordDao =
        dao ?: synchronized(this) { dao ?: WaterRecordDao(this).also { dao = it } }

    private companion object {
        const val VERSION = 1
        const val IDENTITY_HASH = ""
    }
}
