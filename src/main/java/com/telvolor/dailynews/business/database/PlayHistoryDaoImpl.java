/*
 * Concrete DAO for NewsHistory: it holds the database, the insertion adapter that InsertRunnable
 * uses and the shared delete-by-news-id statement that DeleteListRunnable uses. Both delete
 * methods write straight to the table.
 */
package com.telvolor.dailynews.business.database;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class PlayHistoryDaoImpl implements PlayHistoryDao {
    public final RoomDatabase __db;
    public final NewsHistoryInsertAdapter __insertionAdapterOfNewsHistory;
    public final DeleteByNewIdStatement __preparedStmtOfDeleteByNewId;

    public PlayHistoryDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfNewsHistory = new NewsHistoryInsertAdapter(__db);
        new NewsHistoryUpdateAdapter(__db);
        this.__preparedStmtOfDeleteByNewId = new DeleteByNewIdStatement(__db);
    }

    public final void deleteByNewId(Long newId) {
        // acquire hands back a reusable compiled statement; the finally releases it even when the
        // delete throws, so later calls can take it again.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByNewId.acquire();
        __db.beginTransaction();
        try {
            int _argIndex = 1;
            // A null id binds NULL, and new_id = NULL matches no row in SQL, so nothing is
            // deleted.
            if (newId == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindLong(_argIndex, newId);
            }
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteByNewId.release(_stmt);
        }
    }

    /** Deletes the row with this primary id (the history screen's trim). */
    public final void deleteById(Long id) {
        // Runs without a transaction of its own and without the shared statement; a null id
        // matches no row here either.
        __db.getOpenHelper().getWritableDatabase().execSQL("DELETE FROM NewsHistory WHERE id = ?", new Object[]{id});
    }
}
