/*
 * Implements the Room DAO by hand on a shared RoomDatabase. Each query acquires a pooled
 * RoomSQLiteQuery, binds its arguments, runs it through DBUtil and maps the cursor columns onto a
 * DspData or DspShowData. It then closes the cursor and releases the statement in a finally block.
 * Single-row lookups read only the first row and return null when nothing matches, while list
 * queries return an empty list. Inserts delegate to the two insertion adapters inside a database
 * transaction, and every method must be called outside a suspending Room transaction.
 */
package app.dsp;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.ad.dataroom.DspData;
import com.ad.dataroom.DspShowData;

import java.util.ArrayList;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DspDaoImpl implements DspDao {

    // Builds and binds the INSERT OR REPLACE statement for dsp_table; only insertDspData uses it.
    public final DspDataInsertionAdapter dspDataInsertionAdapter;

    // Builds and binds the INSERT OR REPLACE statement for dsp_show_table; only insertDspShowData
    // uses it.
    public final DspShowDataInsertionAdapter dspShowDataInsertionAdapter;

    // Source of every cursor here and owner of the transactions opened by the insert methods; both
    // adapters are built on this same instance.
    public final RoomDatabase database;

    public DspDaoImpl(RoomDatabase database) {
        this.database = database;
        dspDataInsertionAdapter = new DspDataInsertionAdapter(database);
        dspShowDataInsertionAdapter = new DspShowDataInsertionAdapter(database);
    }

    @Override
    public final DspData findByResourceId(final String dspResourceId) {
        // Acquires a pooled statement with one argument slot; it has to be released in the finally
        // block so the pool gets it back.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM dsp_table WHERE dsp_resource_id = ?", 1);
        int argIndex = 1;
        // A null id binds SQL NULL, and because "= NULL" never matches in SQLite, the lookup then
        // finds no row and returns null.
        if (dspResourceId == null) {
            statement.bindNull(argIndex);
        } else {
            statement.bindString(argIndex, dspResourceId);
        }
        // Throws if called from inside a suspending transaction, before any query work starts.
        database.assertNotSuspendingTransaction();
        // Runs the query without copying the cursor and with no cancellation signal.
        final Cursor cursor = DBUtil.query(database, statement, false, null);
        try {
            // Column indices are resolved by name once; a missing column throws instead of letting
            // the code read from a wrong index.
            final int columnIndexForId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int columnIndexForDspResourceId = CursorUtil.getColumnIndexOrThrow(cursor, "dsp_resource_id");
            final int columnIndexForAdType = CursorUtil.getColumnIndexOrThrow(cursor, "advert_type");
            final int columnIndexForLastShowTime = CursorUtil.getColumnIndexOrThrow(cursor, "last_show_time");

            final DspData result;
            // Only the first matching row is mapped; any further rows are ignored.
            if (cursor.moveToFirst()) {
                result = new DspData();
                final long tmpId = cursor.getLong(columnIndexForId);
                result.id = tmpId;
                final String setDspResourceId;
                // Only the text column is null-checked; the integer columns are read straight into
                // the primitive setters.
                if (cursor.isNull(columnIndexForDspResourceId)) {
                    setDspResourceId = null;
                } else {
                    setDspResourceId = cursor.getString(columnIndexForDspResourceId);
                }
                result.setDspResourceId(setDspResourceId);
                final int setAdType;
                setAdType = cursor.getInt(columnIndexForAdType);
                result.setAdType(setAdType);
                final long setLastShowTime;
                setLastShowTime = cursor.getLong(columnIndexForLastShowTime);
                result.setLastShowTime(setLastShowTime);
            } else {
                result = null;
            }
            return result;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    @Override
    public final ArrayList<DspData> getAllDspData() {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM dsp_table", 0);
        database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(database, statement, false, null);
        try {
            final int columnIndexForId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int columnIndexForDspResourceId = CursorUtil.getColumnIndexOrThrow(cursor, "dsp_resource_id");
            final int columnIndexForAdType = CursorUtil.getColumnIndexOrThrow(cursor, "advert_type");
            final int columnIndexForLastShowTime = CursorUtil.getColumnIndexOrThrow(cursor, "last_show_time");

            // The list is presized to the row count; an empty table yields an empty list, never
            // null.
            final ArrayList<DspData> result = new ArrayList<>(cursor.getCount());
            // The cursor starts before the first row, so moveToNext visits every row once, in the
            // order SQLite returns them.
            while (cursor.moveToNext()) {
                final DspData createdItem = new DspData();
                final long tmpId = cursor.getLong(columnIndexForId);
                createdItem.id = tmpId;
                final String setDspResourceId;
                if (cursor.isNull(columnIndexForDspResourceId)) {
                    setDspResourceId = null;
                } else {
                    setDspResourceId = cursor.getString(columnIndexForDspResourceId);
                }
                createdItem.setDspResourceId(setDspResourceId);
                final int setAdType;
                setAdType = cursor.getInt(columnIndexForAdType);
                createdItem.setAdType(setAdType);
                final long setLastShowTime;
                setLastShowTime = cursor.getLong(columnIndexForLastShowTime);
                createdItem.setLastShowTime(setLastShowTime);
                result.add(createdItem);
            }
            return result;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    @Override
    public final ArrayList<DspShowData> getShowsByDate(long showDate) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM dsp_show_table WHERE show_date = ?", 1);
        int argIndex = 1;
        // showDate is compared as an exact long, so only rows stored with the identical value
        // match.
        _statement.bindLong(argIndex, showDate);
        database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int columnIndexForId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int columnIndexForShowDate = CursorUtil.getColumnIndexOrThrow(cursor, "show_date");
            // Column and field names differ here: show_times feeds showTimes and show_minute feeds
            // showStartMinute.
            final int columnIndexForShowTime = CursorUtil.getColumnIndexOrThrow(cursor, "show_times");
            final int columnIndexForShowMinute = CursorUtil.getColumnIndexOrThrow(cursor, "show_minute");
            final int columnIndexForShowHourTimes = CursorUtil.getColumnIndexOrThrow(cursor, "show_hour_times");
            final int columnIndexForDspResourceId = CursorUtil.getColumnIndexOrThrow(cursor, "dsp_resource_id");

            final ArrayList<DspShowData> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                final DspShowData createdItem = new DspShowData();
                final long tmpId = cursor.getLong(columnIndexForId);
                createdItem.id = tmpId;
                final long setShowDate;
                setShowDate = cursor.getLong(columnIndexForShowDate);
                createdItem.showDate = setShowDate;
                final int setShowTimes;
                setShowTimes = cursor.getInt(columnIndexForShowTime);
                createdItem.showTimes = setShowTimes;
                final long setShowStartMinute;
                setShowStartMinute = cursor.getLong(columnIndexForShowMinute);
                createdItem.showStartMinute = setShowStartMinute;
                final int setShowHourTimes;
                setShowHourTimes = cursor.getInt(columnIndexForShowHourTimes);
                createdItem.showHourTimes = setShowHourTimes;
                final String setDspResourceId;
                if (cursor.isNull(columnIndexForDspResourceId)) {
                    setDspResourceId = null;
                } else {
                    setDspResourceId = cursor.getString(columnIndexForDspResourceId);
                }
                createdItem.setDspResourceId(setDspResourceId);
                result.add(createdItem);
            }
            return result;
        } finally {
            cursor.close();
            _statement.release();
        }
    }

    @Override
    public final DspShowData getShowByDateAndResource(long showDate, String dspResourceId) {
        // Two slots, bound in the order the placeholders appear: the date at 1 and the resource id
        // at 2.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM dsp_show_table WHERE show_date = ? AND dsp_resource_id = ?", 2);
        int argIndex = 1;
        _statement.bindLong(argIndex, showDate);
        argIndex = 2;
        // As in findByResourceId, a null resource id binds NULL and so matches no row.
        if (dspResourceId == null) {
            _statement.bindNull(argIndex);
        } else {
            _statement.bindString(argIndex, dspResourceId);
        }
        database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int columnIndexForId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int columnIndexForShowDate = CursorUtil.getColumnIndexOrThrow(cursor, "show_date");
            final int columnIndexForShowTimes = CursorUtil.getColumnIndexOrThrow(cursor, "show_times");
            final int columnIndexForShowMinute = CursorUtil.getColumnIndexOrThrow(cursor, "show_minute");
            final int columnIndexForShowHourTimes = CursorUtil.getColumnIndexOrThrow(cursor, "show_hour_times");
            final int columnIndexForDspResourceId = CursorUtil.getColumnIndexOrThrow(cursor, "dsp_resource_id");

            final DspShowData result;
            // If several shows share a date and resource id, only the first row returned is used.
            if (cursor.moveToFirst()) {
                result = new DspShowData();
                final long tmpId = cursor.getLong(columnIndexForId);
                result.id = tmpId;
                final long setShowDate;
                setShowDate = cursor.getLong(columnIndexForShowDate);
                result.showDate = setShowDate;
                final int setShowTimes;
                setShowTimes = cursor.getInt(columnIndexForShowTimes);
                result.showTimes = setShowTimes;
                final long setShowStartMinute;
                setShowStartMinute = cursor.getLong(columnIndexForShowMinute);
                result.showStartMinute = setShowStartMinute;
                final int setShowHourTimes;
                setShowHourTimes = cursor.getInt(columnIndexForShowHourTimes);
                result.showHourTimes = setShowHourTimes;
                final String setDspResourceId;
                if (cursor.isNull(columnIndexForDspResourceId)) {
                    setDspResourceId = null;
                } else {
                    setDspResourceId = cursor.getString(columnIndexForDspResourceId);
                }
                result.setDspResourceId(setDspResourceId);
            } else {
                result = null;
            }
            return result;
        } finally {
            cursor.close();
            _statement.release();
        }
    }

    @Override
    public final Long insertDspData(DspData dspData) {
        // The assertion runs before beginTransaction, so a call from the wrong context fails
        // without opening a transaction.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // The adapter runs its INSERT OR REPLACE and returns the row id SQLite reports, which
            // is boxed into Long on return.
            long _result = dspDataInsertionAdapter.insertAndReturnId(dspData);
            // Marking success before endTransaction commits the insert; if insertAndReturnId
            // throws, this step is skipped and endTransaction rolls back.
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final Long insertDspShowData(DspShowData dspShowData) {
        // Uses the same transaction pattern as insertDspData, here for dsp_show_table.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            long _result = dspShowDataInsertionAdapter.insertAndReturnId(dspShowData);
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
        }
    }
}
