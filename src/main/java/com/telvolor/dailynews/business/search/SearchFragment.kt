/*
 * Runs a paged keyword search for news and shows the results through a NewsItemAdapter on top of
 * BaseRequestListFragment. Nothing loads on entry. doSearch stores the key, clears the list and
 * asks the base class for the first page, which calls loadNet to send page, size, keyword and user
 * id to NewsNetFacade.getNewsList. Each request logs whether it found results, and tapping a news
 * item logs the click, saves it in reading history and opens its detail page. When scrolling
 * stops, the fully visible items are reported as shown.
 */
package com.telvolor.dailynews.business.search

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics.EventCollector
import task.TaskRunner
import com.example.framework_login.account.AccountManager
import com.telvolor.dailynews.R
import com.telvolor.dailynews.base.widget.RefreshView
import com.telvolor.dailynews.business.database.DatabaseExecutors
import com.telvolor.dailynews.business.database.InsertRunnable
import com.telvolor.dailynews.business.database.NewsHistory
import com.telvolor.dailynews.business.database.NewsHistoryStore
import com.telvolor.dailynews.business.home.NewsItemAdapter
import com.telvolor.dailynews.business.model.NewsBeeItemModel
import com.telvolor.dailynews.business.model.NewsModel
import com.telvolor.dailynews.business.net.NewsNetFacade
import com.talnero.base.adapter.CommonPageAdapter
import com.talnero.base.fragment.BaseRequestListFragment
import com.talnero.base.holder.BaseRecyclerViewHolder
import com.talnero.base.widget.pulltorefresh.LoadingIcon
import com.talnero.net.rmframework.client.MobileClientException
import web.Analytics
import util2.Logger

class SearchFragment : BaseRequestListFragment<NewsBeeItemModel, MutableList<NewsBeeItemModel>>(){
    /**
     * The keyword of the latest doSearch; it is null until the first search, and while it is null
     * or empty loadNet returns null without a request.
     */
    private var mCurrentSearchKey: String? = null
    var TAG = "SearchFragment"
    /**
     * Set from the response's isHasNext only when a page has results; checkHasMore returns it, so
     * an empty page keeps the previous value.
     */
    private var mHasNext = false
    override fun createAdapter(): CommonPageAdapter<NewsBeeItemModel> {
        return NewsItemAdapter(context,2,null)
    }

    fun doSearch(searchEditText: EditText) {
        mCurrentSearchKey = searchEditText.text.toString()
        // Old results are cleared and the key is handed to the adapter through setLabel before the
        // first page is requested; the keyboard is hidden last.
        adapter.clearData()
        (mAdapter as NewsItemAdapter).setLabel(mCurrentSearchKey)
        loadNetDataForFirstPage(false)
        resetPageIndex()
        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(searchEditText.getWindowToken(), 0)
    }

    /**
     * Logs one click_ve event per loadNet result under /search/search/x, with the keyword and
     * has_result set to yes or no.
     */
    private fun collectData(hasResult: Boolean) {
        val iContext: Context? = requireContext()
        val map = HashMap<String, String?>()
        if (iContext == null) {
            Logger.d("PlayItStatusHelper", "iContext is null")
        }
        map["pve_cur"] = "/search/search/x"
        map["item_search"] = mCurrentSearchKey
        map["has_result"] = if (hasResult) "yes" else "no"
        if (iContext != null && !TextUtils.isEmpty("click_ve")) {
            EventCollector.collect(iContext, "click_ve", map)
        } else {
            Logger.w("PlayItStatusHelper", "can't collect()")
        }
    }

    override fun checkHasMore(newsModels: MutableList<NewsBeeItemModel>?): Boolean {
        return mHasNext
    }

    override fun checkValidResponse(newsModels: MutableList<NewsBeeItemModel>?): Boolean {
        // A null or empty list is reported as invalid; loadNet returns null when there is no
        // keyword and an empty list when nothing matches.
        return newsModels != null && newsModels.size != 0
    }

    override fun getEmptyLayoutId(): Int = R.layout.web_empty_view

