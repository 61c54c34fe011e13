/*
 * Paged comment list for one news item, built on BaseRequestListFragment: the base class drives
 * loading, and loadNet fetches one page at a time from NewsApi.getCommentList. Each response sets
 * mHasNext, which checkHasMore then reports so the base class knows whether another page exists.
 * The total comment count from every response is posted to the main thread and pushed into the
 * host activity. loadLocal supplies nothing, so list content comes from the network requests.
 */
package com.telvolor.dailynews.business.comment;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.example.framework_login.account.AccountManager;
import com.google.common.collect.i1_2;
import com.telvolor.dailynews.base.widget.RefreshView;
import com.telvolor.dailynews.business.model.CommenListModels;
import com.telvolor.dailynews.business.model.CommentItemModel;
import com.telvolor.dailynews.business.net.NewsApi;
import com.telvolor.dailynews.business.net.NewsNetFacade;
import com.talnero.base.adapter.CommonPageAdapter;
import com.talnero.base.fragment.BaseRequestListFragment;
import com.talnero.base.widget.pulltorefresh.RefreshLoadingIcon;
import com.talnero.net.rmframework.client.MobileClientException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import cache.CacheStrategy;

import loader.DataLoader;

import service.ServiceLocator;

import sg.bigo.ads.R;

import task.TaskRunner;

public class CommentListFragment extends BaseRequestListFragment<CommentItemModel, List<CommentItemModel>> {
    /**
     * Set from the base class page index at the start of each loadNet; the request itself reads
     * getPageIndex() again.
     */
    private int pageindex = 0;
    /**
     * Whether the server reported more pages after the last non-empty response; false before the
     * first load and after any empty page.
     */
    private boolean mHasNext = false;

    /**
     * News id sent as the newsId parameter on every page request.
     */
    private final String newId;

    public CommentListFragment(String newId) {
        super();
        this.newId = newId;
    }

    @Override
    public int getEmptyLayoutId() {
        return R.layout.rep_view_empty;
    }

    @Override
    public int getErrorLayoutId() {
        return R.layout.rep_view_error;
    }

    @Override
    public CacheStrategy createCacheStrategy(String key) {
        return new i1_2();
    }

    @Nullable
    @Override
    public String getLastId() {
        // Fixed value, the same whichever news item is shown.
        return "list";
    }

    @Override
    public RefreshLoadingIcon getRefreshLoadingIcon() {
        return new RefreshView(getActivity());
    }

    @Override
    public String getLoadingText() {
        return "loading...";
    }

    @Override
    public CommonPageAdapter<CommentItemModel> createAdapter() {
        return new CommentAdapter(requireContext());
    }

    @Override
    public void onInitRecyclerViewEx(RecyclerView recyclerView) {
        super.onInitRecyclerViewEx(recyclerView);
        recyclerView.setBackgroundColor(getResources().getColor(R.color.white));
    }

    @Override
    public boolean showFooter() {
        return true;
    }

    @Override
    public List<CommentItemModel> loadLocal() throws Exception {
        return null;
    }

    @Override
    public void loadDataForFirstTime() {
        clearAllRequestTask();
        super.loadDataForFirstTime();
    }

    @Override
    public void clearAllRequestTask() {
        super.clearAllRequestTask();
    }

    @Override
    public boolean loadLocalData(DataLoader.Callback<List<CommentItemModel>> callback) {
        return super.loadLocalData(callback);
    }

    @Override
    public boolean loadNetData(String key) {
        return super.loadNetData(key);
    }


    @Override
    public void updateAdapterData(CommonPageAdapter<CommentItemModel> adapter, List<CommentItemModel> list, boolean isLocalData, boolean toast) {
        // The toast flag is not used; the adapter receives the list and the local-data flag.
        adapter.updateDataAndNotify(list, isLocalData);
    }

    @Override
    public void onNetworkErrorShow() {
        super.onNetworkErrorShow();
    }

    @Override
    public boolean checkHasMore(List<CommentItemModel> list) {
        // Ignores the list and answers from mHasNext, which loadNet set while producing that same
        // list.
        return mHasNext;
    }

    @Override
    public boolean checkValidResponse(List<CommentItemModel> list) {
        // Null or empty lists count as invalid, so the empty list loadNet returns when a page has
        // no data is not taken as a valid response.
        return list != null && list.size() != 0;
    }

    @Override
    public int getLoadedCount(List<CommentItemModel> itemList) {
        // An empty list yields 0 by either path, so the result is always the list size.
        if (itemList.size() > 0) {
            return itemList.size();
        }

        return 0;
    }

    @Override
    public boolean isLocalDataInvalid(List<CommentItemModel> itemList) {
        return super.isLocalDataInvalid(itemList);
    }

    @Override
    public List<CommentItemModel> loadNet(String loadType) throws Exception {
        pageindex = getPageIndex();
        HashMap<String, Object> params = new HashMap<>();
        params.put("newsId", newId);
        // Server pages start at 1 while the base index starts at 0: with index 0, 0 + 1 = 1 is
        // computed first and then + "" gives "1".
        params.put("page",  getPageIndex() + 1 + "");
        // Page size goes in as an Integer while the other values are strings, which the
        // Object-typed map allows.
        params.put("size", 20);
        params.put("uid", AccountManager.getUserId());
        int nId = NewsNetFacade.defaultCode;

        NewsApi serviceApi = ServiceLocator.getInstance().get(NewsApi.class);
        // A missing service registration ends the load with error code -1005 before any request is
        // sent.
        if (serviceApi == null) {
            throw new MobileClientException(-1005, "newslist is null!");
        }
        CommenListModels uResult = serviceApi.getCommentList(params);
        // Total is read before the list check, so the activity's count is updated even when this
        // page comes back empty.
        int count = uResult.getTotal();
        // The count goes to the main thread because it updates the activity's UI. The host must be
        // a CommentListActivity, or the cast throws; a fragment that has left its screen by then
        // skips it.
        TaskRunner.runOnMainThread(new TaskRunner.AsyncCallback() {
            @Override
            public final void callback(Exception exception) {
                if (isAdded()) {
                    ((CommentListActivity) requireActivity()).updateCommentNum(count);
                }
            }
        });
        // Null or empty data ends paging: mHasNext goes false and an empty list is returned rather
        // than null.
        if (uResult.getListData() != null && uResult.getListData().size() > 0) {
            ArrayList<CommentItemModel> itemList = uResult.getListData();
            mHasNext = uResult.isHasNext();
            return itemList;
        }
        mHasNext = false;
        return new ArrayList<CommentItemModel>();
    }

}
