/*
 * Builds the SQLite open helper behind the cups database and hands out its one cups DAO.
 * createOpenHelper wires a RoomOpenHelper delegate whose create step makes the cups table, then
 * Room's master table stamped with IDENTITY_HASH. onOpen keeps the database and starts
 * invalidation tracking for the single TABLE. The DAO is made lazily under a lock, so concurrent
 * callers share one instance.
 */
package brirora.waterreminder.watertrackerapp.drinkwater.data

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomMasterTable
import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.water.CupDao
import app.water.CupsDaoImpl

/** What Room generates for [CupsRepository]: creates the cups table and hands out the one DAO. */
class CupsRepository_Impl : CupsRepository() {
    @Volatile
    private var dao: CupsDaoImpl? = null

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        val callback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(VERSION) {
            override fun createAllTables(db: SupportSQLiteDatabase) {
                db.execSQL(CupDao.CREATE_TABLE)
                db.execSQL(RoomMasterTable.CREATE_QUERY)
                db.execSQL(RoomMasterTable.createInsertQuery(IDENTITY_HASH))
            }

            override fun dropAllTables(db: SupportSQLiteDatabase) {
                db.execSQL("DROP TABLE IF EXISTS `$TABLE`")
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

            // Validation returns success unconditionally, so an opened file whose cups table
            // differs from CupDao.CREATE_TABLE is not rejected here.
            override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult =
                RoomOpenHelper.ValidationResult(true, null)
        }, IDENTITY_HASH, IDENTITY_HASH)
        val sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
            .name(config.name)
            .callback(callback)
            .build()
        return config.sqliteOpenHelperFactory.create(sqliteConfig)
    }

    override fun createInvalidationTracker(): InvalidationTracker =
        InvalidationTracker(this, HashMap(0), HashMap(0), TABLE)

    override fun clearAllTables() {
        assertNotMainThread()
        val db = openHelper.writableDatabase
        try {
            beginTransaction()
            db.execSQL("DELETE FROM `$TABLE`")
            setTransactionSuccessful()
        } finally {
            endTransaction()
            // The full WAL checkpoint pushes the deletes into the main file. VACUUM runs only when
            // no transaction is open, since SQLite refuses it inside one.
            db.query("PRAGMA wal_checkpoint(FULL)").close()
            if (!db.inTransaction()) db.execSQL("VACUUM")
        }
    }

    /**
     * The volatile field is read without the lock, and the lock is taken only while no DAO exists
     * yet, so at most one CupsDaoImpl is created.
     */
    override fun cupsDao(): CupsDaoImpl =
        dao ?: synchronized(this) { dao ?: CupsDaoImpl(this).also { dao = it } }

    private companion object {
        const val VERSION = 1
        const val TABLE = "Cups"
        const val IDENTITY_HASH = "cups-1"
    }
}
