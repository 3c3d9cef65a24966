/*
 * Stores and loads Cups rows in SQLite through Room, using hand-written adapters and queries over
 * one table of fourteen columns. The constructor builds two statement adapters that share the
 * static bind helpers. insert runs the insert adapter inside a transaction, while findById and
 * getAll both go through read, which maps cursor rows to Cups in a fixed column order. Each public
 * data method blocks its thread and holds its cursor and query until it returns.
 */
package app.water;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import brirora.waterreminder.watertrackerapp.drinkwater.data.Cups;

/**
 * What Room generates for the cups DAO: the table {@code Cups}, one column per field of
 * {@link Cups}. Every value goes in as a bound parameter.
 */
public abstract class CupDao implements CupRepository {
    static final String TABLE = "Cups";
    /**
     * The order here fixes the placeholder indexes 1 to 14 used by the insert adapter's bind, so a
     * column added or moved here must be matched there.
     */
    static final String COLUMNS = "`id`,`icon`,`amount`,`location`,`backupText1`,`backupText2`,"
            + "`BackupText3`,`BackupText4`,`BackupText5`,`BackupLong1`,`BackupLong2`,`BackupLong3`,"
            + "`BackupLong4`,`BackupLong5`";
    public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS `" + TABLE + "` ("
            + "`id` INTEGER PRIMARY KEY AUTOINCREMENT, `icon` TEXT NOT NULL, `amount` INTEGER NOT NULL, "
            + "`location` INTEGER NOT NULL, `backupText1` TEXT NOT NULL, `backupText2` TEXT NOT NULL, "
            + "`BackupText3` TEXT NOT NULL, `BackupText4` TEXT NOT NULL, `BackupText5` TEXT NOT NULL, "
            + "`BackupLong1` INTEGER NOT NULL, `BackupLong2` INTEGER NOT NULL, `BackupLong3` INTEGER NOT NULL, "
            + "`BackupLong4` INTEGER NOT NULL, `BackupLong5` INTEGER NOT NULL)";

    /**
     * Held so that each call can run its own statements and transactions on this database.
     */
    public final RoomDatabase database;
    public final EntityInsertionAdapter<Cups> insertAdapter;
    public final EntityDeletionOrUpdateAdapter<Cups> deleteAdapter;

    protected CupDao(RoomDatabase database) {
        this.database = database;
        // INSERT OR REPLACE: with an existing id, such as 5, the old row is replaced and 5 comes
        // back; with a null id, a new id is assigned.
        this.insertAdapter = new EntityInsertionAdapter<Cups>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `" + TABLE + "` (" + COLUMNS
                        + ") VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Cups value) {
                bindId(stmt, 1, value);
                bindText(stmt, 2, value.getIcon());
                stmt.bindLong(3, value.getAmount());
                stmt.bindLong(4, value.getLocation());
                bindText(stmt, 5, value.getBackupText1());
                bindText(stmt, 6, value.getBackupText2());
                bindText(stmt, 7, value.getBackupText3());
                bindText(stmt, 8, value.getBackupText4());
                bindText(stmt, 9, value.getBackupText5());
                stmt.bindLong(10, value.getBackupLong1());
                stmt.bindLong(11, value.getBackupLong2());
                stmt.bindLong(12, value.getBackupLong3());
                stmt.bindLong(13, value.getBackupLong4());
                stmt.bindLong(14, value.getBackupLong5());
            }
        };
        // Deletes by primary key only, so every other field of the passed cup is ignored.
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<Cups>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `" + TABLE + "` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Cups value) {
                bindId(stmt, 1, value);
            }
        };
    }

    /**
     * A null id is bound as SQL NULL, which lets the AUTOINCREMENT key assign the next id on
     * insert.
     */
    static void bindId(SupportSQLiteStatement stmt, int index, Cups value) {
        Integer id = value.getId();
        if (id == null) {
            stmt.bindNull(index);
        } else {
            stmt.bindLong(index, id);
        }
    }

    /**
     * A null string is bound as NULL, which the NOT NULL text columns will reject on insert.
     */
    static void bindText(SupportSQLiteStatement stmt, int index, String text) {
        if (text == null) {
            stmt.bindNull(index);
        } else {
            stmt.bindString(index, text);
        }
    }

    /** Stores a cup (replacing one with the same id); returns its row id. */
    public long insert(Cups cup) {
        // Room's check that this blocking call is not made from inside a suspending transaction.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            long id = insertAdapter.insertAndReturnId(cup);
            // Marked successful only after the insert returns; if it throws, endTransaction in the
            // finally block rolls the insert back.
            database.setTransactionSuccessful();
            return id;
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Delegates, so both entry points run the same transaction.
     */
    @Override
    public long insertCup(Cups cup) {
        return insert(cup);
    }

    /** The cup with this id, or null. */
    public Cups findById(Integer id) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM `" + TABLE + "` WHERE `id` = ?", 1);
        // A null id is bound as NULL, and `id` = NULL never matches in SQL, so the query returns
        // no rows and this method returns null.
        if (id == null) {
            query.bindNull(1);
        } else {
            query.bindLong(1, id);
        }
        List<Cups> cups = read(query);
        // The id is the primary key, so at most one row comes back.
        return cups.isEmpty() ? null : cups.get(0);
    }

    @Override
    public Cups findCup(Integer id) {
        return findById(id);
    }

    @Override
    public List<Cups> getAll() {
        // Sorted by location in ascending order; the order of rows that share a location is left
        // to SQLite.
        return read(RoomSQLiteQuery.acquire("SELECT * FROM `" + TABLE + "` ORDER BY `location`", 0));
    }

    private List<Cups> read(RoomSQLiteQuery query) {
        database.assertNotSuspendingTransaction();
        // The cursor is read directly, not copied first, and no cancellation signal is passed.
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            // Column indexes are looked up once by name; each throws if the table lacks that
            // column.
            int id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int icon = CursorUtil.getColumnIndexOrThrow(cursor, "icon");
            int amount = CursorUtil.getColumnIndexOrThrow(cursor, "amount");
            int location = CursorUtil.getColumnIndexOrThrow(cursor, "location");
            int text1 = CursorUtil.getColumnIndexOrThrow(cursor, "backupText1");
            int text2 = CursorUtil.getColumnIndexOrThrow(cursor, "backupText2");
            int text3 = CursorUtil.getColumnIndexOrThrow(cursor, "BackupText3");
            int text4 = CursorUtil.getColumnIndexOrThrow(cursor, "BackupText4");
            int text5 = CursorUtil.getColumnIndexOrThrow(cursor, "BackupText5");
            int long1 = CursorUtil.getColumnIndexOrThrow(cursor, "BackupLong1");
            int long2 = CursorUtil.getColumnIndexOrThrow(cursor, "BackupLong2");
            int long3 = CursorUtil.getColumnIndexOrThrow(cursor, "BackupLong3");
            int long4 = CursorUtil.getColumnIndexOrThrow(cursor, "BackupLong4");
            int long5 = CursorUtil.getColumnIndexOrThrow(cursor, "BackupLong5");
            List<Cups> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // The constructor arguments follow the COLUMNS order; a NULL id comes back as a
                // null Integer.
                result.add(new Cups(
                        cursor.isNull(id) ? null : cursor.getInt(id),
                        text(cursor, icon),
                        cursor.getLong(amount),
                        cursor.getInt(location),
                        text(cursor, text1),
                        text(cursor, text2),
                        text(cursor, text3),
                        text(cursor, text4),
                        text(cursor, text5),
                        cursor.getLong(long1),
                        cursor.getLong(long2),
                        cursor.getLong(long3),
                        cursor.getLong(long4),
                        cursor.getLong(long5)));
            }
            return result;
        } finally {
            // The cursor is closed and the query is returned to Room's pool even when mapping
            // throws, so neither may be used afterwards.
            cursor.close();
            query.release();
        }
    }

    /**
     * A NULL text cell is read as an empty string rather than null.
     */
    private static String text(Cursor cursor, int index) {
        return cursor.isNull(index) ? "" : cursor.getString(index);
    }
}
