/*
 * Implements the play history DAO with a deleteById that does nothing, whatever id it receives.
 */
package com.telvolor.dailynews.business.home;

import com.telvolor.dailynews.business.database.NewsHistoryStore;

public final class NoOpDatabaseListener implements NewsHistoryStore.PlayHistoryDao {
    public NoOpDatabaseListener() {
    }

    @Override
    public final void deleteById(long newId) {
    }
}
