/*
 * Shows a tab strip linked to a ViewPager2, with the tabs taken from HomeViewModel's tabs
 * LiveData. onCreate asks the view model for tabs. onViewCreated sets up the indicator's scroll
 * bar, colour transition, click reporting and page-change callback on one IndicatorViewPager, then
 * observes the network state and the tab list. Each tab list that arrives builds a new
 * TabPagerAdapter, attaches it to both the pager and the indicator, and jumps to mHomePos. Page
 * changes go to one optional TabChangeListener, and hiding the fragment tells each child
 * NewsTabFragment to hide its one-key view.
 */
package com.telvolor.dailynews.home

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.RequiresApi
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.telvolor.common.widget.tabview.DrawableScrollBar
import com.telvolor.common.widget.tabview.IndicatorTransitionHelper
import com.telvolor.common.widget.tabview.IndicatorViewPager
import com.telvolor.dailynews.MainActivity
import com.telvolor.dailynews.R
import com.telvolor.dailynews.databinding.FragmentHomeBinding
import com.telvolor.dailynews.net.TabItem
import melletor.color.ColorTransition
import util2.Logger
import melletor.stats.StatsReporter
import melletor.util.EventReporter
import java.util.ArrayList
import java.util.HashMap

class HomeFragment : Fragment() {
    companion object {
    }

    /**
     * Assigned in onCreateView and read from onViewCreated onward; because it is lateinit, any
     * read before inflation throws.
     */
    private lateinit var binding: FragmentHomeBinding
    private var mViewPager: ViewPager2? = null
    /**
     * Created in onViewCreated before any listener or observer uses it, so later accesses can
     * force-unwrap it with !!.
     */
    private var indicatorViewPager: IndicatorViewPager? = null
    /**
     * Only one listener is held, and each call to setOnTabChangeListener replaces the previous
     * one; with none set, page changes are not forwarded.
     */
    private var onTabChangeListener: TabChangeListener? = null

    var fragments: ArrayList<Fragment> = ArrayList()
    /**
     * Page selected without animation each time a tab list is applied; nothing in this class
     * changes it from 0, so every reload lands on the first tab.
     */
    private var mHomePos: Int = 0

    interface TabChangeListener {
        fun onTabChange()
    }

    fun setOnTabChangeListener(onTabChangeListener: TabChangeListener) {
        this.onTabChangeListener = onTabChangeListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before the view exists; requestTab only fills an empty list, so the LiveData
        // already holds the Feed tab when the tabs observer is attached in onViewCreated, and the
        // observer receives it at once.
        viewModel.requestTab()

    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Scoped to this fragment and created lazily on first access, which is the requestTab call in
     * onCreate; it outlives configuration changes, so a recreated fragment keeps its tabs.
     */
    private val viewModel: HomeViewModel by viewModels()
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            // Only child fragments that are NewsTabFragment react; the pages live in
            // childFragmentManager because TabPagerAdapter is built with it.
            if (childFragmentManager.fragments.size > 0) {
                for (f in childFragmentManager.fragments) {
                    if (f is NewsTabFragment) f.hideOneKeyView()
                }
            }
        } else {
            Logger.info(
                "startDailyScanTask",
                "=== startDailyScanTask()==HomeFragment的 onHiddenChanged（） !hidden"
            )
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewPager = binding.solveConflictLayout.viewPager2
        val indicator = binding.fragmentHomeIndicator
        //设置滚动条
        resources.getColor(R.color.indicator_scrollbar_color)
        indicator.setScrollBar(
            DrawableScrollBar(
                activity,
                EventReporter.dipToPx(activity, 3f),
                resources.getDrawable(R.drawable.indicator_scrollbar)
            )
        )
        //设置切换辅助类
        val transitorHelper = IndicatorTransitionHelper()
        transitorHelper.colorGradient = ColorTransition(
            resources.getColor(R.color.indicator_color_line_selected),
            resources.getColor(R.color.indicator_color_line_normal)
        )
        transitorHelper.selectSize = 16F
        transitorHelper.unSelectSize = 16F
        transitorHelper.sizeOffset = 0f
        indicator.setOnTransitionListener(transitorHelper)
        indicatorViewPager = IndicatorViewPager(indicator, mViewPager)
        // Reports a click_ve event with the tapped tab's title; the lambda returns false.
        indicator.setOnIndicatorItemClickListener { v, position ->
            val context: Context? = requireContext()
            val map = HashMap<String, String>()
            if (context == null) {
                Logger.info("PlayItStatusHelper", "iContext is null")
            }
            map["pve_cur"] = "/home/content_tab/x"
            val value: List<TabItem>? = viewModel.tabs.value
            // A missing tab list gives an empty name; with the list [Feed], position 0 gives
            // "Feed".
            val tabName: String = value?.get(position)?.title ?: "" // 默认值
            map["item_tabname"] = tabName
            // The event is sent only when a context is present; otherwise a warning is logged and
            // nothing is reported.
            if (context != null && !TextUtils.isEmpty("click_ve")) {
                StatsReporter.onEvent(context, "click_ve", map)
            } else {
                Logger.warn("PlayItStatusHelper", "can't collect()")
            }
            false
        }
        // Width and position are dropped, so the listener only learns that the page changed.
        indicatorViewPager!!.pageChangeListener =
            (object : IndicatorViewPager.onIndicatorPageChangeListener {
                override fun onIndicatorPageChange(
                    width: Int, position: Int
                ) {
                    onTabChangeListener?.onTabChange()
                }
            })
        Logger.info("getFragmentForPage", "====HomeFragment==onCreate===")
        // The host must be MainActivity; the cast throws ClassCastException for any other
        // activity.
        val networkChangeReceiver =
            (requireActivity() as MainActivity).networkChangeReceiver
        // Each network state emission retries loading only while tabs has never been set, so later
        // connectivity changes leave a loaded list alone.
        networkChangeReceiver.networkState.observe(viewLifecycleOwner) {
            if (viewModel.tabs.value == null) {
                Logger.info("legend", "====onResume==mTabModels==null==requestTabs=")
                viewModel.requestTab()
            }
        }

        // Runs for every new tab list and replays the current one when the view lifecycle starts,
        // rebuilding the pager adapter each time instead of updating the old one.
        viewModel.tabs.observe(viewLifecycleOwner) {
            val mTabPagerAdapter: TabPagerAdapter =
                TabPagerAdapter(childFragmentManager, this@HomeFragment, it)
            val pager = indicatorViewPager!!
            pager.indicatorAdapter = mTabPagerAdapter
            pager.viewPager.adapter = mTabPagerAdapter.pagerAdapter
            pager.indicatorView.setAdapter(mTabPagerAdapter.indicatorAdapter)
            // Passing false switches pages without a scroll animation.
            mViewPager!!.setCurrentItem(mHomePos, false)
            mTabPagerAdapter.notifyDataSetChanged()

            // The indicator views are refreshed separately, after the pager's adapter.
            indicatorViewPager!!.indicatorAdapter?.notifyDataSetChanged()
        }


    }


    /**
     * Keeps the tab list it was created from; one instance is made per tabs emission and is bound
     * to both the pager and the indicator.
     */
    inner class TabPagerAdapter : IndicatorViewPager.FragmentAdapter {
        val mTabs: List<TabItem>

        constructor(
            fragmentManager: FragmentManager?,
            f: HomeFragment,
            mTabs: List<TabItem>
        ) : super(fragmentManager, f) {
            this.mTabs = mTabs
        }
    }


}
