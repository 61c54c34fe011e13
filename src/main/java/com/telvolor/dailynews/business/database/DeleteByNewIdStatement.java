/*
 * Room shared statement that deletes every NewsHistory row whose new_id equals its one bound
 * parameter; PlayHistoryDaoImpl acquires, binds and releases it.
 */
package com.telvolor.dailynews.business.database;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteByNewIdStatement extends SharedSQLiteStatement {
    public DeleteByNewIdStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        final String _query = "DELETE FROM NewsHistory WHERE new_id = ?";
        return _query;
    }
}
