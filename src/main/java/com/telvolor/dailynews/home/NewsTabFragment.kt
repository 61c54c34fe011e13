/*
 * Shows one news category as a paged, pull-to-refresh list, with ad placeholder rows mixed in and
 * a floating back-to-top button. A refresh or first load (lastId == null) picks a new user id and
 * resets pageIndex. loadNet then fetches a page, caches the first page, and hands the items to
 * initNativeAd. initNativeAd uses pageIndex and totalAdNum to keep ad slots evenly spaced across
 * pages. Scroll events drive the back-to-top button and its countdown timer, and they report the
 * items that are fully visible. onDestroyView cancels the timer and detaches the button.
 */
package com.telvolor.dailynews.home

import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gallatra.base.adapter.CommonPageAdapter
import com.gallatra.base.fragment.BaseRequestListFragment
import com.gallatra.base.holder.BaseRecyclerViewHolder
import com.gallatra.widget.materialprogressbar.MaterialProgressBar
import com.google.gson.Gson
import com.telvolor.dailynews.MainActivity
import com.telvolor.dailynews.base.widget.RefreshView
import com.telvolor.dailynews.net.Cover
import com.telvolor.dailynews.net.NewsItem
import com.telvolor.dailynews.net.NewsListResponse
import com.telvolor.dailynews.net.ResponseData
import java.util.Timer
import java.util.TimerTask
import java.util.UUID
import sg.bigo.ads.R
import core.app.AppContext
import core.navigation.Navigator
import core.history.PlayHistory
import core.history.PlayHistoryHelper
import core.bundle.BundleFactory
import core.repository.ApiHolder
import core.repository.MainRepository
import util2.Logger
import core.event.EventBus
import core.tracking.ClickTracker
import core.prefs.SpHelper
import core.config.RemoteConfig
import core.stats.StatsReporter
import core.task.TaskRunner
import core.refresh.LoadingIcon

class NewsTabFragment(classifyName: String, classifyId: Int) : BaseRequestListFragment<NewsItem, List<NewsItem>>() {
    /**
     * Read from shared preferences in onCreateView, so the first-time countdown in startTimer runs
     * at most once per install.
     */
    private var hasShowOneKeyUp = false
    /**
     * Set by each loadNet call and returned by checkHasMore, so paging stops after the first empty
     * or missing response.
     */
    private var mHasNext = false
    private var pageIndex = 0
    private val pageSize = 20
    private val mainRepository = MainRepository()
    private var userId: String? = null
    /**
     * Running count of ad placeholders inserted since the last first-page load; initNativeAd adds
     * it to positions so spacing carries over page boundaries.
     */
    private var totalAdNum = 0 // 广告个数
    var mOneKeyView: OneKeyUpView? = null
    /**
     * True while the back-to-top button is shown by scrolling, so the show event is reported once
     * per appearance rather than on every scroll stop.
     */
    private var oneKeyUpShowed = false
    /**
     * Seconds left before startTimer calls changeNoteVisable; it is decremented on the timer
     * thread once per second.
     */
    var mShowOneKeytime = 3
    var mTimer: Timer? = null
    private var mNewsClassifyName: String
    private var mNewsClassifyId: Int

    fun hideOneKeyView() {
        if (null != mOneKeyView) {
            if (mOneKeyView!!.visibility == View.VISIBLE) {
                mOneKeyView!!.visibility = View.GONE
            }
        }
    }


    init {
        userId = "u." + UUID.randomUUID().toString().replace("-", "")
        mNewsClassifyId = classifyId
        mNewsClassifyName = classifyName
        // The no-arg constructor also passes -1, so a page the system re-creates runs this branch
        // too; the first-entry time goes to "newsbeesSettings", not the NEWS_BEES_SP_KEY file.
        if (classifyId == -1) {
            val spHelper = SpHelper(AppContext.context, "newsbeesSettings")
            // 首次进入时间
            if (spHelper.getLong("first_enter_app", 0L) == 0L) {
                spHelper.putLong(System.currentTimeMillis(), "first_enter_app")
            }

            if (!spHelper.getBoolean("has_show_label_page", false) && (System.currentTimeMillis() - spHelper.getLong(
                    "first_enter_app",
                    0
                )) / 1000 / 60 / 60 <= 72 && spHelper.getLong("latest_click_channel_cancel", 0L) > 0L
            ) {
                val hoursSinceCancel =
                    ((System.currentTimeMillis() - spHelper.getLong("latest_click_channel_cancel", 0L)) / 1000 / 60 / 60)
            }
        }
    }