    /**
     * The base result is discarded and the web error layout is used.
     */
    override fun getErrorLayoutId(): Int {
        super.getErrorLayoutId()
        return R.layout.web_error_view
    }

    override fun getRefreshLoadingIcon(): LoadingIcon {
        return RefreshView(activity)
    }

    override fun loadLocal(): MutableList<NewsBeeItemModel>? {
        return null
    }

    override fun getLoadingText(): String {
        return "search..."
    }

    override fun isEnablePullRefresh(): Boolean {
        return false
    }

    @Throws(MobileClientException::class)
    override fun loadNet(lastId: String?): MutableList<NewsBeeItemModel>? {
        if(mCurrentSearchKey == null || mCurrentSearchKey == "") return null
        val params: HashMap<String?, String?> = HashMap()
        // The server page is one past the zero-based page index, so pageIndex 0 asks for page "1";
        // each request asks for 20 items.
        params["page"] = (pageIndex + 1).toString() + ""
        params["size"] = "20" + ""
        params["kw"] = mCurrentSearchKey
        params["uid"] = AccountManager.getUserId()
        val searchNews = NewsNetFacade.getNewsList(params)
        // Results are copied into a new ArrayList in response order; a null or empty response logs
        // has_result no and returns an empty list.
        return if (searchNews.newsModels != null && searchNews.newsModels.size > 0) {
            collectData(true)
            mHasNext = searchNews.isHasNext
            val list = ArrayList<NewsBeeItemModel>()
            for (temp in searchNews.newsModels) {
                list.add(temp)
            }
            list
        } else {
            collectData(false)
            ArrayList()
        }
    }
    /**
     * A fixed value; paging in loadNet goes by pageIndex rather than by this id.
     */
    override fun getLastId(): String {
        return "search"
    }

    override fun shouldLoadDataForFirstEnter(): Boolean {
        // The list stays empty on entry until doSearch requests the first page.
        return false
    }
    override fun getLoadedCount(newsModels: MutableList<NewsBeeItemModel>?): Int {
        // A null list counts as zero loaded items.
        return newsModels?.size?:0
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        (mAdapter as NewsItemAdapter).setLabel("")
    }

    override fun onItemClick(holder: BaseRecyclerViewHolder<NewsBeeItemModel>?, item: NewsBeeItemModel?) {
        super.onItemClick(holder, item)
        // Only items whose itemType is 0 are handled here, and those are cast to NewsModel; other
        // types get only the base class handling.
        if(item != null && item.itemType == 0) {
            val model = item as NewsModel
            val iContext: Context? = requireContext()
            val map = HashMap<String, String?>()
            if (iContext == null) {
                Logger.d("PlayItStatusHelper", "iContext is null")
            }
            map["pve_cur"] = "/search/search/content"
            // pve_pre comes from the hosting SearchActivity and is left out of the event when it
            // is null; this cast requires the fragment to sit inside SearchActivity.
            val pvePre = (activity as SearchActivity).pvePre
            if (pvePre == null) {
                Logger.d("PlayItStatusHelper", "pvePre is null")
            } else {
                map["pve_pre"] = pvePre
            }
            if (iContext != null && !TextUtils.isEmpty("click_ve")) {
                EventCollector.collect(iContext, "click_ve", map)
            } else {
                Logger.w("PlayItStatusHelper", "can't collect()")
            }
            // Store the opened article in the reading history
            var search = NewsHistoryStore.Holder.INSTANCE
            val nesHistory = getNesHistory(model)
            val onInserted = { _: Long -> }
            // The history row is written only when the store has a dao. playTime is wall-clock
            // time, and the insert runs on the io executor with the returned row id ignored.
            if (search.dao != null) {
                nesHistory!!.playTime = System.currentTimeMillis()
                DatabaseExecutors.InstanceHolder.instance.executor.execute(InsertRunnable(search, nesHistory, onInserted))
            }
            // Opens the article link with its title, comment count, adapter position and id; the
            // history insert above runs on another thread, so it may finish after this call.
            Analytics.openNewsDetail(getContext(), model.getLink(), hashMapOf<String, Any?>("web_title" to model.getTitle(),"pve_pre" to "/search/x/x","comment_count" to model.commentsNum,"pos" to holder!!.adapterPosition,"news_id" to model.id))
        }
    }
    /**
     * Removes the text from the first "style" up to, but not including, the first ">"; e.g. <p
     * style="a">Hi becomes <p >Hi. A ">" that comes before "style" also makes substring throw.
     */
    private fun deleteStyle(title: String): String {
        val styleContent = title.substring(title.indexOf("style"), title.indexOf(">"))
        return title.replace(styleContent, "")
    }

