package com.telvolor.dailynews.business.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.telvolor.dailynews.R;
import com.telvolor.dailynews.business.model.NewsBeeItemModel;
import com.telvolor.dailynews.business.model.NewsModel;
import com.talnero.base.widget.pulltorefresh.PullToRefreshLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import netcore.BaseHostConfig;
import standin.StandInServer;

/**
 * The home feed's channel pages against the news server stand-in (news.json: 32 items, Sports has
 * 12, Weather none; pages of 20).
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedJobTest {

    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty(BaseHostConfig.HOST_PROPERTY, StandInServer.start());
    }

    private static NewsTabFragment show(int channelId, String name) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        NewsTabFragment fragment = new NewsTabFragment(false, name, channelId);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", condition.getAsBoolean());
    }

    private static List<NewsModel> news(NewsTabFragment fragment) {
        List<NewsModel> news = new ArrayList<>();
        for (NewsBeeItemModel item : fragment.mAdapter.getData()) {
            if (item instanceof NewsModel) {
                news.add((NewsModel) item);
            }
        }
        return news;
    }

    @Test
    public void firstChannelListsTheNewestNewsFirst() throws Exception {
        NewsTabFragment fragment = show(-1, "Newest");
        await(() -> news(fragment).size() == 20);
        List<NewsModel> news = news(fragment);
        for (int i = 1; i < news.size(); i++) {
            assertTrue(news.get(i - 1).getReleaseTime() >= news.get(i).getReleaseTime());
        }
        fragment.mRecyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        fragment.mRecyclerView.layout(0, 0, 1080, 1920);
        assertTrue(fragment.mRecyclerView.getChildCount() > 0);
    }

    @Test
    public void aChannelListsOnlyItsOwnNews() throws Exception {
        NewsTabFragment fragment = show(2, "Sports");
        await(() -> news(fragment).size() == 12);
        assertEquals("Home side wins the cup after extra time", news(fragment).stream()
                .filter(item -> item.getId() == 1009).findFirst().get().getTitle());
    }

    @Test
    public void scrollingPastTheEndLoadsTheNextPage() throws Exception {
        NewsTabFragment fragment = show(-1, "Newest");
        await(() -> news(fragment).size() == 20);
        fragment.mRecyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        fragment.mRecyclerView.layout(0, 0, 1080, 1920);
        fragment.mRecyclerView.scrollToPosition(fragment.mAdapter.getItemCount() - 1);
        fragment.mRecyclerView.layout(0, 0, 1080, 1920);
        await(() -> news(fragment).size() == 32);
    }

    @Test
    public void anEmptyChannelShowsTheEmptyView() throws Exception {
        NewsTabFragment fragment = show(5, "Weather");
        await(() -> fragment.getView().findViewById(R.id.image_content) != null);
        assertEquals(0, fragment.mAdapter.getItemCount());
    }

    @Test
    public void pullingTheListDownReloadsTheFirstPage() throws Exception {
        NewsTabFragment fragment = show(-1, "Newest");
        await(() -> news(fragment).size() == 20);
        fragment.mAdapter.getData().remove(news(fragment).get(0));
        PullToRefreshLayout layout = fragment.getView().findViewById(R.id.pull_to_refresh);
        long now = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 500, 100, 0));
        for (int y = 150; y <= 700; y += 50) {
            layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 500, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 500, 700, 0));
        await(() -> news(fragment).size() == 20 && !layout.isRefreshing());
        assertNotNull(news(fragment).get(0).getTitle());
    }
}