    /** The system makes a page again this way after the process is gone; onCreate brings its tab back. */
    constructor() : this("", -1)

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Paired with onCreate: a page the system re-creates gets "" and -1 from the no-arg
        // constructor, and these keys bring the real tab back.
        outState.putString("classify_name", mNewsClassifyName)
        outState.putInt("classify_id", mNewsClassifyId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Restored before super.onCreate so the real name and id are already set when the base
        // class continues.
        if (savedInstanceState != null) {
            mNewsClassifyName = savedInstanceState.getString("classify_name", "")
            mNewsClassifyId = savedInstanceState.getInt("classify_id")
        }
        super.onCreate(savedInstanceState)
    }

    override fun getEmptyLayoutLayout(): Int {
        return 2131558990
    }

    override fun getErrorLayoutId(): Int {
        return R.layout.net_error
    }

    override fun isNeedRefresh(): Boolean {
        return true
    }

    override fun getLastId(): String {
        return "news"
    }

    override fun getLoadingText(): String {
        return "loading..."
    }

    override fun getRefreshLoadingIcon(): LoadingIcon? {
        return RefreshView(activity)
    }

    /**
     * 缓存第一页数据
     */
    private fun cacheNewsList(pageIndex: Int, response: NewsListResponse?) {
        // Only page 0 is written, and it overwrites the stored copy on every refresh; loadLocal
        // returns null, so this class never reads the cache back.
        if (pageIndex == 0) {
            val spHelper = SpHelper(
                requireContext(), NEWS_BEES_SP_KEY
            )
            spHelper.putString("${mNewsClassifyId}_tab_list", Gson().toJson(response), true)
        }
    }

    private fun getNesHistory(item: NewsItem): PlayHistory {
        val history = PlayHistory().apply {
            // Uses the first cover as the history thumbnail, so an item with an empty covers list
            // throws here.
            this.cover = (item.covers[0] as Cover).url
            this.id = item.id
            this.publishTime = item.publishTimestamp
            this.title = item.title
        }

        return history
    }

    override fun loadLocal(): List<NewsItem>? {
        return null;
    }

    override fun loadNet(lastId: String?): List<NewsItem> {
        Logger.i("getFragmentForPage", "====NewsTabFragment==loadNet===" + mNewsClassifyName)

        // Only user_id and tab are sent; lastId is not used, and paging state lives in pageIndex
        // instead.
        val params = mutableMapOf<String, String>()
        params["user_id"] = userId.toString()
        params["tab"] = mNewsClassifyName

        // 公共参数与请求参数合并
        val requestParams = MainRepository.commonParams()
        // Request values are copied over the common ones, so a shared key name such as "tab" takes
        // this page's value.
        for (key in params.keys) {
            requestParams[key] = params[key]!!
        }
        val call = ApiHolder.api.fetch(requestParams)
        // Blocks the calling thread until the response arrives.
        val response = call.execute()

        val responseData: ResponseData<NewsListResponse>? = response.body()
        val newsList = responseData?.data
        // 转化为符合 adapter 需要的数据
        val mainTabList = ArrayList<NewsItem>()
        // A null body, null data or empty list all end paging and return an empty list, which
        // checkValidResponse then treats as invalid.
        if (newsList == null || newsList.list.isNullOrEmpty()) {
            mHasNext = false
        } else {
            mHasNext = true
            cacheNewsList(pageIndex, newsList)
            newsList.list?.let { mainTabList.addAll(it) }
            initNativeAd(mainTabList)
            // Incremented after initNativeAd, so ad placement for this page still sees the page's
            // own index.
            pageIndex++
        }
        return mainTabList;
    }

