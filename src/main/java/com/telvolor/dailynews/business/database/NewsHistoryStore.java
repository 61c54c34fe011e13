/*
 * Keeps one shared instance, created when Holder is first touched, that captures the application
 * context and the history DAO. Both are null if no context existed at that moment.
 */
package com.telvolor.dailynews.business.database;

import android.content.Context;

import app.AppContextHolder;

public final class NewsHistoryStore {
    public final Context context = AppContextHolder.appContext;
    public final PlayHistoryDao dao = context != null ? NewsHistoryDatabase.getDatabase(context).getPlayHistoryDao() : null;

    public static final class Holder {
        public static final NewsHistoryStore INSTANCE = new NewsHistoryStore();
    }

    /**
     * Completion hook whose default body does nothing, so implementers may leave it empty.
     */
    public interface DeleteCallback {
        default void complete() {
        }
    }

    public interface InsertCallback {
        void onInserted(long id);
    }

    public interface ResultCallback {

        void onResult(long value);
    }
}
