/*
 * Shows the locally stored reading history as a single non-paged list and drives its edit mode.
 * loadNet first deletes every row outside the 50 with the latest playTime, then reads the
 * remaining rows newest first and maps each NewsHistory to a NewsModel. The state field decides
 * whether an item tap toggles a checkbox (edit) or opens the article (common). Selection counts
 * reach HistoryActivity through a cast of the SelectCountListener. Results returned from the
 * detail screen update one row's counters, taken from the intent extras or from values left in
 * AppContextHolder.
 */
package com.telvolor.dailynews.business.history;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.room.RoomSQLiteQuery;

import app.AppContextHolder;

import com.telvolor.dailynews.business.database.DatabaseExecutors;
import com.telvolor.dailynews.business.database.NewsHistoryStore;
import com.telvolor.dailynews.business.database.DeleteListRunnable;
import com.telvolor.dailynews.business.database.NewsHistory;
import com.telvolor.dailynews.business.database.NewsHistoryDatabase;
import com.telvolor.dailynews.business.database.PlayHistoryDao;
import com.telvolor.dailynews.business.database.PlayHistoryDaoImpl;
import com.telvolor.dailynews.business.model.NewsModel;
import com.talnero.base.adapter.CommonPageAdapter;
import com.talnero.base.fragment.BaseRequestListFragment;
import com.talnero.base.holder.BaseRecyclerViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import navigation.Analytics;
import params.ParamBuilder;
import com.telvolor.dailynews.R;

public class HistoryFragment extends BaseRequestListFragment<NewsModel, List<NewsModel>> {

    private List<NewsModel> modelList;
    private HistoryNewsAdapter adapter;
    /**
     * Here edit is 0 and common is 1, the reverse of the action bar's mode numbers, so the two
     * must not be compared directly.
     */
    private final int STATE_EDIT = 0;
    private final int STATE_COMMON = 1;
    /**
     * Starts in common state, so taps open articles until setEdit is called.
     */
    private int state = STATE_COMMON;
    private SelectCountChangedListener selectCountChangedListener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public CommonPageAdapter<NewsModel> createAdapter() {
        // Kept in a field because setEdit, setCommon, selectAll, selectNone and getSelectItems all
        // act on this adapter, so they rely on createAdapter having run first.
        adapter = new HistoryNewsAdapter(getContext(),
                getRequestManager(), getImpressionTracker());
        return adapter;
    }

    @Override
    public void updateAdapterData(CommonPageAdapter<NewsModel> adapter,
                                  List<NewsModel> items, boolean isRefresh, boolean isLoadMore) {
        adapter.updateDataAndNotify(items, isRefresh);
    }

    @Override
    public boolean checkValidResponse(List<NewsModel> list) {
        // A null or empty history is reported as an invalid response.
        return list != null && !list.isEmpty();
    }

    @Override
    public boolean checkHasMore(List<NewsModel> list) {
        // History is read in one pass, so another page is never requested. The null last id below
        // fits this.
        return false;
    }

    @Override
    public int getLoadedCount(List<NewsModel> list) {
        return list != null ? list.size() : 0;
    }

    @Nullable
    @Override
    public String getLastId() {
        return null;
    }

    /**
     * Copies only the display and counter fields. id, playTime, isTop and isBigImg are not carried
     * over, so newId is the model's only link back to the stored row.
     */
    private NewsModel getNewsModel(NewsHistory newsHistory) {
        NewsModel newsModel = new NewsModel();
        newsModel.setCover(newsHistory.headImg);
        newsModel.setNewId(newsHistory.newId);
        newsModel.setLink(newsHistory.detailUrl);
        newsModel.setReleaseTime(newsHistory.publishedTime);
        newsModel.setTitle(newsHistory.title);
        newsModel.setSource(newsHistory.channel);
        newsModel.setAgreeNum(newsHistory.agreeNum);
        newsModel.setIsAgree(newsHistory.isAgree);
        newsModel.setCommentsNum(newsHistory.commentsNum);
        newsModel.setShareNum(newsHistory.shareNum);
        return newsModel;
    }