    private fun initNativeAd(mainTabList: ArrayList<NewsItem>) {
        // ---------按配置的间隔在列表中插入广告位---------
        if (pageIndex == 0) {
            totalAdNum = 0
        }
        // Assumes every earlier page held pageSize news items, since the offset is pageIndex * 20.
        val startIndex = pageIndex * pageSize
        val interval = (RemoteConfig.get()).getLong(
            "cloud_ad_home_banner_show_interval"
        )

        val listSizeTemp = mainTabList.size
        var newsCount = 0
        // Loops over the original count while inserting, and i + newsCount is the current index of
        // original item i. Example with interval 4 on page 0: pos 4 puts an ad at index 4, then
        // pos 9 puts one at index 9, giving four news rows then one ad.
        for (i in 0 until listSizeTemp) {
            val pos = i + startIndex + totalAdNum
            // Position 0 never gets an ad.
            if (pos != 0 && (pos + 1) % (interval + 1) == 0L) {
                // 广告总数量+1
                mainTabList.add(
                    i + newsCount,
                    NewsItem(null, "AD_PLACEMENT_ID", listOf(Cover("", "")), "", 0L, 1)
                )
                totalAdNum++
                newsCount++
            }
        }
    }

    override fun createAdapter(): CommonPageAdapter<NewsItem> {
        // The adapter is built with the host context and a fixed mode of 1.
        return NewsItemAdapter(requireContext(), 1)
    }

