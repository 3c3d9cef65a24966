/*
 * Stores and loads WaterRecord rows through the shared database handle __db. Each write opens a
 * transaction on __db, lets one adapter do the work, marks the transaction successful and ends it
 * in a finally block, so a write that throws is rolled back instead of committed. Each read turns
 * decoded SQL text into a pooled RoomSQLiteQuery and binds its arguments. It then runs the query
 * on __db, looks up every column index by name, copies each row into a new WaterRecord, and closes
 * the cursor and releases the statement in a finally block. Every public method first calls
 * assertNotMainThread on __db before it touches the database.
 */
package app.water;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import app.handler.ChangeAdapter;
import app.handler.InsertAdapter;
import app.handler.SharedStatement;
import app.util.AppUtils;

import java.util.ArrayList;

import brirora.waterreminder.watertrackerapp.drinkwater.data.WaterRecord;
import brirora.waterreminder.watertrackerapp.drinkwater.data.WaterRecordRepository_Impl;

public final class WaterRecordDao {
    /**
     * The one database handle for this class; transactions, queries and the thread check all go
     * through it, and the constructor passes the same instance to each adapter so their statements
     * run on the connection and inside the transactions opened here.
     */
    public final WaterRecordRepository_Impl __db;
    /**
     * Used by insert and insertAll, and only ever called between beginTransaction and
     * endTransaction on __db, so its writes share the transaction those methods open.
     */
    public final InsertAdapter __insertionAdapterOfWaterRecord;
    /**
     * Used only by update, through handle(record), inside a transaction opened on __db.
     */
    public final ChangeAdapter __updateAdapterOfWaterRecord;
    public final SharedStatement __deletionAdapterOfWaterRecord;

    /**
     * Builds every adapter from the same database argument, so all statements they prepare act on
     * the database that __db points to; the numeric arguments are passed through unchanged and
     * their meaning belongs to the adapter classes.
     */
    public WaterRecordDao(final WaterRecordRepository_Impl database) {
        this.__db = database;
        this.__insertionAdapterOfWaterRecord = new InsertAdapter(database, 10);
        // created but never kept
        new ChangeAdapter(database, 4);
        this.__updateAdapterOfWaterRecord = new ChangeAdapter(database, 5);
        this.__deletionAdapterOfWaterRecord = new SharedStatement(database, 22);
    }

