/*
 * Fills a novel tab with three cards: genre categories, popular novels and trending novels. Each
 * card is fetched in the background and falls back to a cached copy. onViewCreated binds the
 * views, routes every retry view to onClick, and calls getData, which starts a new round and
 * launches the three loaders. Each loader goes through load; its callback updates one card and
 * counts down the shared pending counter, and the last callback of a round hides the progress bar
 * and chooses between the content and the page-level error. The counters pending, failed and round
 * are shared by all loaders and are reset only in getData.
 */
package com.telvolor.dailynews.business

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.viewpager2.widget.ViewPager2

import com.example.framework_login.R
import com.telvolor.common.widget.tabview.ScrollIndicatorView
import com.telvolor.common.widget.tabview.SolveConflictLayout
import com.telvolor.common.widget.tabview.TabViewPagerLinker
import com.google.gson.Gson
import com.telvolor.dailynews.business.model.NovelBeanInCategory
import com.telvolor.dailynews.business.model.NovelByCategoryList
import com.telvolor.dailynews.business.model.NovelCategoryBean
import com.telvolor.dailynews.business.model.NovelCategoryList
import com.telvolor.dailynews.business.net.NewsNetFacade
import com.telvolor.dailynews.widget.NovelGenreCardView
import com.telvolor.dailynews.widget.NovelPopularCardView
import com.telvolor.dailynews.widget.NovelTrendingCardView
import com.talnero.base.fragment.BaseFragment
import com.talnero.widget.materialprogressbar.MaterialProgressBar

import java.util.ArrayList
import java.util.HashMap

import task.TaskRunner

class StoryFragment : BaseFragment(), View.OnClickListener {
    lateinit var genreCardView: NovelGenreCardView
    lateinit var viewpager: ViewPager2
    lateinit var trendingCardView: NovelTrendingCardView
    lateinit var progressBar: MaterialProgressBar
    lateinit var llRoot: LinearLayout
    lateinit var llTopErrorLayout: LinearLayout
    lateinit var ivSearchView: ImageView
    lateinit var ivBookShelf: ImageView
    lateinit var tvError: TextView
    lateinit var indicator: ScrollIndicatorView
    lateinit var indicatorViewpager: TabViewPagerLinker
    lateinit var solveConflictLayout: SolveConflictLayout
    lateinit var novelPopularCardView: NovelPopularCardView
    lateinit var tvListMore: TextView
    lateinit var popularList: ArrayList<NovelBeanInCategory>
    private lateinit var mGenreList: List<NovelCategoryBean>

    companion object {
        private const val STORY_SP_KEY = "story_sp_key"
        private const val STORY_SP_LIST_KEY = "story_sp_list_key"
        private const val STORY_SP_MORE_KEY = "story_sp_more_key"
        private var hI = 0
        private var hRcv = 0
        private var wI = 0
        private const val PAGE_SIZE = 10
    }

    // Loaders still running in this round, and how many of them ended with nothing to show.
    private var pending = 0
    private var failed = 0
    /**
     * Incremented by every getData call. A loader captures the value when it starts, so a callback
     * from an earlier round (for example after a retry tap during loading) returns without
     * changing the new round's pending or failed counts.
     */
    private var round = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun getContentViewLayout(): Int {
        return R.layout.view_novel_mainview
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        progressBar = view.findViewById(R.id.progress_bar)
        llRoot = view.findViewById(R.id.llRoot)
        llTopErrorLayout = view.findViewById(R.id.ll_top_error)
        ivSearchView = view.findViewById(R.id.iv_hint_bg)
        ivBookShelf = view.findViewById(R.id.iv_bookshelf)
        tvListMore = view.findViewById(R.id.tvListMore)
        tvError = view.findViewById(R.id.tv_top_retry_btn)
        indicator = view.findViewById(R.id.indicator)
        solveConflictLayout = view.findViewById(R.id.solve_conflict_layout)
        novelPopularCardView = view.findViewById(R.id.novel_popular_card_view)
        genreCardView = view.findViewById(R.id.novel_genre_card_view)
        trendingCardView = view.findViewById(R.id.novel_trending_card_view)
        tvError.setOnClickListener(this)
        genreCardView.onRetryClickListener = this
        novelPopularCardView.onRetryClickListener = this
        trendingCardView.onRetryClickListener = this
        // The pager is taken from the SolveConflictLayout rather than found by id.
        viewpager = solveConflictLayout.getmViewPager2()
        getData()
    }

