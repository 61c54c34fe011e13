package com.talnero.base.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.talnero.base.adapter.CommonPageAdapter;
import com.talnero.base.holder.BaseRecyclerViewHolder;
import com.talnero.base.widget.pulltorefresh.PullToRefreshLayout;
import com.talnero.base.widget.pulltorefresh.RefreshLoadingIcon;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import cache.CacheStrategy;
import impression.ImpressionTracker;
import loader.DataLoader;

/**
 * A paged list of items of type T, loaded page by page (R is one page's answer). The first page
 * comes from loadLocal, then loadNet(null); scrolling to the end loads the next page with
 * loadNet(getLastId()) while checkHasMore says there is one, and pulling the list down loads the
 * first page again. An empty first page shows getEmptyLayoutId(), a failed one getErrorLayoutId().
 */
public abstract class BaseRequestListFragment<T, R> extends BaseFragment {

    private static final ExecutorService LOADER = Executors.newCachedThreadPool();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public RecyclerView mRecyclerView;
    public CommonPageAdapter<T> mAdapter;
    public View pageLoadingView;
    protected PullToRefreshLayout mPullToRefreshLayout;
    private ViewGroup mStateContainer;
    protected int pageIndex;
    private boolean mLoading;
    private boolean mHasMore = true;
    private int mRequestId;

    public abstract CommonPageAdapter<T> createAdapter();

    public abstract R loadNet(@Nullable String lastId) throws Exception;

    public abstract boolean checkValidResponse(R response);

    public abstract boolean checkHasMore(R response);

    public abstract int getLoadedCount(R response);

    /** Puts a loaded page into the adapter: replacing its data when isForce, appending otherwise. */
    public abstract void updateAdapterData(CommonPageAdapter<T> adapter, R response, boolean isForce, boolean hasMore);

    public R loadLocal() throws Exception {
        return null;
    }

    /** How the pages are kept under key on the device; null keeps none (loadLocal then gives the page). */
    public CacheStrategy createCacheStrategy(String key) {
        return null;
    }

    /** Whether a page from loadLocal is of no use and the list waits for the net. */
    public boolean isLocalDataInvalid(R local) {
        return !checkValidResponse(local);
    }

