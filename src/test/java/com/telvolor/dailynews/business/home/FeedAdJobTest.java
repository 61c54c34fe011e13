/*
 * Launches the app and checks how the first home channel page mixes native ad items into its news
 * list. It then scrolls to the first ad and checks its rendered title. firstPage finds the pager's
 * page at position 0 among the home fragment's child fragments, counting only pages that have a
 * view. Conditions are polled through host.await because the list fills asynchronously. The Before
 * and After methods bracket each test with raised, then restored, DspEndpoints caps.
 */
package com.telvolor.dailynews.business.home;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvolor.dailynews.AppHost;
import com.telvolor.dailynews.MainActivity;
import com.telvolor.dailynews.business.model.NativeAdModel;
import com.telvolor.dailynews.business.model.NewsBeeItemModel;
import com.telvolor.dailynews.business.model.NewsModel;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import standin.DspEndpoints;
import tracking.RemoteConfigHolder;

/** The home feed's native ad slots from the app's start (remote config: an ad after every 5 news). */
@RunWith(RobolectricTestRunner.class)
public class FeedAdJobTest {

    private AppHost host;

    @BeforeClass
    public static void startServers() throws Exception {
        AppHost.startServers();
    }

    /**
     * Returns null until the page at position 0 exists and has a view, so callers must allow for
     * null.
     */
    private NewsTabFragment firstPage() {
        HomeFragment home = ((MainActivity) host.current()).getHomeFragment();
        for (Fragment fragment : home.getChildFragmentManager().getFragments()) {
            if (fragment instanceof NewsTabFragment && fragment.getView() != null
                    && fragment.requireArguments().getInt(NewsTabFragment.INTENT_INT_POSITION) == 0) {
                return (NewsTabFragment) fragment;
            }
        }
        return null;
    }

    /** Earlier tests in the JVM showed the feed slot's ad up to its caps (DspBannerJobTest's rule). */
    @Before
    public void freshCaps() {
        DspEndpoints.ceilDay = DspEndpoints.ceilHour = 100;
    }

    @After
    public void resetCaps() {
        // Puts back 5 per day and 2 per hour, the values later tests in the JVM expect.
        DspEndpoints.ceilDay = 5;
        DspEndpoints.ceilHour = 2;
    }

    @Test
    public void feedShowsThePlaceholderNativeAdAfterEveryFiveNews() throws Exception {
        // The remote config the app fetched on its start says where the slots go.
        long deadline = System.currentTimeMillis() + 10_000;
        // Waits up to 10 s for the fetched interval of 5; on timeout the loop simply ends and the
        // slot checks below decide.
        while (RemoteConfigHolder.getRemoteConfig().getLong("cloud_ad_home_banner_show_interval") != 5
                && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
        }
        host = new AppHost().launch();
        // More than 20 items means the first page of news has arrived along with its ad items.
        host.await(() -> firstPage() != null && firstPage().mAdapter.getData().size() > 20);
        List<NewsBeeItemModel> data = firstPage().mAdapter.getData();
        int news = 0;
        int adAt = -1;
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i) instanceof NativeAdModel) {
                // news counts the news items seen before this ad, so each ad must sit after a
                // multiple of 5 news. A count of 0 or 20 also passes this check; the totals below
                // pin down how many slots there are.
                assertEquals("an ad slot after every 5 news", 0, news % 5);
                // Keeps only the index of the first ad found.
                adAt = adAt < 0 ? i : adAt;
            } else if (data.get(i) instanceof NewsModel) {
                news++;
            }
        }
        // One page gives 20 news with exactly 3 ad items among them.
        assertEquals(20, news);
        assertEquals(3, data.stream().filter(item -> item instanceof NativeAdModel).count());

        // Scrolling the first ad to the top makes RecyclerView bind its view holder.
        RecyclerView list = firstPage().mRecyclerView;
        ((LinearLayoutManager) list.getLayoutManager()).scrollToPositionWithOffset(adAt, 0);
        // Copies adAt into a local variable that the lambda can capture.
        int position = adAt;
        host.await(() -> {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
            // The holder is null until it is laid out, and the title view exists only once the ad
            // content has been inflated into it.
            View title = holder == null ? null : holder.itemView.findViewById(cow.ad.R.id.native_ad_title);
            return title != null && title.isShown();
        });
        TextView title = list.findViewHolderForAdapterPosition(position).itemView.findViewById(cow.ad.R.id.native_ad_title);
        assertEquals("Ad", title.getText().toString());
    }
}