    //初始化ui
    override fun initView(view: View) {
        super.initView(view)
        mRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                val layoutManager = mRecyclerView.layoutManager
                if (layoutManager is LinearLayoutManager) {
                    val firstItemPosition = layoutManager.findFirstVisibleItemPosition()
                    Logger.i("legned", "===addOnScrollListener==firstItemPosition===" + firstItemPosition)
                    // The button appears once the first visible row is index 3 or later. Above
                    // that, it becomes INVISIBLE and the next appearance is reported again.
                    if (firstItemPosition >= 3) {
                        if (mOneKeyView != null) {
                            if (!oneKeyUpShowed) {
                                Logger.i(
                                    "legned",
                                    "===\u4e0a\u4f20\u4e8b\u4ef6n===" + firstItemPosition
                                )
                                reportVe(mContext, "show_ve", "/home/back_to_top")
                            }
                            oneKeyUpShowed = true
                            mOneKeyView!!.visibility = View.VISIBLE
                            // Only the first display ever saves the preference and starts the
                            // three-second countdown.
                            if (!hasShowOneKeyUp) {
                                hasShowOneKeyUp = true
                                SpHelper(context!!).putBoolean("has_show_one_key_up", true)
                                startTimer()
                            }
                        }
                    } else {
                        if (mOneKeyView != null) {
                            oneKeyUpShowed = false
                            mOneKeyView!!.visibility = View.INVISIBLE
                        }
                    }

                    // State 0 is RecyclerView's idle state, so visible items are reported only
                    // when scrolling stops, not on every frame.
                    if (newState == 0) {
                        Logger.i(
                            "\u4e0a\u62a5",
                            "\u505c\u6b62\u72b6\u6001"
                        )
                        uploadVisibleItem(layoutManager)
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // Every scroll delta is posted on the shared event bus, so other listeners can
                // react to this list's vertical movement.
                EventBus.getInstance().post(dy.toLong())
            }
        })
        mRecyclerView.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white))
    }


    private fun uploadVisibleItem(linearLayoutManager: LinearLayoutManager?) {
        Logger.i("\u4e0a\u62a5", "\u8fdb\u5165\u65b9\u6cd5=uploadVisibleItem")
        if (linearLayoutManager != null) {
            TaskRunner.execute(object : TaskRunner.Job{
                override fun run() {
                    // These positions are read inside the TaskRunner job, not on the scroll
                    // callback, and they can be -1 when no row is fully visible.
                    val firstCompletelyVisibleItemPos =
                        linearLayoutManager.findFirstCompletelyVisibleItemPosition()
                    val lastCompletelyVisibleItemPos =
                        linearLayoutManager.findLastCompletelyVisibleItemPosition()
                    val data = mAdapter.data
                    Logger.i("\u4e0a\u62a5", "\u5b50\u7ebf\u7a0b=data=" + data.size)
                    try {
                        // 最后一个可见位置等于数据量时，说明最后是 footer
                        val isFooter = lastCompletelyVisibleItemPos == data.size
                        Logger.i(
                            "\u4e0a\u62a5",
                            (("first_pos=" + firstCompletelyVisibleItemPos.toString() + "===last post==" +
                                    lastCompletelyVisibleItemPos.toString() + "==datasize==" +
                                    data.size.toString() + "==\u6700\u540e\u662f\u5426footer=") + isFooter.toString())
                        )
                        // A -1 start or stale range makes subList throw; the catch below prints
                        // the error, and those rows go unreported.
                        data.subList(
                            firstCompletelyVisibleItemPos,
                            if (!isFooter) lastCompletelyVisibleItemPos + 1 else lastCompletelyVisibleItemPos
                        ).forEachIndexed { varIndex, value ->
                            val item = value as NewsItem
                            // The index is the adapter position, so ad placeholder rows count
                            // toward it and are reported like news rows.
                            val pos = varIndex + firstCompletelyVisibleItemPos
                            Logger.i(
                                "\u4e0a\u62a5",
                                ("\u9010\u4e2a\u4e0a\u4f20\u53ef\u89c1item:pos=" + pos.toString()) +
                                        "===item_id==" + item.id
                            )
                            reportVe(
                                mContext,
                                "show_ve",
                                "/home/content_tab/content",
                                mapOf(
                                    "item_id" to item.id,
                                    "index" to pos.toString(),
                                )
                            )
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onError(e: Exception) {

                }
            })
        }
    }

    // 埋点上报
    private fun reportVe(
        context: Context?,
        eventName: String,
        pveCur: String,
        extras: Map<String, String> = emptyMap()
    ) {
        val params = HashMap<String, String>()
        if (context == null) {
            Logger.i("PlayItStatusHelper", "iContext is null")
        }
        // pve_cur is put first, so an extras entry with the same key replaces it.
        params["pve_cur"] = pveCur
        params.putAll(extras)
        // A null context or empty event name drops the event after logging a warning.
        if (context != null && !TextUtils.isEmpty(eventName)) {
            StatsReporter.collect(context, eventName, params)
        } else {
            Logger.w("PlayItStatusHelper", "can't collect()")
        }
    }

    private fun startTimer() {
        mTimer = Timer()
        // Fires every second after a one-second delay. With the starting value of 3, the zero
        // check passes on the third tick, so the note changes after about three seconds.
        mTimer!!.schedule(object : TimerTask() {
            override fun run() {
                mShowOneKeytime--
                mOneKeyView?.post {
                    if (mShowOneKeytime == 0) {
                        mTimer?.cancel()
                        mTimer = null
                        mOneKeyView?.changeNoteVisable()
                    }
                }
            }
        }, 1000, 1000)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(
            inflater, container, savedInstanceState
        )
        hasShowOneKeyUp = SpHelper(
            requireContext()
        ).getBoolean("has_show_one_key_up", false)
        // The button is only created when the base view is a FrameLayout. Otherwise mOneKeyView
        // stays null, and every button path is skipped.
        if (view is FrameLayout) {
            val upView = OneKeyUpView(requireActivity()) {
                // 回到顶部
                mRecyclerView?.let {
                    it.scrollToPosition(0)
                    // Clearing the flag means the next scroll past row 3 reports a fresh show
                    // event.
                    oneKeyUpShowed = false
                    mOneKeyView!!.visibility = View.GONE
                    reportVe(mContext, "click_ve", "/home/back_to_top")
                }
            }
            mOneKeyView = upView
            upView.visibility = View.INVISIBLE
            if (!hasShowOneKeyUp) {
                // For a user who has never seen the button, this call is made once now and once
                // more when startTimer's countdown reaches zero.
                upView.changeNoteVisable()
            }
            val subView = requireActivity().window.decorView.findViewById<FrameLayout>(
                android.R.id.content
            )
            // Attached to the activity's content frame, not the page view, so it floats over the
            // list; onDestroyView must remove it, or it would stay on screen after this page is
            // gone.
            subView.addView(upView)
        }
        return view
    }

    override fun onItemClick(holder: BaseRecyclerViewHolder<NewsItem>, item: NewsItem?) {
        super.onItemClick(holder, item)
        item?.let {
            reportVe(
                requireContext(),
                "click_ve",
                "/home/content_tab/content",
                mapOf("item_tabname" to mNewsClassifyName, "item_id" to it.id)
            )
            val curProperty = BundleFactory.create("pve_pre", "/home/x/x")
            // The adapter position includes ad placeholder rows.
            curProperty.putInt("pos", holder.adapterPosition)
            PlayHistoryHelper.add(getNesHistory(it))
            Navigator.openWeb(
                requireActivity() as MainActivity,
                "https://portal.example/news/index.html?tab=Politics&from=list#/preview/" + it.id,
                curProperty
            )
            ClickTracker.report("31ph5v")
        }
    }

    override fun onPause() {
        super.onPause()
        Logger.i("newtabfragment", "==onPause==")
        // Hidden on pause because the button lives in the activity window and would otherwise stay
        // visible over whatever shows next.
        hideOneKeyView()
    }

    override fun onDestroyView() {
        mTimer?.cancel()
        mTimer = null
        // The parent is the activity content frame from onCreateView; the safe cast skips removal
        // if the view was never attached.
        mOneKeyView?.let { (it.parent as? ViewGroup)?.removeView(it) }
        super.onDestroyView()
    }

    override fun checkHasMore(newsModels: List<NewsItem>): Boolean {
        // Ignores the argument and returns the flag set by the last loadNet call.
        return mHasNext
    }

    override fun checkValidResponse(newsModels: List<NewsItem>?): Boolean {
        return !newsModels.isNullOrEmpty()
    }

    override fun getLoadedCount(newsBeeItemModels: List<NewsItem>): Int {
        return if (!newsBeeItemModels.isEmpty()) {
            // The count includes ad placeholder rows inserted by initNativeAd.
            newsBeeItemModels.size
        } else {
            0;
        }
    }

    override fun loadNetData(lastId: String?): Boolean {
        // A null lastId means a first load or refresh: a new random user id is sent, and page 0
        // also resets totalAdNum in initNativeAd.
        if (lastId == null) {
            userId = "u." + UUID.randomUUID().toString().replace("-", "")
            pageIndex = 0
        }
        return super.loadNetData(lastId)
    }

    override fun updateAdapterData(
        commonPageAdapter: CommonPageAdapter<NewsItem>,
        newsModels: List<NewsItem>,
        isForce: Boolean,
        hasMore: Boolean,
    ) {
        // hasMore is not passed on; paging relies on checkHasMore instead.
        commonPageAdapter.updateDataAndNotify(newsModels, isForce)
    }

    override fun onPtrBegin() {
        // Clears old rows before the base refresh starts, so stale items are not shown while page
        // 0 reloads.
        mAdapter?.clearData()
        super.onPtrBegin()
    }

    override fun showProgressBar(show: Boolean) {
        super.showProgressBar(show)
        // Looks up the bar inside the page loading view and re-tints it on every call, both when
        // showing and when hiding.
        val progressBar =
            pageLoadingView.findViewById<MaterialProgressBar>(com.ironsource.sdk.mediation.R.id.progress_bar)
        progressBar.indeterminateTintList = ColorStateList.valueOf(
            resources.getColor(R.color.lt_color_gold_transparent)
        )
    }

    companion object {
        const val INTENT_INT_POSITION = "intent_int_position"
        private const val TAG = "NewsTabFragment"
        /**
         * Used by cacheNewsList; it differs from the "newsbeesSettings" name used in init, so the
         * two write to separate preference files.
         */
        private const val NEWS_BEES_SP_KEY = "newsbee_Settings"
    }
}