    /**
     * Maps a NewsModel to a history row, storing the id both as the numeric id and as the string
     * newId; a null item gives null.
     */
    private fun getNesHistory(item : NewsModel?):NewsHistory? {
        if(item == null) return null
        val newsHistory = NewsHistory()
        newsHistory.headImg = item.cover
        newsHistory.newId = item.id.toString()
        newsHistory.id = item.id
        newsHistory.detailUrl = item.link
        newsHistory.publishedTime = item.releaseTime
        // A title with no style attribute makes deleteStyle throw: the exception is logged and the
        // title is kept as it is.
        newsHistory.title = item.title
        try {
            val rawTitle = item.title
            newsHistory.title = deleteStyle(rawTitle)
        }catch (e:Exception){
            Log.i(TAG,e.toString())
        }
        newsHistory.channel = item.source
        return newsHistory
    }

    /**
     * Runs as a TaskRunner background task and sends one show_ve event for each fully visible
     * NewsModel, using its adapter-wide position as the index.
     */
    private fun uploadVisibleItem(adapter: LinearLayoutManager?) {
        if (adapter == null) {
            return
        }
        TaskRunner.exec(object : TaskRunner.AsyncTask2() {
            override fun execute() {
                var firstItem = adapter.findFirstCompletelyVisibleItemPosition()
                val lastItem = adapter.findLastCompletelyVisibleItemPosition()
                val tempData = mAdapter.data
                try {
                    Logger.d("上报", "子线程==第一pos：=" + firstItem + "===最后pos==" + lastItem + "===data.size==" + tempData.size)
                    // The end index is exclusive, so one is added to include the last visible
                    // item: first 2 and last 4 give subList(2, 5), reported as positions 2, 3 and
                    // 4. Any exception from the range, such as -1 when no item is fully visible,
                    // is caught and printed.
                    val tempList = tempData.subList(
                        firstItem,
                        if (lastItem == tempData.size) lastItem else lastItem + 1
                    )
                    for (i in tempList.indices) {
                        val item = tempList[i]
                        if (item is NewsModel) {
                            val model = item
                            val position = firstItem + i
                            Logger.d("上报", "上传可见item:pos=" + position + "===item_id==" + model.getId())
                            val iContext: Context? = mContext
                            val map = HashMap<String, String?>()
                            if (iContext == null) {
                                Logger.d("PlayItStatusHelper", "iContext is null")
                            }
                            map["pve_cur"] = "/home/content_tab/content"
                            map["item_id"] = model.getId().toString()
                            map["index"] = position.toString()
                            if (iContext != null && !TextUtils.isEmpty("show_ve")) {
                                EventCollector.collect(iContext, "show_ve", map)
                            } else {
                                Logger.w("PlayItStatusHelper", "can't collect()")
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun callback(e: Exception?) {}
        })
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Reporting happens only when scrolling settles and only with a
                // LinearLayoutManager, which the visible-position lookups need.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && mRecyclerView.layoutManager is LinearLayoutManager) {
                    Logger.d("上报", "上传可见item:newState=" + newState + "=====")
                    val adapter = mRecyclerView.layoutManager as LinearLayoutManager?
                    uploadVisibleItem(adapter)
                }
            }
        })
    }
    override fun updateAdapterData(
        adapter: CommonPageAdapter<NewsBeeItemModel>?,
        items: MutableList<NewsBeeItemModel>?,
        isRefresh: Boolean,
        hasMore: Boolean
    ) {
        if (adapter != null) {
            // The items and the isRefresh flag go straight to updateDataAndNotify; a null adapter
            // is skipped.
            adapter.updateDataAndNotify(items, isRefresh)
        }
    }
}
