/*
 * Tests StoryFragment's genre, popular and trending lists against StandInServer, with the fragment
 * hosted in a bare FragmentActivity or reached from the app's start. Before each test the server
 * is started, the host property points at it and a preference file is cleared, so nothing saved by
 * an earlier test is present. After each test the server is started again, because two tests stop
 * it. Each wait idles the main looper and sleeps until a condition holds.
 */
package com.telvolor.dailynews.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.example.framework_login.R;

import org.junit.After;
import org.junit.Before;
import com.telvolor.dailynews.AppHost;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import netcore.BaseHostConfig;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class StoryFragmentTest {

    @Before
    public void startServer() throws Exception {
        StandInServer.start();
        pointAtStandIn();
        // commit writes synchronously, so the cleared preference file is in place before the test
        // opens anything.
        RuntimeEnvironment.getApplication().getSharedPreferences("com.telvolor.newsbees_preference", Context.MODE_PRIVATE)
                .edit().clear().commit();
    }

    @After
    public void restartServer() throws Exception {
        StandInServer.start();
    }

    @Test
    public void storyTabShowsTheStandInsGenresPopularAndTrendingNovels() throws Exception {
        // From the program's start: the launcher, then the Story tab of MainActivity.
        AppHost host = new AppHost().launch();
        host.settle(java.time.Duration.ofSeconds(1));
        if (host.screen().contains("#id_close")) {
            host.step("tap:id_close");
        }
        // The tab is found by its label, taken from the tab_story string resource.
        host.step("tap:" + host.current().getString(com.telvolor.dailynews.R.string.tab_story));
        View page = host.current().getWindow().getDecorView();
        assertTabShowsStandInLists(page);
        RecyclerView popular = page.findViewById(R.id.recyclerview_popular);
        // Once the lists are laid out, the view at position 0 of the popular list carries the
        // first novel's title.
        TextView firstTitle = popular.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvTitle);
        assertEquals("The Lighthouse Keeper", firstTitle.getText().toString());
    }

    @Test
    public void withTheStandInStoppedTheErrorViewShowsAndRetryLoadsOnceItIsBack() throws Exception {
        // The server is stopped before the fragment is created, so the fragment's first load
        // fails.
        StandInServer.stop();
        View page = openStoryTab();
        waitFor(() -> page.findViewById(R.id.progress_bar).getVisibility() == View.GONE);
        // With the load done and failed, the error row is visible and the content root is gone.
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_top_error).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.llRoot).getVisibility());

        StandInServer.start();
        // The host property is set again from baseUrl after the restart, before retry is clicked.
        pointAtStandIn();
        page.findViewById(R.id.tv_top_retry_btn).performClick();
        assertTabShowsStandInLists(page);
        assertEquals(View.GONE, page.findViewById(R.id.ll_top_error).getVisibility());
    }

    @Test
    public void offlineTheCachedListsShow() {
        // The first fragment loads while the server is up. The second fragment, opened after the
        // stop, then shows the same counts with no error view.
        assertTabShowsStandInLists(openStoryTab());
        StandInServer.stop();
        View page = openStoryTab();
        waitFor(() -> page.findViewById(R.id.progress_bar).getVisibility() == View.GONE);
        assertTabShowsStandInLists(page);
        assertEquals(View.GONE, page.findViewById(R.id.ll_top_error).getVisibility());
    }

    private static void pointAtStandIn() {
        System.setProperty(BaseHostConfig.HOST_PROPERTY, StandInServer.baseUrl());
    }

    private static View openStoryTab() {
        // A plain FragmentActivity holds the fragment, and commitNow attaches it at once so
        // requireView does not throw.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        StoryFragment fragment = new StoryFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment.requireView();
    }

    private static void assertTabShowsStandInLists(View page) {
        // The expected sizes are 6 genres and 10 novels in each of the other two lists, and the
        // asserts after the wait report which one was wrong.
        waitFor(() -> count(page, R.id.rv_novel_genre) == 6 && count(page, R.id.recyclerview_popular) == 10
                && count(page, R.id.recyclerview_trending) == 10);
        assertEquals(6, count(page, R.id.rv_novel_genre));
        assertEquals(10, count(page, R.id.recyclerview_popular));
        assertEquals(10, count(page, R.id.recyclerview_trending));
        assertEquals(View.VISIBLE, page.findViewById(R.id.llRoot).getVisibility());
    }

    private static int count(View page, int listId) {
        RecyclerView list = page.findViewById(listId);
        // A list that has no adapter yet counts as 0, which keeps the wait going instead of
        // throwing.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /**
     * Each round idles the main looper and then tests the condition, sleeping 20 ms between rounds
     * for up to 10 seconds. The condition is checked once more at the end so a failure reports
     * "timed out", and an interrupt becomes an AssertionError.
     */
    private static void waitFor(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10_000;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        } while (System.currentTimeMillis() < deadline);
        assertTrue("timed out", condition.getAsBoolean());
    }
}
