/*
 * Runnable that removes a batch of history rows by news id: each id goes to
 * PlayHistoryDaoImpl.deleteByNewId, which commits it in its own transaction, and the callback is
 * signalled once after the loop.
 */
package com.telvolor.dailynews.business.database;

import com.telvolor.dailynews.business.history.DeleteCompleteCallback;

import java.util.List;

public final class DeleteListRunnable implements Runnable {

    public DeleteListRunnable(final NewsHistoryStore repository, List ids, DeleteCompleteCallback callback){
        this.repository = repository;
        this.newIds = ids;
        this.callback = callback;
    }

    public final NewsHistoryStore repository;

    public final List newIds;

    public final NewsHistoryStore.DeleteCallback callback;

    @Override
    public void run() {
        // A null or empty list does nothing, and the callback is not called in that case.
        if (newIds != null && newIds.size() > 0) {
            NewsHistoryDatabase db = NewsHistoryDatabase.getDatabase(repository.context);
            PlayHistoryDao dao = db.getPlayHistoryDao();
            int count = newIds.size();
            for (int i = 0; i < count; i++) {
                // Elements must be Long; any other type throws ClassCastException and stops the
                // loop with earlier deletes already committed.
                Long keyId = (Long) newIds.get(i);
                ((PlayHistoryDaoImpl) dao).deleteByNewId(keyId);
            }

            if (callback != null) {
                callback.complete();
            }
        }

    }
}
