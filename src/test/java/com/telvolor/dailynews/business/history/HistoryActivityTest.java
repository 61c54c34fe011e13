/*
 * Drives the history screen under Robolectric. One test fills the store with 52 read items and
 * checks the capped, ordered list the screen loads. The other recreates the activity and checks
 * that its history fragment is not duplicated. Inserts go through the shared database executor and
 * are awaited one by one, so every row is written before the activity queries.
 */
package com.telvolor.dailynews.business.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.example.framework_login.R;
import com.telvolor.dailynews.business.database.DatabaseExecutors;
import com.telvolor.dailynews.business.database.InsertRunnable;
import com.telvolor.dailynews.business.database.NewsHistory;
import com.telvolor.dailynews.business.database.NewsHistoryStore;
import com.telvolor.dailynews.business.model.NewsModel;

import org.junit.BeforeClass;
import com.telvolor.dailynews.AppHost;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HistoryActivityTest {

    @BeforeClass
    public static void startServers() throws Exception {
        AppHost.startServers();
    }


    @Test
    public void showsTheFiftyNewestReadItemsNewestFirst() throws Exception {
        NewsHistoryStore store = NewsHistoryStore.Holder.INSTANCE;
        // Makes 52 rows with playTime 1001 to 1052, two more than the 50 the screen is expected to
        // show, so the cap is exercised.
        for (int i = 1; i <= 52; i++) {
            NewsHistory history = new NewsHistory();
            history.newId = String.valueOf(100 + i);
            history.title = "News " + i;
            history.detailUrl = "http://127.0.0.1/news/" + i;
            history.playTime = 1000 + i;
            DatabaseExecutors.InstanceHolder.instance.executor.submit(new InsertRunnable(store, history, null)).get();
        }

        HistoryActivity activity = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        List<NewsModel> shown = activity.historyFragment.getAdapter().getData();
        // The adapter fills asynchronously, so this polls up to 100 times, 50 ms apart (about 5
        // s). It idles the main looper each time so that posted results are delivered.
        for (int i = 0; i < 100 && shown.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // Newest first: index 0 is playTime 1052 (id 152). Index 49 is the 50th newest, 1052 - 49
        // = 1003 (id 103), so ids 101 and 102 are left out.
        assertEquals(50, shown.size());
        assertEquals("152", shown.get(0).getNewId());
        assertEquals("103", shown.get(49).getNewId());
    }

    @Test
    public void turningTheScreenKeepsOneHistoryList() {
        ActivityController<HistoryActivity> controller = Robolectric.buildActivity(HistoryActivity.class).setup();
        // recreate() rebuilds the activity the way a configuration change does, and the fragment
        // manager restores its saved fragments.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        HistoryActivity activity = controller.get();
        // Exactly one HistoryFragment must exist after recreation, and the activity's field must
        // point at the one in the container rather than at a second one added on top.
        assertEquals(1, activity.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof HistoryFragment).count());
        assertSame(activity.historyFragment, activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container));
    }
}
