package com.telvolor.dailynews.business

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
import com.telvolor.dailynews.business.model.NovelBeanInCategory
import com.telvolor.dailynews.business.model.NovelCategoryBean
import com.telvolor.dailynews.widget.NovelGenreCardView
import com.telvolor.dailynews.widget.NovelPopularCardView
import com.telvolor.dailynews.widget.NovelTrendingCardView
import com.talnero.base.fragment.BaseFragment
import com.talnero.widget.materialprogressbar.MaterialProgressBar

import java.util.ArrayList

/**
 * Views are bound in onViewCreated; reading any lateinit field before its assignment, or one this
 * class never assigns, throws UninitializedPropertyAccessException.
 */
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
        // Companion fields are shared by every StoryFragment instance and keep their values when a
        // fragment is recreated.
        private var hI = 0
        private var hRcv = 0
        private var wI = 0
    }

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
        // Must follow the solveConflictLayout lookup, since the pager is taken from that layout
        // rather than found by id.
        viewpager = solveConflictLayout.getmViewPager2()
        // Runs last so the loaders can reach every view bound above.
        getData()
    }

    override fun onClick(v: View?) {
    }

    private fun getData(){
        // The three requests run in this fixed order on each view creation, so they repeat
        // whenever the view is rebuilt.
        getToppicksTagList()
        getPopularList()
        getTrending()
    }

    private fun getToppicksTagList(){}

    private fun getPopularList(){}

    private fun getTrending(){}
}
