/*
 * Checks the reading-history store under Robolectric. Three rows are inserted, one is deleted by
 * id, and the rest are read back with raw SQL. Every database call goes through onDatabaseThread,
 * which submits the work to the shared database executor and blocks on the future. Each step
 * therefore finishes before the next one starts, and an exception thrown inside it surfaces as an
 * ExecutionException that fails the test.
 */
package com.telvolor.dailynews.business.database;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import org.junit.BeforeClass;
import com.telvolor.dailynews.AppHost;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Reading history's store: rows written as a search result opens them (InsertRunnable) and
 * deleted as the history screen's selection (DeleteListRunnable), on the database executor.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsHistoryStoreTest {

    @BeforeClass
    public static void startServers() throws Exception {
        AppHost.startServers();
    }


    @Test
    public void deletesTheSelectedItemsAndKeepsTheOthersNewestFirst() throws Exception {
        NewsHistoryStore store = NewsHistoryStore.Holder.INSTANCE;
        // Ids 11, 12 and 13 get playTime 1, 2 and 3, so playTime order matches insertion order and
        // 13 is the newest.
        for (int i = 1; i <= 3; i++) {
            NewsHistory history = new NewsHistory();
            history.newId = String.valueOf(10 + i);
            history.title = "News " + i;
            history.playTime = i;
            onDatabaseThread(() -> {
                new InsertRunnable(store, history, null).run();
                return null;
            });
        }

        onDatabaseThread(() -> {
            // The list holds 12L, and the assertion below expects the row stored with newId "12"
            // to be the one removed.
            new DeleteListRunnable(store, Arrays.asList(12L), null).run();
            return null;
        });

        List<String> left = onDatabaseThread(() -> {
            PlayHistoryDaoImpl dao = (PlayHistoryDaoImpl) NewsHistoryDatabase.getDatabase(store.context).getPlayHistoryDao();
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT new_id FROM NewsHistory ORDER BY playTime DESC", 0);
            List<String> ids = new ArrayList<>();
            // Queries through the DAO's database handle to read the table directly;
            // try-with-resources closes the cursor.
            try (Cursor cursor = dao.__db.query(query)) {
                while (cursor.moveToNext()) {
                    ids.add(cursor.getString(0));
                }
            }
            return ids;
        });
        // Newest first by playTime: 13 (playTime 3), then 11 (playTime 1).
        assertEquals(Arrays.asList("13", "11"), left);
    }

    private static <T> T onDatabaseThread(Callable<T> work) throws Exception {
        return DatabaseExecutors.InstanceHolder.instance.executor.submit(work).get();
    }
}
