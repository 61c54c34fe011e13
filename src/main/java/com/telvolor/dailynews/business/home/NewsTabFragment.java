/*
 * One page of the home feed: a paged list of news with native ad slots placed between the items.
 * loadNet runs for each page and builds the request with the page number and size. Tab -1 asks
 * NewsApi, looked up through ServiceLocator, for recommended news, while any other tab asks
 * NewsNetFacade for its channel. initNativeAd then adds ads, counting across pages, and the
 * channel-select card can be put first. A tapped article is logged, written to the reading history
 * on a database executor, and opened through Analytics.openLink. A back-to-top view sits in the
 * bottom-right corner of the root FrameLayout and appears once the list has scrolled past its
 * first three items.
 */
package com.telvolor.dailynews.business.home;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.framework_login.R;
import com.telvolor.dailynews.base.widget.RefreshView;
import com.telvolor.dailynews.business.database.DatabaseExecutors;
import com.telvolor.dailynews.business.database.InsertRunnable;
import com.telvolor.dailynews.business.database.NewsHistory;
import com.telvolor.dailynews.business.database.NewsHistoryStore;
import com.telvolor.dailynews.business.model.ChannelSelectModel;
import com.telvolor.dailynews.business.model.NativeAdModel;
import com.telvolor.dailynews.business.model.NewsBeeItemModel;
import com.telvolor.dailynews.business.model.NewsModel;
import com.telvolor.dailynews.business.model.ResponseNewsModels;
import com.telvolor.dailynews.business.net.NewsApi;
import com.telvolor.dailynews.business.net.NewsNetFacade;
import com.telvolor.dailynews.util.LabelManager;
import com.talnero.base.adapter.CommonPageAdapter;
import com.talnero.base.fragment.BaseRequestListFragment;
import com.talnero.base.holder.BaseRecyclerViewHolder;
import com.talnero.base.widget.pulltorefresh.RefreshLoadingIcon;
import com.talnero.net.rmframework.client.MobileClientException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;

import analytics.EventCollector;
import event.ListenerRegistry;
import navigation.Analytics;
import params.ParamBuilder;
import service.ServiceLocator;
import tracking.RemoteConfigHolder;

/**
 * One channel of the home feed: a paged list of the channel's news, newest first. The local
 * "newest" tab (id -1) lists the recommended news of all channels, with the channel-select card on
 * top while the user is new and has not picked channels.
 */
public class NewsTabFragment extends BaseRequestListFragment<NewsBeeItemModel, List<NewsBeeItemModel>> {
    public static final String INTENT_INT_POSITION = "intent_int_position";
    private static final int PAGE_SIZE = 20;
    private static final String SETTINGS = "newsbeesSettings";

    private boolean mShowDiversion;
    private String mNewsClassifyName;
    private int mNewsClassifyId;
    private boolean mHasNext;
    /**
     * Counts the ads inserted since page 0. It shifts later positions so that ad spacing carries
     * over between pages.
     */
    private int totalAdNum; // 广告个数
    private boolean hasShowOneKeyUp;
    public boolean mShowChannelSelect;
    public OneKeyUpView mOneKeyView;
    public boolean oneKeyUpShowed;
    /**
     * Set to 3 here, and not read anywhere else in this class.
     */
    public int mShowOneKeytime = 3;
    public Timer mTimer;

    /** Clears the owner's channel-select card once channels are picked or the card is dismissed. */
    public static final class ChannelSubmitCallback implements ChannelSelectViewHolder.SubmitChannelCallback {
        public final NewsTabFragment owner;

        public ChannelSubmitCallback(NewsTabFragment owner) {
            this.owner = owner;
        }
    }

    /**
     * The tab's settings are copied into fields that onSaveInstanceState stores, because a page
     * the system rebuilds goes through the no-argument constructor instead.
     */
    public NewsTabFragment(boolean showDiversion, String classifyName, int classifyId) {
        mShowDiversion = showDiversion;
        mNewsClassifyName = classifyName;
        mNewsClassifyId = classifyId;
    }

    /** The system makes a page again this way after the process is gone; onCreate brings its tab back. */
    public NewsTabFragment() {
        this(false, "", -1);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("show_diversion", mShowDiversion);
        outState.putString("classify_name", mNewsClassifyName);
        outState.putInt("classify_id", mNewsClassifyId);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Saved values are restored before the -1 check below, so a rebuilt page for a channel
        // does not take the path of the newest tab.
        if (savedInstanceState != null) {
            mShowDiversion = savedInstanceState.getBoolean("show_diversion");
            mNewsClassifyName = savedInstanceState.getString("classify_name");
            mNewsClassifyId = savedInstanceState.getInt("classify_id");
        }
        super.onCreate(savedInstanceState);
        if (mNewsClassifyId == -1) {
            SharedPreferences settings = requireContext().getSharedPreferences(SETTINGS, Context.MODE_PRIVATE);
            // 首次进入时间
            if (settings.getLong("first_enter_app", 0L) == 0L) {
                // The first visit is recorded only once, while the stored value is still 0. Every
                // later launch measures from that same time.
                settings.edit().putLong("first_enter_app", System.currentTimeMillis()).apply();
            }
            // Integer division drops any part of an hour. A first visit 72.9 hours ago gives 72,
            // which still allows the card, while 73 hours does not.
            long hours = (System.currentTimeMillis() - settings.getLong("first_enter_app", 0L)) / 1000 / 60 / 60;
            // The card appears only if the label page has never been shown, the first visit was at
            // most 72 hours ago, and the user has never cancelled channel selection.
            mShowChannelSelect = !settings.getBoolean("has_show_label_page", false) && hours <= 72
                    && settings.getLong("latest_click_channel_cancel", 0L) == 0L;
            if (mShowChannelSelect) {
                // The card shows the labels the manager loads.
                LabelManager.getInstance().loadLabels();
            }
        }
    }