    /**
     * Hides the checkboxes and clears every check. State must go back to common so that
     * onItemClick opens articles again.
     */
    public void setCommon() {
        state = STATE_COMMON;
        adapter.setIsSelect(false);
        adapter.selectNone();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A missing intent or a pos extra of -1 means no position came back, so the values stored
        // in AppContextHolder are tried instead.
        int pos = data != null ? data.getIntExtra("pos", -1) : -1;
        if (pos != -1) {
            // Only the comment count is copied from the intent extras. pos indexes the adapter
            // data directly.
            int commentCount = data.getIntExtra("comment_count", 0);
            if (getAdapter().getData() != null && getAdapter().getData().size() > 0) {
                NewsModel model = getAdapter().getData().get(pos);
                model.setCommentsNum(commentCount);
                getAdapter().updateItemAndNotify(model, pos);
            }
        } else {
            try {
                // Each stored value is unboxed by a cast, and any exception thrown in this block
                // is swallowed by the empty catch below.
                pos = (int) AppContextHolder.get("detail_pos");
                // A negative stored position skips the update and leaves all keys in place.
                if (pos >= 0) {
                    int commentCount = (int) AppContextHolder.get("comment_count");
                    int isAgree = (int) AppContextHolder.get("detail_isAgree");
                    int shareCount = (int) AppContextHolder.get("detail_share_count");
                    int likeCount = (int) AppContextHolder.get("detail_like_count");
                    if (getAdapter().getData() != null && getAdapter().getData().size() > 0) {
                        NewsModel model = getAdapter().getData().get(pos);
                        model.setCommentsNum(commentCount);
                        model.setIsAgree(isAgree);
                        model.setAgreeNum(likeCount);
                        model.setShareNum(shareCount);
                        getAdapter().updateItemAndNotify(model, pos);
                    }
                    // Removing detail_pos stops a later result from reapplying the same values.
                    // The share and like count keys are not removed here.
                    AppContextHolder.remove("detail_pos");
                    AppContextHolder.remove("detail_isAgree");
                    AppContextHolder.remove("comment_count");
                }
            } catch (Exception e) {

            }
        }
    }

    @Override
    public List<NewsModel> loadLocal() throws Exception {
        // No cached load. All data comes from loadNet, which reads the local database.
        return null;
    }

    @Override
    public String getLoadingText() {
        return "load...";
    }

    @Override
    public boolean isEnablePullRefresh() {
        return false;
    }

    @Override
    public int getErrorLayoutId() {
        return super.getErrorLayoutId();
    }

    @Override
    public int getContentViewLayout() {
        return super.getContentViewLayout();
    }

    @Override
    public int getEmptyLayoutId() {
        return R.layout.history_empty;
    }

    /**
     * Existing checks are not cleared. The checkboxes appear with whatever isChecked flags the
     * models already carry.
     */
    public void setEdit() {
        state = STATE_EDIT;
        adapter.setIsSelect(true);
    }

    /**
     * getSelectIds removes the checked items from the adapter immediately and returns their ids
     * parsed from newId. The database delete then runs on the shared executor, and only when the
     * store captured a context. The completion callback does nothing, so the list is not reloaded
     * afterwards.
     */
    public void deleteDataList() {
        NewsHistoryStore helper = NewsHistoryStore.Holder.INSTANCE;
        List<Long> selectIds = adapter.getSelectIds();
        DeleteCompleteCallback callback = new DeleteCompleteCallback();
        if (helper.context != null) {
            DatabaseExecutors.InstanceHolder.instance.executor.execute(new DeleteListRunnable(helper, selectIds, callback));
        }
    }

