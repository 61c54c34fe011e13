/*
 * Runnable that inserts one NewsHistory row inside a transaction through the DAO's insertion
 * adapter and hands the resulting row id to the callback when one is given.
 */
package com.telvolor.dailynews.business.database;

import androidx.room.RoomDatabase;

public final class InsertRunnable implements Runnable {
    public InsertRunnable(NewsHistoryStore repository, NewsHistory entity, NewsHistoryStore.InsertCallback callback) {
        this.repository = repository;
        this.entity = entity;
        this.callback = callback;
    }

    public final NewsHistoryStore repository;

    public final NewsHistory entity;

    public final NewsHistoryStore.InsertCallback callback;

    @Override
    public void run() {
        PlayHistoryDaoImpl dao = (PlayHistoryDaoImpl) NewsHistoryDatabase.getDatabase(repository.context).getPlayHistoryDao();
        RoomDatabase db = dao.__db;
        db.beginTransaction();
        final long insert;
        try {
            // An entity with id 0 gets a newly generated id, while a nonzero id replaces the row
            // with that key; either way the returned row id is what the callback receives.
            insert = dao.__insertionAdapterOfNewsHistory.insertAndReturnId(entity);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        // Reached only when the insert returned, since an exception passes through the finally and
        // skips the callback.
        if (callback != null) {
            callback.onInserted(insert);
        }
    }
}