    @Override
    public int getEmptyLayoutId() {
        return com.telvolor.dailynews.R.layout.news_no_data;
    }

    @Override
    public int getErrorLayoutId() {
        return com.telvolor.dailynews.R.layout.net_error;
    }

    @Override
    public String getLastId() {
        return "news";
    }

    @Override
    public String getLoadingText() {
        return "loading...";
    }

    @Override
    public RefreshLoadingIcon getRefreshLoadingIcon() {
        return new RefreshView(getActivity());
    }

    @Override
    public CommonPageAdapter<NewsBeeItemModel> createAdapter() {
        // The submit callback lets the channel-select card clear itself from this fragment after
        // channels are chosen or the card is closed.
        return new NewsItemAdapter(requireContext(), NewsItemAdapter.SOURCE_TYPE_HOME, new ChannelSubmitCallback(this));
    }

    /** Page pageIndex + 1 of the channel, or of the recommended news for the "newest" tab. */
    @Override
    public List<NewsBeeItemModel> loadNet(@Nullable String lastId) throws Exception {
        HashMap<String, Object> params = new HashMap<>();
        // The server counts pages from 1, so page index 0 becomes "1".
        params.put("page", String.valueOf(getPageIndex() + 1));
        params.put("size", String.valueOf(PAGE_SIZE));
        ResponseNewsModels response;
        if (mNewsClassifyId == -1) {
            // Reading defaultCode registers NewsApi with the ServiceLocator.
            int registered = NewsNetFacade.defaultCode;
            NewsApi api = ServiceLocator.getInstance().getService(NewsApi.class);
            if (api == null) {
                // Failing the load with an exception, instead of returning an empty list, sends it
                // down the base list's error path.
                throw new MobileClientException(-1005, "newslist is null!");
            }
            response = api.getRecommendNewsList(params);
        } else {
            params.put("channel", String.valueOf(mNewsClassifyId));
            response = NewsNetFacade.getNewsList(params);
        }
        List<NewsBeeItemModel> list = new ArrayList<>();
        // A missing response counts as having no more pages. checkHasMore then returns this value
        // and ignores its own argument.
        mHasNext = response != null && response.isHasNext();
        if (response != null && response.getNewsModels() != null) {
            list.addAll(response.getNewsModels());
            initNativeAd(list);
        }
        // The card is added only to a load made without a lastId, and only when that load returned
        // items, so an empty feed never shows the card by itself.
        if (lastId == null && mShowChannelSelect && !list.isEmpty()) {
            list.add(0, new ChannelSelectModel());
        }
        return list;
    }

    /**
     * Puts a native ad slot after every cloud_ad_home_banner_show_interval news, counted across
     * the pages loaded so far (slot 0 never is one).
     */
    private void initNativeAd(List<NewsBeeItemModel> list) {
        // Page 0 starts the ad count again, so a refresh places ads as it did on the first load.
        if (getPageIndex() == 0) {
            totalAdNum = 0;
        }
        // This assumes every earlier page held exactly PAGE_SIZE news, so that page 2 starts at
        // overall position 40.
        int startIndex = getPageIndex() * PAGE_SIZE;
        long interval = RemoteConfigHolder.getRemoteConfig().getLong("cloud_ad_home_banner_show_interval");
        int size = list.size();
        int inserted = 0;
        for (int i = 0; i < size; i++) {
            int pos = i + startIndex + totalAdNum;
            // With an interval of 5, slots 5, 11, 17 and so on are ads. On page 0, news item 5
            // lands on slot 5, so an ad goes in front of it at index 5 and the count becomes 1.
            // News item 10 then lands on slot 11 and gets an ad at index 11, so every five news
            // are followed by one ad.
            if (pos != 0 && (pos + 1) % (interval + 1) == 0L) {
                // Adding inserted to i accounts for the ads already put into this list, which move
                // the later items along.
                list.add(i + inserted, new NativeAdModel("AD_PLACEMENT_ID"));
                totalAdNum++;
                inserted++;
            }
        }
    }

    @Override
    public boolean checkValidResponse(List<NewsBeeItemModel> newsModels) {
        return newsModels != null && !newsModels.isEmpty();
    }

    @Override
    public boolean checkHasMore(List<NewsBeeItemModel> newsModels) {
        return mHasNext;
    }

    @Override
    public int getLoadedCount(List<NewsBeeItemModel> newsModels) {
        return newsModels == null ? 0 : newsModels.size();
    }