    @Override
    public List<NewsModel> loadNet(@Nullable String s) throws Exception {
        // A fresh list on each load, so earlier results are not appended to.
        modelList = new ArrayList<>();
        Context context = NewsHistoryStore.Holder.INSTANCE.context;
        ArrayList<NewsHistory> newsHistoryList = null;
        if (context != null) {
            // Drop every entry that is not among the 50 most recently read ones
            PlayHistoryDaoImpl playHistoryDao = (PlayHistoryDaoImpl) NewsHistoryDatabase.getDatabase(context).getPlayHistoryDao();
            // Selects every id outside the 50 rows with the highest playTime. For example, with 53
            // rows this returns the ids of the 3 oldest reads.
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT id FROM NewsHistory WHERE id NOT IN (SELECT t.id FROM (SELECT id FROM NewsHistory ORDER BY playTime DESC LIMIT 50)t)",
                    0);
            Cursor cursor = playHistoryDao.__db.query(query);
            ArrayList<Long> expiredIds;
            // The cursor is closed and the query released in finally, even when reading a row
            // throws.
            try {
                expiredIds = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    expiredIds.add(cursor.isNull(0) ? null : Long.valueOf(cursor.getLong(0)));
                }
            } finally {
                cursor.close();
                query.release();
            }
            // Expired rows are deleted one at a time before the full read, so the list below
            // reflects the trimmed table.
            if (expiredIds.size() > 0) {
                PlayHistoryDao historyDao = NewsHistoryDatabase.getDatabase(context).getPlayHistoryDao();
                for (Long id : expiredIds) {
                    ((PlayHistoryDaoImpl) historyDao).deleteById(id);
                }
            }
            PlayHistoryDaoImpl allHistoryDao = (PlayHistoryDaoImpl) NewsHistoryDatabase.getDatabase(context).getPlayHistoryDao();
            // Reads every column, newest read first, and the list is shown in this order.
            RoomSQLiteQuery allQuery = RoomSQLiteQuery.acquire("SELECT * FROM NewsHistory ORDER BY playTime DESC", 0);
            Cursor allCursor = allHistoryDao.__db.query(allQuery);
            try {
                // Column indexes are resolved by name once, before the loop. A missing column
                // makes getColumnIndexOrThrow throw IllegalArgumentException.
                int idIndex = allCursor.getColumnIndexOrThrow("id");
                int newIdIndex = allCursor.getColumnIndexOrThrow("new_id");
                int headImgIndex = allCursor.getColumnIndexOrThrow("headImg");
                int publishedTimeIndex = allCursor.getColumnIndexOrThrow("publishedTime");
                int channelIndex = allCursor.getColumnIndexOrThrow("channel");
                int detailUrlIndex = allCursor.getColumnIndexOrThrow("detailUrl");
                int titleIndex = allCursor.getColumnIndexOrThrow("title");
                int playTimeIndex = allCursor.getColumnIndexOrThrow("playTime");
                int isTopIndex = allCursor.getColumnIndexOrThrow("isTop");
                int isAgreeIndex = allCursor.getColumnIndexOrThrow("isAgree");
                int agreeNumIndex = allCursor.getColumnIndexOrThrow("agreeNum");
                int commentsNumIndex = allCursor.getColumnIndexOrThrow("commentsNum");
                int shareNumIndex = allCursor.getColumnIndexOrThrow("shareNum");
                int isBigImgIndex = allCursor.getColumnIndexOrThrow("isBigImg");
                newsHistoryList = new ArrayList<>(allCursor.getCount());
                while (allCursor.moveToNext()) {
                    NewsHistory newsHistory = new NewsHistory();
                    newsHistory.id = allCursor.getLong(idIndex);
                    newsHistory.newId = allCursor.getString(newIdIndex);
                    newsHistory.headImg = allCursor.getString(headImgIndex);
                    newsHistory.publishedTime = allCursor.getLong(publishedTimeIndex);
                    newsHistory.channel = allCursor.getString(channelIndex);
                    newsHistory.detailUrl = allCursor.getString(detailUrlIndex);
                    newsHistory.title = allCursor.getString(titleIndex);
                    newsHistory.playTime = allCursor.getLong(playTimeIndex);
                    newsHistory.isTop = allCursor.getInt(isTopIndex);
                    newsHistory.isAgree = allCursor.getInt(isAgreeIndex);
                    newsHistory.agreeNum = allCursor.getInt(agreeNumIndex);
                    newsHistory.commentsNum = allCursor.getInt(commentsNumIndex);
                    newsHistory.shareNum = allCursor.getInt(shareNumIndex);
                    // The flag is stored as an integer, and any non-zero value reads as true.
                    newsHistory.isBigImg = allCursor.getInt(isBigImgIndex) != 0;
                    newsHistoryList.add(newsHistory);
                }
            } finally {
                allCursor.close();
                allQuery.release();
            }
        }
        // Each row is converted to a NewsModel in query order.
        for (NewsHistory newsHistory : newsHistoryList) {
            modelList.add(getNewsModel(newsHistory));
        }
        return modelList;
    }

    public void selectAll() {
        adapter.selectAll();
    }

    public void selectNone() {
        adapter.selectNone();
    }

    @Override
    public void onItemClick(BaseRecyclerViewHolder<NewsModel> baseRecyclerViewHolder, NewsModel newsModel) {
        super.onItemClick(baseRecyclerViewHolder, newsModel);
        // A null model is ignored after the base class has handled the click.
        if (null == newsModel) {
            return;
        }
        // In edit mode a tap only toggles the check and redraws that row. Navigation happens only
        // in common state.
        if (state == STATE_EDIT) {
            newsModel.setChecked(!newsModel.isChecked());
            adapter.notifyItemChanged(baseRecyclerViewHolder.getLayoutPosition());
            // The listener must be the activity's SelectCountListener. Its activity's title and
            // delete button are refreshed from a fresh count of checked items.
            HistoryActivity activity = ((HistoryActivity.SelectCountListener) selectCountChangedListener).activity;
            activity.actionbar.setTitle(String.format(activity.temp,
                    activity.historyFragment.getSelectItems()));
            activity.setDeleteEnable(activity.historyFragment.getSelectItems() != 0);
        } else if (state == STATE_COMMON) {
            String clickUrl = newsModel.getLink();
            // Rows without a link do nothing when tapped.
            if (TextUtils.isEmpty(clickUrl))
                return;
            HashMap map = ParamBuilder.build(
                    "web_title", " ", "pve_pre", "/me/history/x");
            map.put("comment_count", newsModel.getCommentsNum());
            map.put("share_count", newsModel.getShareNum());
            map.put("is_agree", newsModel.getIsAgree());
            map.put("pos", baseRecyclerViewHolder.getAdapterPosition());
            map.put("news_id", newsModel.getNewId());
            // The pos and comment_count keys match the extras onActivityResult reads when the
            // detail screen returns.
            Bundle bundle = new Bundle();
            bundle.putString("web_title", " ");
            bundle.putString("pve_pre", "/home/x/x");
            bundle.putInt("comment_count", newsModel.getCommentsNum());
            bundle.putInt("share_count", newsModel.getShareNum());
            bundle.putInt("is_agree_count", newsModel.getAgreeNum());
            bundle.putInt("pos", baseRecyclerViewHolder.getAdapterPosition());
            bundle.putString("news_id", String.valueOf(newsModel.getNewId()));
            bundle.putInt("is_agree", newsModel.getIsAgree());
            // The hosting activity is cast to HistoryActivity, so this fragment expects to live
            // only in that activity.
            Analytics.openLink((HistoryActivity) requireActivity(), clickUrl, bundle);
        }
    }

    /**
     * Counts checked models by scanning all adapter data. For example, 3 of 10 checked gives 3,
     * which the activity formats into its title.
     */
    public int getSelectItems() {
        int count = 0;
        List<NewsModel> list = adapter.getData();
        for (NewsModel model : list) {
            if (model.isChecked()) {
                count++;
            }
        }
        return count;
    }

    public void setSelectCountChangedListener(SelectCountChangedListener selectCountChangedListener) {
        this.selectCountChangedListener = selectCountChangedListener;
    }

    /**
     * Marker interface with no methods. Callers cast it to HistoryActivity.SelectCountListener to
     * reach the activity.
     */
    public interface SelectCountChangedListener {
    }
}
