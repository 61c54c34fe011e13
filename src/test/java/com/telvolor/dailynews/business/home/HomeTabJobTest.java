/*
 * Drives the home tab's channel pages after a fresh start. It covers the first channel sorted by
 * release time, switching channels, rebuilding a page from saved state, paging on scroll, an empty
 * channel and pull-to-refresh. page finds the pager's page for a tab position among the home
 * fragment's child fragments and returns null until that page has a view. news reduces that page's
 * adapter data to its NewsModel items, giving an empty list when there is no page. Tests poll
 * these through host.await because the lists fill asynchronously.
 */
package com.telvolor.dailynews.business.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.telvolor.dailynews.AppHost;
import com.telvolor.dailynews.MainActivity;
import com.telvolor.dailynews.R;
import com.telvolor.dailynews.business.model.NewsBeeItemModel;
import com.telvolor.dailynews.business.model.NewsModel;
import com.telvolor.dailynews.business.reward.CoinJobs;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

/**
 * The home tab from the app's start, against the news server stand-in (news.json: 32 items; Sports,
 * the third tab, has ids 1009-1020; Weather, the last, none; pages of 20).
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTabJobTest {

    private AppHost host;
    private HomeFragment home;

    @BeforeClass
    public static void startServers() throws Exception {
        AppHost.startServers();
    }

    private void launch() throws Exception {
        // homeTab starts fresh with the gift closed and the home tab selected. home is read
        // afterwards so that it belongs to the current activity.
        host = CoinJobs.homeTab();
        home = ((MainActivity) host.current()).getHomeFragment();
    }

    /** The channel page at a tab position, once the pager has made it. */
    private NewsTabFragment page(int position) {
        // The position argument identifies the page regardless of the fragments' order in the
        // manager.
        for (Fragment fragment : home.getChildFragmentManager().getFragments()) {
            if (fragment instanceof NewsTabFragment && fragment.getView() != null
                    && fragment.requireArguments().getInt(NewsTabFragment.INTENT_INT_POSITION) == position) {
                return (NewsTabFragment) fragment;
            }
        }
        return null;
    }

    private List<NewsModel> news(int position) {
        return news(page(position));
    }

    private List<NewsModel> news(NewsTabFragment page) {
        List<NewsModel> news = new ArrayList<>();
        // A missing page gives an empty list, so await conditions such as size() == 20 stay false
        // instead of throwing.
        if (page != null) {
            for (NewsBeeItemModel item : page.mAdapter.getData()) {
                if (item instanceof NewsModel) {
                    news.add((NewsModel) item);
                }
            }
        }
        return news;
    }

    private void tapTab(int position) {
        // The tab strip's first child holds the tab views, and the child index is the tab
        // position.
        View tabs = ((android.view.ViewGroup) home.requireView().findViewById(R.id.tab_scroll_indicator)).getChildAt(0);
        ((android.view.ViewGroup) tabs).getChildAt(position).performClick();
    }

    @Test
    public void homeTabListsTheFirstChannelsNewsNewestFirst() throws Exception {
        launch();
        // The first page holds 20 of the channel's items.
        host.await(() -> news(0).size() == 20);
        List<NewsModel> news = news(0);
        for (int i = 1; i < news.size(); i++) {
            // Release times must not increase down the list; equal times are allowed.
            assertTrue(news.get(i - 1).getReleaseTime() >= news.get(i).getReleaseTime());
        }
        // Waits until rows are actually laid out, not only present in the adapter.
        host.await(() -> page(0).mRecyclerView.getChildCount() > 0);

        // A fetch of the tabs that lands after the screen is gone changes nothing.
        host.current().finish();
        host.settle(Duration.ofSeconds(1));
        // Nothing is asserted afterwards: the check is that the answer arriving for a finished
        // activity raises nothing during two seconds of settling.
        home.requestTabs();
        host.settle(Duration.ofSeconds(2));
    }

    @Test
    public void switchingChannelLoadsThatChannelsNews() throws Exception {
        launch();
        host.await(() -> news(0).size() == 20);
        tapTab(2);
        // Sports has 12 items, fewer than a page, so a single load completes it.
        host.await(() -> news(2).size() == 12);
        TreeSet<Long> ids = new TreeSet<>();
        news(2).forEach(item -> ids.add(item.getId()));
        // The sorted ids run from 1009 to 1020, the channel's range.
        assertEquals(1009L, (long) ids.first());
        assertEquals(1020L, (long) ids.last());

        // Made again from its class and saved state, as after the process is gone, the page lists the same channel.
        FragmentManager pages = home.getChildFragmentManager();
        // Builds the page through the fragment factory, then gives it page 2's saved state and
        // arguments, as the manager does when rebuilding a page.
        NewsTabFragment again = (NewsTabFragment) pages.getFragmentFactory().instantiate(getClass().getClassLoader(), NewsTabFragment.class.getName());
        again.setInitialSavedState(pages.saveFragmentInstanceState(page(2)));
        again.setArguments(page(2).getArguments());
        // commitNow attaches it synchronously. mAdapter may still be null at first, which the
        // await condition allows for.
        pages.beginTransaction().add(again, "again").commitNow();
        host.await(() -> again.mAdapter != null && news(again).size() == 12);
    }

    @Test
    public void scrollingPastTheEndLoadsTheNextPage() throws Exception {
        launch();
        host.await(() -> news(0).size() == 20);
        // Scrolling past the end fetches the next page: 20 + 12 = 32 items in total.
        host.step("scroll:recycler_view");
        host.await(() -> news(0).size() == 32);
    }

    @Test
    public void anEmptyChannelShowsTheEmptyView() throws Exception {
        launch();
        host.await(() -> news(0).size() == 20);
        // Tab 5 is Weather, the channel with no items.
        tapTab(5);
        // The empty state is detected by image_content being present in the page's view.
        host.await(() -> page(5) != null && page(5).requireView().findViewById(R.id.image_content) != null);
        assertEquals(0, news(5).size());
    }

    @Test
    public void pullingTheListDownReloadsIt() throws Exception {
        launch();
        host.await(() -> news(0).size() == 20);
        NewsTabFragment page = page(0);
        // Removing one item leaves 19, so getting back to 20 shows that the pull reloaded the
        // list.
        page.mAdapter.getData().remove(news(0).get(0));
        host.step("pull:pull_to_refresh");
        host.await(() -> news(0).size() == 20);
    }
}