    // The page's and the cards' retry views reload the tab.
    override fun onClick(v: View?) {
        getData()
    }

    /**
     * pending is set to 3 to match the three loader calls below. Adding or removing a loader means
     * changing this count and the failed == 3 checks in load together.
     */
    private fun getData(){
        round++
        pending = 3
        failed = 0
        progressBar.visibility = View.VISIBLE
        getToppicksTagList()
        getPopularList()
        getTrending()
    }

    private fun getToppicksTagList(){
        load(STORY_SP_KEY, NovelCategoryList::class.java, { NewsNetFacade.getNovelCategories(pageParams()) },
            genreCardView.tv_top_retry_btn) {
            // The list may come from the network or from the cache; the field and the card always
            // receive the same list.
            mGenreList = it.list
            genreCardView.novelGenreAdapter.updateData(it.list)
        }
    }

    private fun getPopularList(){
        load(STORY_SP_LIST_KEY, NovelByCategoryList::class.java, { NewsNetFacade.getPopularNovels(pageParams()) },
            novelPopularCardView.errorView) {
            // Kept alongside the card's copy; the value may be a cached list rather than a fresh
            // one.
            popularList = it.list
            novelPopularCardView.updateData(it.list)
        }
    }

    private fun getTrending(){
        load(STORY_SP_MORE_KEY, NovelByCategoryList::class.java, { NewsNetFacade.getTrendingNovels(pageParams()) },
            trendingCardView.errorView) {
            trendingCardView.updateData(it.list)
        }
    }

    /**
     * A new map is built on each call, so every reload asks for the first page with PAGE_SIZE (10)
     * items.
     */
    private fun pageParams(): HashMap<String, Any> = hashMapOf("page" to 1, "size" to PAGE_SIZE)

    /**
     * Fetches one list off the main thread. A list that arrives is cached under cacheKey and shown;
     * when the request fails the cached list is shown instead, and with no cache the card's error
     * view. When every loader of the round has nothing to show, the page's error view replaces the
     * content.
     */
    private fun <T : Any> load(cacheKey: String, type: Class<T>, request: () -> T?, errorView: View, show: (T) -> Unit) {
        TaskRunner.runAsync(object : TaskRunner.AsyncTask2() {
            // result and loadRound are fields of the task object. This carries execute's result
            // over to callback, and freezes round at the moment the task is created.
            var result: T? = null
            val loadRound = round

            override fun execute() {
                result = request()
            }

            override fun callback(e: Exception?) {
                // Returns when the fragment is detached, its view is gone, or a newer round has
                // started. requireContext below would throw if the fragment were not added.
                if (!isAdded || view == null || loadRound != round) {
                    return
                }
                // All three loaders share this preferences file, each under its own cacheKey.
                val preferences = requireContext().getSharedPreferences("com.telvolor.newsbees_preference", Context.MODE_PRIVATE)
                var data = result
                if (data != null) {
                    // A fresh list overwrites the previous cache as JSON; apply writes it
                    // asynchronously.
                    preferences.edit().putString(cacheKey, Gson().toJson(data)).apply()
                } else {
                    // With nothing cached, getString returns null and Gson.fromJson returns null
                    // for it, so data stays null and the error branch runs.
                    data = Gson().fromJson(preferences.getString(cacheKey, null), type)
                }
                if (data != null) {
                    show(data)
                    // The card's error view is hidden even when the data came from the cache, so a
                    // stale list shows without any error.
                    errorView.visibility = View.GONE
                } else {
                    errorView.visibility = View.VISIBLE
                    failed++
                }
                // Example: if two loaders show data and one fails, failed is 1 when pending
                // reaches 0, so the content stays visible with only that card's error view. Only
                // when all three fail (failed == 3) is llRoot hidden and the top error with its
                // retry view shown.
                if (--pending == 0) {
                    progressBar.visibility = View.GONE
                    llTopErrorLayout.visibility = if (failed == 3) View.VISIBLE else View.GONE
                    llRoot.visibility = if (failed == 3) View.GONE else View.VISIBLE
                }
            }
        })
    }
}