    @Override
    public void updateAdapterData(CommonPageAdapter<NewsBeeItemModel> adapter, List<NewsBeeItemModel> newsModels,
                                  boolean isForce, boolean hasMore) {
        // How the new page is merged is decided by the adapter's updateDataAndNotify, which is
        // passed isForce. hasMore is not passed on.
        adapter.updateDataAndNotify(newsModels, isForce);
    }

    @Override
    public void onPtrBegin() {
        // The list is cleared first, so the refreshed first page replaces it.
        mAdapter.clearData();
        super.onPtrBegin();
    }

    /**
     * An article opens in the detail screen and goes into the reading history; ads and the
     * channel card handle their own taps.
     */
    @Override
    public void onItemClick(BaseRecyclerViewHolder<NewsBeeItemModel> holder, NewsBeeItemModel item) {
        // Only NewsModel items are opened. Ads and the channel card are skipped here.
        if (!(item instanceof NewsModel)) {
            return;
        }
        NewsModel model = (NewsModel) item;
        HashMap<String, String> map = ParamBuilder.mapOf("pve_cur", "/home/content_tab/content");
        map.put("item_tabname", mNewsClassifyName);
        map.put("item_id", String.valueOf(model.getId()));
        EventCollector.collect(requireContext(), "click_ve", map);

        NewsHistory history = new NewsHistory();
        history.id = model.getId();
        history.newId = String.valueOf(model.getId());
        history.headImg = model.getCover();
        history.detailUrl = model.getLink();
        history.title = model.getTitle();
        history.publishedTime = model.getReleaseTime();
        history.channel = model.getSource();
        history.playTime = System.currentTimeMillis();
        // The history row is written on the database executor, and no completion callback is
        // given, so opening the article does not wait for the write.
        DatabaseExecutors.InstanceHolder.instance.executor.execute(
                new InsertRunnable(NewsHistoryStore.Holder.INSTANCE, history, null));

        Bundle bundle = new Bundle();
        bundle.putString("web_title", model.getTitle());
        bundle.putString("pve_pre", "/home/x/x");
        bundle.putString("news_id", String.valueOf(model.getId()));
        bundle.putInt("is_agree", model.getIsAgree());
        bundle.putInt("is_agree_count", model.getAgreeNum());
        bundle.putInt("share_count", model.getShareNum());
        bundle.putInt("comment_count", model.getCommentsNum());
        // The adapter position is passed along so that the caller can find this row again, for
        // example to update its like or comment counts.
        bundle.putInt("pos", holder.getAdapterPosition());
        Analytics.openLink(requireActivity(), model.getLink(), bundle);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Both the view and the layout manager are checked before use, because either can
                // still be missing when a scroll state change arrives.
                if (mOneKeyView == null || layoutManager == null) {
                    return;
                }
                // The back-to-top view appears once the fourth item or a later one is first visible.
                if (layoutManager.findFirstVisibleItemPosition() >= 3) {
                    oneKeyUpShowed = true;
                    mOneKeyView.setVisibility(View.VISIBLE);
                    // The note, the saved flag and the timer happen only the first time ever. The
                    // timer runs OneKeyTimerTask every second, starting after one second.
                    if (!hasShowOneKeyUp) {
                        hasShowOneKeyUp = true;
                        requireContext().getSharedPreferences(SETTINGS, Context.MODE_PRIVATE).edit()
                                .putBoolean("has_show_one_key_up", true).apply();
                        mTimer = new Timer();
                        mTimer.schedule(new OneKeyTimerTask(NewsTabFragment.this), 1000, 1000);
                    }
                } else {
                    // INVISIBLE, not GONE, keeps the view's space and layout, so showing it again
                    // does not cause a relayout.
                    oneKeyUpShowed = false;
                    mOneKeyView.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Reading the feed: HomeFragment starts or keeps the reading ticker and daily reading.
                ListenerRegistry.Holder.INSTANCE.notifyChange(dy, "HomeFragment");
            }
        });
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The base class's root view must be a FrameLayout, because the back-to-top view is added
        // to it through a cast.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        hasShowOneKeyUp = requireContext().getSharedPreferences(SETTINGS, Context.MODE_PRIVATE)
                .getBoolean("has_show_one_key_up", false);
        mOneKeyView = new OneKeyUpView(requireActivity(), new OneKeyClickHandler(this));
        mOneKeyView.setVisibility(View.INVISIBLE);
        // The note appears only until the back-to-top view has been shown once. The preference set
        // in the scroll handler records that.
        if (!hasShowOneKeyUp) {
            mOneKeyView.changeNoteVisable();
        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.BOTTOM | android.view.Gravity.END);
        ((FrameLayout) view).addView(mOneKeyView, params);
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hidden with GONE while the page is paused. The next change in scroll state sets it back
        // to VISIBLE or INVISIBLE.
        hideOnekeyView();
    }

    public void hideOnekeyView() {
        if (mOneKeyView != null && mOneKeyView.getVisibility() == View.VISIBLE) {
            mOneKeyView.setVisibility(View.GONE);
        }
    }
}