    /**
     * Writes one record in its own transaction: begin, insert, mark successful, end. If the
     * adapter throws, setTransactionSuccessful is skipped, so endTransaction rolls the insert back
     * and the exception reaches the caller.
     */
    public void insert(final WaterRecord record) {
        // The thread check comes before beginTransaction, so a refused call never leaves a
        // transaction open on __db.
        this.__db.assertNotMainThread();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfWaterRecord.insert(record);
            // This call must be the last statement in the try block; anything that could throw
            // after it would still be committed by endTransaction.
            this.__db.setTransactionSuccessful();
        } finally {
            // Runs on both success and failure, so every beginTransaction is matched by exactly
            // one endTransaction; if it is left out, the transaction stays open on the connection.
            this.__db.endTransaction();
        }
    }

    /**
     * Writes the whole list in one transaction, so either every record is stored or, if the
     * adapter throws on any one of them, none are. An empty list still opens and commits a
     * transaction that writes nothing.
     */
    public void insertAll(final ArrayList<WaterRecord> records) {
        this.__db.assertNotMainThread();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfWaterRecord.insertAll(records);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Updates one record in its own transaction with the same begin, mark successful, end order as
     * insert; an exception from handle leaves the transaction unmarked, so the change is rolled
     * back.
     */
    public void update(final WaterRecord record) {
        this.__db.assertNotMainThread();
        this.__db.beginTransaction();
        try {
            this.__updateAdapterOfWaterRecord.handle(record);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Loads the row that matches id and returns it as a WaterRecord, or null when the query
     * returns no rows. Only the first row is read, so any further rows in the result are ignored.
     */
    public WaterRecord getRecordById(final long id) {
        // decoded once and discarded before the query text is decoded again
        AppUtils.decodeString("",
                "");
        final String _sql = AppUtils.decodeString("",
                "");
        // The second argument is the number of bind slots; it must equal the number of parameters
        // bound below and the number of placeholders in the query text, here exactly one.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // SQLite bind indexes start at 1, not 0, so the single id goes into slot 1.
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        this.__db.assertNotMainThread();
        // The cursor belongs to this method from here on and must be closed; everything that reads
        // it is inside the try block so the finally block can close it.
        final Cursor _cursor = this.__db.query(_statement);
        try {
            // Column indexes are resolved once per query, by name, not per row.
            // getColumnIndexOrThrow throws as soon as a named column is missing from the result,
            // so a mismatch between the query text and the column names fails before any row is
            // mapped.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, AppUtils.decodeString("",
                    ""));
            final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, AppUtils.decodeString("",
                    ""));
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, AppUtils.decodeString("",
                    ""));
            final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, AppUtils.decodeString("",
                    ""));
            final int _cursorIndexOfWater = CursorUtil.getColumnIndexOrThrow(_cursor, AppUtils.decodeString("",
                    ""));
            final int _cursorIndexOfWaterPercent = CursorUtil.getColumnIndexOrThrow(_cursor, AppUtils.decodeString("",
                    ""));
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, AppUtils.decodeString("",
                    ""));
            final int _cursorIndexOfDrinksId = CursorUtil.getColumnIndexOrThrow(_cursor, AppUtils.decodeString("",
                    ""));
            final int _cursorIndexOfDrinkType = CursorUtil.getColumnIndexOrThrow(_cursor, AppUtils.decodeString("",
                    ""));
            final int _cursorIndexOfBackupText1 = CursorUtil.getColumnIndexOrThrow(_cursor, AppUtils.decodeString("",
                    ""));
            final int _cursorIndexOfBackupText2 = CursorUtil.getColumnIndexOrThrow(_cursor, AppUtils.decodeString("",
                    ""));
            final int _cursorIndexOfBackupText3 = CursorUtil.getColumnIndexOrThrow(_cursor, AppUtils.decodeString("",
                    ""));
            final int _cursorIndexOfBackupText4 = CursorUtil.getColumnIndexOrThrow(_cursor, AppUtils.decodeString("",
                    ""));
            final int _cursorIndexOfBackupText5 = CursorUtil.getColumnIndexOrThrow(_cursor, AppUtils.decodeString("",
                    ""));
            final int _cursorIndexOfBackupLong1 = CursorUtil.getColumnIndexOrThrow(_cursor, AppUtils.decodeString("",
                    ""));
            final int _cursorIndexOfBackupLong2 = CursorUtil.getColumnIndexOrThrow(_cursor, AppUtils.decodeString("",
                    ""));
            final int _cursorIndexOfBackupLong3 = CursorUtil.getColumnIndexOrThrow(_cursor, AppUtils.decodeString("",
                    ""));
            final int _cursorIndexOfBackupLong4 = CursorUtil.getColumnIndexOrThrow(_cursor, AppUtils.decodeString("",
                    ""));
            final int _cursorIndexOfBackupLong5 = CursorUtil.getColumnIndexOrThrow(_cursor, AppUtils.decodeString("",
                    ""));
            final WaterRecord _result;
            // moveToFirst returns false on an empty result, which is how a missing id turns into a
            // null return rather than an exception.
            if (_cursor.moveToFirst()) {
                _result = new WaterRecord();
                // Id is a nullable Integer, and getInt has no way to return null, so the isNull
                // check keeps a NULL id distinct from an id of 0.
                final Integer _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getInt(_cursorIndexOfId);
                }
                _result.setId(_tmpId);
                final String _tmpIcon;
                if (_cursor.isNull(_cursorIndexOfIcon)) {
                    _tmpIcon = null;
                } else {
                    _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
                }
                _result.setIcon(_tmpIcon);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                _result.setName(_tmpName);
                final long _tmpAmount;
                // Amount, water, time and the other primitive fields are read without a null check
                // because their setters take primitives; these columns are mapped as if they
                // always hold a value.
                _tmpAmount = _cursor.getLong(_cursorIndexOfAmount);
                _result.setAmount(_tmpAmount);
                final long _tmpWater;
                _tmpWater = _cursor.getLong(_cursorIndexOfWater);
                _result.setWater(_tmpWater);
                final float _tmpWaterPercent;
                // WaterPercent is the only column read as a float; any schema change to its type
                // must be matched here and in the other two readers.
                _tmpWaterPercent = _cursor.getFloat(_cursorIndexOfWaterPercent);
                _result.setWaterPercent(_tmpWaterPercent);
                final long _tmpTime;
                _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                _result.setTime(_tmpTime);
                // DrinksId is a nullable Integer like id, so it gets the same isNull check before
                // getInt.
                final Integer _tmpDrinksId;
                if (_cursor.isNull(_cursorIndexOfDrinksId)) {
                    _tmpDrinksId = null;
                } else {
                    _tmpDrinksId = _cursor.getInt(_cursorIndexOfDrinksId);
                }
                _result.setDrinksId(_tmpDrinksId);
                final int _tmpDrinkType;
                // DrinkType is read as a primitive int with no null check, unlike drinksId.
                _tmpDrinkType = _cursor.getInt(_cursorIndexOfDrinkType);
                _result.setDrinkType(_tmpDrinkType);
                // The five backup text columns are nullable Strings; each is checked with isNull
                // first so a NULL column is stored as null on the record.
                final String _tmpBackupText1;
                if (_cursor.isNull(_cursorIndexOfBackupText1)) {
                    _tmpBackupText1 = null;
                } else {
                    _tmpBackupText1 = _cursor.getString(_cursorIndexOfBackupText1);
                }
                _result.setBackupText1(_tmpBackupText1);
                final String _tmpBackupText2;
                if (_cursor.isNull(_cursorIndexOfBackupText2)) {
                    _tmpBackupText2 = null;
                } else {
                    _tmpBackupText2 = _cursor.getString(_cursorIndexOfBackupText2);
                }
                _result.setBackupText2(_tmpBackupText2);
                final String _tmpBackupText3;
                if (_cursor.isNull(_cursorIndexOfBackupText3)) {
                    _tmpBackupText3 = null;
                } else {
                    _tmpBackupText3 = _cursor.getString(_cursorIndexOfBackupText3);
                }
                _result.setBackupText3(_tmpBackupText3);
                final String _tmpBackupText4;
                if (_cursor.isNull(_cursorIndexOfBackupText4)) {
                    _tmpBackupText4 = null;
                } else {
                    _tmpBackupText4 = _cursor.getString(_cursorIndexOfBackupText4);
                }
                _result.setBackupText4(_tmpBackupText4);
                final String _tmpBackupText5;
                if (_cursor.isNull(_cursorIndexOfBackupText5)) {
                    _tmpBackupText5 = null;
                } else {
                    _tmpBackupText5 = _cursor.getString(_cursorIndexOfBackupText5);
                }
                _result.setBackupText5(_tmpBackupText5);
                // The five backup long columns are primitives and are copied straight from the
                // cursor, like amount and time.
                final long _tmpBackupLong1;
                _tmpBackupLong1 = _cursor.getLong(_cursorIndexOfBackupLong1);
                _result.setBackupLong1(_tmpBackupLong1);
                final long _tmpBackupLong2;
                _tmpBackupLong2 = _cursor.getLong(_cursorIndexOfBackupLong2);
                _result.setBackupLong2(_tmpBackupLong2);
                final long _tmpBackupLong3;
                _tmpBackupLong3 = _cursor.getLong(_cursorIndexOfBackupLong3);
                _result.setBackupLong3(_tmpBackupLong3);
                final long _tmpBackupLong4;
                _tmpBackupLong4 = _cursor.getLong(_cursorIndexOfBackupLong4);
                _result.setBackupLong4(_tmpBackupLong4);
                final long _tmpBackupLong5;
                _tmpBackupLong5 = _cursor.getLong(_cursorIndexOfBackupLong5);
                _result.setBackupLong5(_tmpBackupLong5);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Same shape as getRecordById: one id bound to slot 1, first row mapped or null when there is
     * none. Its query text comes from its own decodeString call. Binding, column lookup and
     * mapping are copied line for line, so a change to WaterRecord's columns has to be made in
     * both methods, and in getRecordsBetween.
     */
    public WaterRecord findRecordById(final long id) {
        // decoded once and discarded before the query text is decoded again
        AppUtils.decodeString("",
                "");
        final String _sql = AppUtils.decodeString("",
                "");
        // One bind slot, matching the single bindLong on id below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        this.__db.assertNotMainThread();
        // Queries run on the calling thread, which assertNotMainThread has just checked.
        final Cursor _cursor = this.__db.query(_statement);
        try {
            // As in getRecordById, every name is resolved before reading rows, so a missing column
            // throws here even when the result is empty.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, AppUtils.decodeString("",
                    ""));
            final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, AppUtils.decodeString("",
                    ""));
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, AppUtils.decodeString("",
                    ""));
            final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, AppUtils.decodeString("",
                    ""));
            final int _cursorIndexOfWater = CursorUtil.getColumnIndexOrThrow(_cursor, AppUtils.decodeString("",
                    ""));
            final int _cursorIndexOfWaterPercent = CursorUtil.getColumnIndexOrThrow(_cursor, AppUtils.decodeString("",
                    ""));
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, AppUtils.decodeString("",
                    ""));
            final int _cursorIndexOfDrinksId = CursorUtil.getColumnIndexOrThrow(_cursor, AppUtils.decodeString("",
                    ""));
            final int _cursorIndexOfDrinkType = CursorUtil.getColumnIndexOrThrow(_cursor, AppUtils.decodeString("",
                    ""));
            final int _cursorIndexOfBackupText1 = CursorUtil.getColumnIndexOrThrow(_cursor, AppUtils.decodeString("",
                    ""));
            final int _cursorIndexOfBackupText2 = CursorUtil.getColumnIndexOrThrow(_cursor, AppUtils.decodeString("",
                    ""));
            final int _cursorIndexOfBackupText3 = CursorUtil.getColumnIndexOrThrow(_cursor, AppUtils.decodeString("",
                    ""));
            final int _cursorIndexOfBackupText4 = CursorUtil.getColumnIndexOrThrow(_cursor, AppUtils.decodeString("",
                    ""));
            final int _cursorIndexOfBackupText5 = CursorUtil.getColumnIndexOrThrow(_cursor, AppUtils.decodeString("",
                    ""));
            final int _cursorIndexOfBackupLong1 = CursorUtil.getColumnIndexOrThrow(_cursor, AppUtils.decodeString("",
                    ""));
            final int _cursorIndexOfBackupLong2 = CursorUtil.getColumnIndexOrThrow(_cursor, AppUtils.decodeString("",
                    ""));
            final int _cursorIndexOfBackupLong3 = CursorUtil.getColumnIndexOrThrow(_cursor, AppUtils.decodeString("",
                    ""));
            final int _cursorIndexOfBackupLong4 = CursorUtil.getColumnIndexOrThrow(_cursor, AppUtils.decodeString("",
                    ""));
            final int _cursorIndexOfBackupLong5 = CursorUtil.getColumnIndexOrThrow(_cursor, AppUtils.decodeString("",
                    ""));
            final WaterRecord _result;
            // An empty result gives a null return; only the first row is mapped.
            if (_cursor.moveToFirst()) {
                _result = new WaterRecord();
                final Integer _tmpId;
                // Null-checked like the other nullable Integer and String fields, so NULL stays
                // null instead of becoming 0.
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getInt(_cursorIndexOfId);
                }
                _result.setId(_tmpId);
                final String _tmpIcon;
                if (_cursor.isNull(_cursorIndexOfIcon)) {
                    _tmpIcon = null;
                } else {
                    _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
                }
                _result.setIcon(_tmpIcon);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                _result.setName(_tmpName);
                final long _tmpAmount;
                // Read without a null check, since setAmount takes a primitive long.
                _tmpAmount = _cursor.getLong(_cursorIndexOfAmount);
                _result.setAmount(_tmpAmount);
                final long _tmpWater;
                _tmpWater = _cursor.getLong(_cursorIndexOfWater);
                _result.setWater(_tmpWater);
                final float _tmpWaterPercent;
                _tmpWaterPercent = _cursor.getFloat(_cursorIndexOfWaterPercent);
                _result.setWaterPercent(_tmpWaterPercent);
                final long _tmpTime;
                _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                _result.setTime(_tmpTime);
                final Integer _tmpDrinksId;
                if (_cursor.isNull(_cursorIndexOfDrinksId)) {
                    _tmpDrinksId = null;
                } else {
                    _tmpDrinksId = _cursor.getInt(_cursorIndexOfDrinksId);
                }
                _result.setDrinksId(_tmpDrinksId);
                final int _tmpDrinkType;
                _tmpDrinkType = _cursor.getInt(_cursorIndexOfDrinkType);
                _result.setDrinkType(_tmpDrinkType);
                final String _tmpBackupText1;
                if (_cursor.isNull(_cursorIndexOfBackupText1)) {
                    _tmpBackupText1 = null;
                } else {
                    _tmpBackupText1 = _cursor.getString(_cursorIndexOfBackupText1);
                }
                _result.setBackupText1(_tmpBackupText1);
                final String _tmpBackupText2;
                if (_cursor.isNull(_cursorIndexOfBackupText2)) {
                    _tmpBackupText2 = null;
                } else {
                    _tmpBackupText2 = _cursor.getString(_cursorIndexOfBackupText2);
                }
                _result.setBackupText2(_tmpBackupText2);
                final String _tmpBackupText3;
                if (_cursor.isNull(_cursorIndexOfBackupText3)) {
                    _tmpBackupText3 = null;
                } else {
                    _tmpBackupText3 = _cursor.getString(_cursorIndexOfBackupText3);
                }
                _result.setBackupText3(_tmpBackupText3);
                final String _tmpBackupText4;
                if (_cursor.isNull(_cursorIndexOfBackupText4)) {
                    _tmpBackupText4 = null;
                } else {
                    _tmpBackupText4 = _cursor.getString(_cursorIndexOfBackupText4);
                }
                _result.setBackupText4(_tmpBackupText4);
                final String _tmpBackupText5;
                if (_cursor.isNull(_cursorIndexOfBackupText5)) {
                    _tmpBackupText5 = null;
                } else {
                    _tmpBackupText5 = _cursor.getString(_cursorIndexOfBackupText5);
                }
                _result.setBackupText5(_tmpBackupText5);
                final long _tmpBackupLong1;
                _tmpBackupLong1 = _cursor.getLong(_cursorIndexOfBackupLong1);
                _result.setBackupLong1(_tmpBackupLong1);
                final long _tmpBackupLong2;
                _tmpBackupLong2 = _cursor.getLong(_cursorIndexOfBackupLong2);
                _result.setBackupLong2(_tmpBackupLong2);
                final long _tmpBackupLong3;
                _tmpBackupLong3 = _cursor.getLong(_cursorIndexOfBackupLong3);
                _result.setBackupLong3(_tmpBackupLong3);
                final long _tmpBackupLong4;
                _tmpBackupLong4 = _cursor.getLong(_cursorIndexOfBackupLong4);
                _result.setBackupLong4(_tmpBackupLong4);
                final long _tmpBackupLong5;
                _tmpBackupLong5 = _cursor.getLong(_cursorIndexOfBackupLong5);
                _result.setBackupLong5(_tmpBackupLong5);
            } else {
                _result = null;
            }
            // Returned only after every field is set; the finally block still closes the cursor
            // afterwards.
            return _result;
        } finally {
            // Closing and releasing happen even if a setter or column lookup throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns every row the query yields for the given time bounds and order flag, as a list in
     * cursor order. The list is never null; with no matching rows it is empty.
     */
    public ArrayList<WaterRecord> getRecordsBetween(final long startTime, final long endTime,
            final boolean reverse) {
        // decoded once and discarded before the query text is decoded again
        AppUtils.decodeString("",
                "");
        final String _sql = AppUtils.decodeString("",
                "");
        // Four bind slots: start time, end time and the order flag bound twice.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, startTime);
        _argIndex = 2;
        _statement.bindLong(_argIndex, endTime);
        _argIndex = 3;
        // SQLite has no boolean type, so the flag is bound as a long: reverse true binds 1 into
        // slots 3 and 4, false binds 0 into both. The same value fills both slots, so the query
        // text has two placeholders for it.
        final int _tmp = reverse ? 1 : 0;
        _statement.bindLong(_argIndex, _tmp);
        _argIndex = 4;
        _statement.bindLong(_argIndex, _tmp);
        this.__db.assertNotMainThread();
        // The thread check just before this call covers the query and all the reads below.
        final Cursor _cursor = this.__db.query(_statement);
        try {
            // Indexes are resolved once for the whole loop, so per-row work is only the reads and
            // setters.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, AppUtils.decodeString("",
                    ""));
            final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, AppUtils.decodeString("",
                    ""));
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, AppUtils.decodeString("",
                    ""));
            final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, AppUtils.decodeString("",
                    ""));
            final int _cursorIndexOfWater = CursorUtil.getColumnIndexOrThrow(_cursor, AppUtils.decodeString("",
                    ""));
            final int _cursorIndexOfWaterPercent = CursorUtil.getColumnIndexOrThrow(_cursor, AppUtils.decodeString("",
                    ""));
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, AppUtils.decodeString("",
                    ""));
            final int _cursorIndexOfDrinksId = CursorUtil.getColumnIndexOrThrow(_cursor, AppUtils.decodeString("",
                    ""));
            final int _cursorIndexOfDrinkType = CursorUtil.getColumnIndexOrThrow(_cursor, AppUtils.decodeString("",
                    ""));
            final int _cursorIndexOfBackupText1 = CursorUtil.getColumnIndexOrThrow(_cursor, AppUtils.decodeString("",
                    ""));
            final int _cursorIndexOfBackupText2 = CursorUtil.getColumnIndexOrThrow(_cursor, AppUtils.decodeString("",
                    ""));
            final int _cursorIndexOfBackupText3 = CursorUtil.getColumnIndexOrThrow(_cursor, AppUtils.decodeString("",
                    ""));
            final int _cursorIndexOfBackupText4 = CursorUtil.getColumnIndexOrThrow(_cursor, AppUtils.decodeString("",
                    ""));
            final int _cursorIndexOfBackupText5 = CursorUtil.getColumnIndexOrThrow(_cursor, AppUtils.decodeString("",
                    ""));
            final int _cursorIndexOfBackupLong1 = CursorUtil.getColumnIndexOrThrow(_cursor, AppUtils.decodeString("",
                    ""));
            final int _cursorIndexOfBackupLong2 = CursorUtil.getColumnIndexOrThrow(_cursor, AppUtils.decodeString("",
                    ""));
            final int _cursorIndexOfBackupLong3 = CursorUtil.getColumnIndexOrThrow(_cursor, AppUtils.decodeString("",
                    ""));
            final int _cursorIndexOfBackupLong4 = CursorUtil.getColumnIndexOrThrow(_cursor, AppUtils.decodeString("",
                    ""));
            final int _cursorIndexOfBackupLong5 = CursorUtil.getColumnIndexOrThrow(_cursor, AppUtils.decodeString("",
                    ""));
            // The list is sized from getCount, the number of rows in the result, so adding every
            // row needs no regrowth; with zero rows this gives an empty list with capacity 0.
            final ArrayList<WaterRecord> _result = new ArrayList<WaterRecord>(_cursor.getCount());
            // A fresh cursor starts before the first row, so moveToNext visits row one first and
            // then each later row exactly once, returning false after the last.
            while (_cursor.moveToNext()) {
                final WaterRecord _item;
                // A new WaterRecord is made for every row, so no two list entries share an object.
                _item = new WaterRecord();
                final Integer _tmpId;
                // Same null handling as the single-row readers: nullable Integer and String
                // columns are checked with isNull, primitive columns are not.
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getInt(_cursorIndexOfId);
                }
                _item.setId(_tmpId);
                final String _tmpIcon;
                if (_cursor.isNull(_cursorIndexOfIcon)) {
                    _tmpIcon = null;
                } else {
                    _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
                }
                _item.setIcon(_tmpIcon);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                _item.setName(_tmpName);
                final long _tmpAmount;
                _tmpAmount = _cursor.getLong(_cursorIndexOfAmount);
                _item.setAmount(_tmpAmount);
                final long _tmpWater;
                _tmpWater = _cursor.getLong(_cursorIndexOfWater);
                _item.setWater(_tmpWater);
                final float _tmpWaterPercent;
                // The float column is read the same way here as in the single-row readers.
                _tmpWaterPercent = _cursor.getFloat(_cursorIndexOfWaterPercent);
                _item.setWaterPercent(_tmpWaterPercent);
                final long _tmpTime;
                _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                _item.setTime(_tmpTime);
                final Integer _tmpDrinksId;
                // A NULL drinksId stays null on this item and does not turn into 0.
                if (_cursor.isNull(_cursorIndexOfDrinksId)) {
                    _tmpDrinksId = null;
                } else {
                    _tmpDrinksId = _cursor.getInt(_cursorIndexOfDrinksId);
                }
                _item.setDrinksId(_tmpDrinksId);
                final int _tmpDrinkType;
                _tmpDrinkType = _cursor.getInt(_cursorIndexOfDrinkType);
                _item.setDrinkType(_tmpDrinkType);
                final String _tmpBackupText1;
                if (_cursor.isNull(_cursorIndexOfBackupText1)) {
                    _tmpBackupText1 = null;
                } else {
                    _tmpBackupText1 = _cursor.getString(_cursorIndexOfBackupText1);
                }
                _item.setBackupText1(_tmpBackupText1);
                final String _tmpBackupText2;
                if (_cursor.isNull(_cursorIndexOfBackupText2)) {
                    _tmpBackupText2 = null;
                } else {
                    _tmpBackupText2 = _cursor.getString(_cursorIndexOfBackupText2);
                }
                _item.setBackupText2(_tmpBackupText2);
                final String _tmpBackupText3;
                if (_cursor.isNull(_cursorIndexOfBackupText3)) {
                    _tmpBackupText3 = null;
                } else {
                    _tmpBackupText3 = _cursor.getString(_cursorIndexOfBackupText3);
                }
                _item.setBackupText3(_tmpBackupText3);
                final String _tmpBackupText4;
                if (_cursor.isNull(_cursorIndexOfBackupText4)) {
                    _tmpBackupText4 = null;
                } else {
                    _tmpBackupText4 = _cursor.getString(_cursorIndexOfBackupText4);
                }
                _item.setBackupText4(_tmpBackupText4);
                final String _tmpBackupText5;
                if (_cursor.isNull(_cursorIndexOfBackupText5)) {
                    _tmpBackupText5 = null;
                } else {
                    _tmpBackupText5 = _cursor.getString(_cursorIndexOfBackupText5);
                }
                _item.setBackupText5(_tmpBackupText5);
                final long _tmpBackupLong1;
                // Primitive backup longs are copied straight, with no null check.
                _tmpBackupLong1 = _cursor.getLong(_cursorIndexOfBackupLong1);
                _item.setBackupLong1(_tmpBackupLong1);
                final long _tmpBackupLong2;
                _tmpBackupLong2 = _cursor.getLong(_cursorIndexOfBackupLong2);
                _item.setBackupLong2(_tmpBackupLong2);
                final long _tmpBackupLong3;
                _tmpBackupLong3 = _cursor.getLong(_cursorIndexOfBackupLong3);
                _item.setBackupLong3(_tmpBackupLong3);
                final long _tmpBackupLong4;
                _tmpBackupLong4 = _cursor.getLong(_cursorIndexOfBackupLong4);
                _item.setBackupLong4(_tmpBackupLong4);
                final long _tmpBackupLong5;
                _tmpBackupLong5 = _cursor.getLong(_cursorIndexOfBackupLong5);
                _item.setBackupLong5(_tmpBackupLong5);
                // Items are appended in cursor order, so the list order is whatever order the SQL
                // produces for the given flag.
                _result.add(_item);
            }
            // The list is returned before the finally block runs, but it holds only copied values,
            // so closing the cursor afterwards does not affect it.
            return _result;
        } finally {
            // Closes the cursor and returns the statement to the pool even when a column lookup or
            // setter throws partway through the loop.
            _cursor.close();
            _statement.release();
        }
    }
}