    /** Hands the local page to callback; false when there is none. */
    public boolean loadLocalData(DataLoader.Callback<R> callback) {
        try {
            R local = loadLocal();
            if (local != null && !isLocalDataInvalid(local)) {
                callback.onLoaded(local);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /** Whether the list keeps a footer under its last page. */
    public boolean showFooter() {
        return false;
    }

    /** Whether the first page loads as soon as the view is made; otherwise only on request. */
    public boolean shouldLoadDataForFirstEnter() {
        return true;
    }

    /** Called once the list is set up, for a subclass to style it. */
    public void onInitRecyclerViewEx(RecyclerView recyclerView) {
    }

    /** What loadNet gets for a next page; null is kept for the first page. */
    public String getLastId() {
        return "";
    }

    public int getEmptyLayoutId() {
        return 0;
    }

    public int getErrorLayoutId() {
        return 0;
    }

    public String getLoadingText() {
        return null;
    }

    public RefreshLoadingIcon getRefreshLoadingIcon() {
        return null;
    }

    public boolean isEnablePullRefresh() {
        return true;
    }

    public CommonPageAdapter<T> getAdapter() {
        return mAdapter;
    }

    public RequestManager getRequestManager() {
        return Glide.with(this);
    }

    public ImpressionTracker getImpressionTracker() {
        return new ImpressionTracker();
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void resetPageIndex() {
        pageIndex = 0;
    }

    @Override
    public int getContentViewLayout() {
        return com.telvolor.dailynews.R.layout.base_request_list_fragment;
    }

    @Override
    public void initView(View view) {
        mRecyclerView = view.findViewById(com.telvolor.dailynews.R.id.recycler_view);
        pageLoadingView = view.findViewById(com.telvolor.dailynews.R.id.page_loading);
        mStateContainer = view.findViewById(com.telvolor.dailynews.R.id.state_container);
        mPullToRefreshLayout = view.findViewById(com.telvolor.dailynews.R.id.pull_to_refresh);
        TextView loadingText = view.findViewById(com.telvolor.dailynews.R.id.loading_text);
        if (getLoadingText() != null) {
            loadingText.setText(getLoadingText());
        }
        mAdapter = createAdapter();
        mAdapter.setOnItemClickListener(this::onItemClick);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (manager != null && manager.findLastVisibleItemPosition() >= mAdapter.getItemCount() - 1
                        && mAdapter.getItemCount() > 0 && mHasMore && !mLoading) {
                    loadNetData(getLastId());
                }
            }
        });
        mPullToRefreshLayout.setEnabled(isEnablePullRefresh());
        mPullToRefreshLayout.setRefreshLoadingIcon(getRefreshLoadingIcon());
        mPullToRefreshLayout.setOnRefreshListener(this::onPtrBegin);
        onInitRecyclerViewEx(mRecyclerView);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (shouldLoadDataForFirstEnter()) {
            loadDataForFirstTime();
        }
    }

    public void loadDataForFirstTime() {
        loadLocalData(local -> updateAdapterData(mAdapter, local, true, false));
        showProgressBar(mAdapter.getItemCount() == 0);
        loadNetData(null);
    }

    /** Loads the first page from the net, showing the loading view unless a pull started it. */
    public void loadNetDataForFirstPage(boolean isPull) {
        showProgressBar(!isPull);
        loadNetData(null);
    }

    /** Drops the answers of the requests still running, so that a new load can start at once. */
    public void clearAllRequestTask() {
        mRequestId++;
        mLoading = false;
    }

    /** Called when the list is pulled down far enough: loads the first page again. */
    public void onPtrBegin() {
        loadNetData(null);
    }

    public void onItemClick(BaseRecyclerViewHolder<T> holder, T item) {
    }

    /** Loads a page in the background: the first page when lastId is null, the next one otherwise. */
    public boolean loadNetData(String lastId) {
        if (mLoading) {
            return false;
        }
        mLoading = true;
        final boolean refresh = lastId == null;
        final int requestId = mRequestId;
        if (refresh) {
            pageIndex = 0;
        }
        LOADER.execute(() -> {
            R response = null;
            Exception error = null;
            try {
                response = loadNet(lastId);
            } catch (Exception e) {
                error = e;
            }
            final R result = response;
            final Exception failure = error;
            mainHandler.post(() -> {
                if (requestId == mRequestId) {
                    onNetLoaded(result, failure, refresh);
                }
            });
        });
        return true;
    }

    private void onNetLoaded(R response, Exception error, boolean refresh) {
        mLoading = false;
        if (!isAdded() || getView() == null) {
            return;
        }
        showProgressBar(false);
        if (mPullToRefreshLayout.isRefreshing()) {
            mPullToRefreshLayout.refreshComplete();
        }
        if (error == null && checkValidResponse(response)) {
            pageIndex++;
            mHasMore = checkHasMore(response);
            updateAdapterData(mAdapter, response, refresh, mHasMore);
            showState(0);
        } else if (error == null) {
            mHasMore = false;
            if (mAdapter.getItemCount() == 0) {
                showState(getEmptyLayoutId());
            }
        } else if (mAdapter.getItemCount() == 0) {
            showState(getErrorLayoutId());
            onNetworkErrorShow();
        }
    }

    public void onNetworkErrorShow() {
    }

    public void showProgressBar(boolean show) {
        pageLoadingView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /** Shows the given layout over the list, or only the list for 0. */
    private void showState(int layoutId) {
        mStateContainer.removeAllViews();
        if (layoutId != 0) {
            LayoutInflater.from(getContext()).inflate(layoutId, mStateContainer, true);
        }
        mStateContainer.setVisibility(layoutId != 0 ? View.VISIBLE : View.GONE);
    }
}
