/*
 * Implements the achievement and fixed-time database. createOpenHelper creates both tables plus
 * Room's master table, onOpen starts invalidation tracking over TABLES, and each DAO is made once
 * under a lock. The achievement queries live here too: inserts go through an INSERT OR REPLACE
 * adapter inside a transaction, and both reads hand a RoomSQLiteQuery to readAchievements, which
 * maps each row and releases the query. TABLES drives dropping, clearing and tracking, so a new
 * table must be listed there.
 */
package brirora.waterreminder.watertrackerapp.drinkwater.data

import androidx.room.DatabaseConfiguration
import androidx.room.EntityInsertionAdapter
import androidx.room.InvalidationTracker
import androidx.room.RoomMasterTable
import androidx.room.RoomOpenHelper
import androidx.room.RoomSQLiteQuery
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.SupportSQLiteStatement
import app.water.FixedTimeDao
import data.AchievementDao

/**
 * What Room generates for [DataRepository]: creates the achievement and fixed time tables and
 * hands out one DAO of each.
 */
class DataRepository_Impl : DataRepository() {
    @Volatile
    private var achievements: AchievementDao? = null

    @Volatile
    private var fixedTimes: FixedTimeDao? = null

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        val callback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(VERSION) {
            override fun createAllTables(db: SupportSQLiteDatabase) {
                db.execSQL(CREATE_ACHIEVEMENT)
                db.execSQL(FixedTimeDao.CREATE_TABLE)
                db.execSQL(RoomMasterTable.CREATE_QUERY)
                db.execSQL(RoomMasterTable.createInsertQuery(IDENTITY_HASH))
            }

            override fun dropAllTables(db: SupportSQLiteDatabase) {
                // Drops each table named in TABLES, then tells the registered callbacks the data
                // was destroyed; a table missing from TABLES would survive a destructive
                // migration.
                TABLES.forEach { db.execSQL("DROP TABLE IF EXISTS `$it`") }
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
        InvalidationTracker(this, HashMap(0), HashMap(0), *TABLES)

    override fun clearAllTables() {
        assertNotMainThread()
        val db = openHelper.writableDatabase
        try {
            beginTransaction()
            // All tables are emptied in one transaction, so if one delete throws, none is
            // committed. The checkpoint and VACUUM in finally still run either way.
            TABLES.forEach { db.execSQL("DELETE FROM `$it`") }
            setTransactionSuccessful()
        } finally {
            endTransaction()
            db.query("PRAGMA wal_checkpoint(FULL)").close()
            if (!db.inTransaction()) db.execSQL("VACUUM")
        }
    }

    /**
     * Each DAO has its own volatile field and is created at most once; both lazy getters lock on
     * this database.
     */
    override fun achievementDao(): AchievementDao =
        achievements ?: synchronized(this) { achievements ?: AchievementDao(this).also { achievements = it } }

    override fun fixedTimeDao(): FixedTimeDao =
        fixedTimes ?: synchronized(this) { fixedTimes ?: FixedTimeDao(this).also { fixedTimes = it } }

    // The achievement queries, for the achievements DAO.

    /** Stores an achievement (replacing one with the same id); returns its row id. */
    fun insertAchievement(achievement: Achievement): Long {
        assertNotSuspendingTransaction()
        beginTransaction()
        try {
            val id = achievementInsert.insertAndReturnId(achievement)
            setTransactionSuccessful()
            // The id is returned from inside try, so endTransaction in finally commits before the
            // caller gets it. If the insert throws, no success mark is set and the transaction
            // rolls back.
            return id
        } finally {
            endTransaction()
        }
    }

    /** All achievements, in the order they were stored. */
    fun getAllAchievements(): List<Achievement> =
        readAchievements(RoomSQLiteQuery.acquire("SELECT * FROM `Achievement` ORDER BY `id`", 0))

    /** The achievements that are (or are not yet) reached. */
    fun queryAchievements(reached: Boolean): List<Achievement> {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM `Achievement` WHERE `reach` = ? ORDER BY `id`", 1)
        // reach is stored as 1 or 0, matching bind, so queryAchievements(true) binds 1 and returns
        // only rows with reach = 1.
        query.bindLong(1, if (reached) 1L else 0L)
        return readAchievements(query)
    }

    private val achievementInsert = object : EntityInsertionAdapter<Achievement>(this) {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `Achievement` (`id`,`name`,`title`,`tit_v`,`icon`,`type`,`reach`) VALUES (?,?,?,?,?,?,?)"

        override fun bind(stmt: SupportSQLiteStatement, value: Achievement) {
            val id = value.id
            // A null id is bound as NULL, so SQLite assigns the next AUTOINCREMENT key. A non-null
            // id such as 5 replaces row 5 if it exists.
            if (id == null) stmt.bindNull(1) else stmt.bindLong(1, id.toLong())
            stmt.bindString(2, value.name)
            stmt.bindString(3, value.title)
            stmt.bindString(4, value.tit_v)
            stmt.bindString(5, value.icon)
            stmt.bindString(6, value.type)
            stmt.bindLong(7, if (value.reach) 1L else 0L)
        }
    }

    private fun readAchievements(query: RoomSQLiteQuery): List<Achievement> {
        assertNotSuspendingTransaction()
        val cursor = DBUtil.query(this, query, false, null)
        try {
            // Columns are found by name, so the read does not depend on column order, and a
            // missing column throws before any row is read.
            val id = CursorUtil.getColumnIndexOrThrow(cursor, "id")
            val name = CursorUtil.getColumnIndexOrThrow(cursor, "name")
            val title = CursorUtil.getColumnIndexOrThrow(cursor, "title")
            val titV = CursorUtil.getColumnIndexOrThrow(cursor, "tit_v")
            val icon = CursorUtil.getColumnIndexOrThrow(cursor, "icon")
            val type = CursorUtil.getColumnIndexOrThrow(cursor, "type")
            val reach = CursorUtil.getColumnIndexOrThrow(cursor, "reach")
            val result = ArrayList<Achievement>(cursor.count)
            while (cursor.moveToNext()) {
                // A NULL id becomes a null id, NULL text becomes an empty string, and any nonzero
                // reach reads as true.
                result.add(
                    Achievement(
                        if (cursor.isNull(id)) null else cursor.getInt(id),
                        cursor.getString(name) ?: "",
                        cursor.getString(title) ?: "",
                        cursor.getString(titV) ?: "",
                        cursor.getString(icon) ?: "",
                        cursor.getString(type) ?: "",
                        cursor.getInt(reach) != 0
                    )
                )
            }
            return result
        } finally {
            // Closing the cursor and releasing the acquired query in finally returns both even
            // when mapping a row throws.
            cursor.close()
            query.release()
        }
    }

    private companion object {
        const val VERSION = 1
        const val IDENTITY_HASH = "data-1"
        val TABLES = arrayOf("Achievement", "FixedTime")
        /**
         * These columns are the ones bind writes and readAchievements reads by name, so a column
         * change must be made in all three places.
         */
        const val CREATE_ACHIEVEMENT = "CREATE TABLE IF NOT EXISTS `Achievement` (" +
            "`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT NOT NULL, `title` TEXT NOT NULL, " +
            "`tit_v` TEXT NOT NULL, `icon` TEXT NOT NULL, `type` TEXT NOT NULL, `reach` INTEGER NOT NULL)"
    }
}
