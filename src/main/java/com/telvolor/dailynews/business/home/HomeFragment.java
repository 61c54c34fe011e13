/*
 * Builds the home screen: a row of news category tabs linked to a ViewPager2, with one
 * NewsTabFragment page per tab, plus the host MainActivity's reading ticker and daily scan timers.
 * Tabs are fetched in the background by requestTabs, which starts in onCreate, and a locally made
 * newest tab with id -1 is put first. The pager adapter is built only in the fetch callback, and
 * only once the fragment has its view, because the TabViewPagerLinker it fills is made in
 * onCreateView. The lifecycle callbacks and a listener registered under the key "HomeFragment"
 * start, resume, pause or stop the activity's timers, so requireActivity() must be a MainActivity.
 */
package com.telvolor.dailynews.business.home;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.example.framework_login.R;
import com.google.gson.Gson;
import com.telvolor.common.widget.tabview.Indicator;
import com.telvolor.common.widget.tabview.ScrollIndicatorView;
import com.telvolor.common.widget.tabview.SolveConflictLayout;
import com.telvolor.common.widget.tabview.TabScrollBar;
import com.telvolor.common.widget.tabview.TabTextTransitionStyler;
import com.telvolor.common.widget.tabview.TabViewPagerLinker;
import com.telvolor.dailynews.MainActivity;
import com.telvolor.dailynews.ZeusApplication;
import com.telvolor.dailynews.base.BaseTickerActivity;
import com.telvolor.dailynews.business.model.TabModle;
import com.telvolor.dailynews.business.net.NetHeaderUtil;
import com.telvolor.dailynews.business.net.NewsNetFacade;
import com.telvolor.dailynews.widget.FloatCoinView;
import com.telvolor.dailynews.widget.TaskTicker;
import tracking.RemoteConfigHolder;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

import app.AppContextHolder;
import color.ColorGradient;
import listener.ChangedListener;
import event.ListenerRegistry;
import analytics.EventCollector;
import task.TaskRunner;
import util.Analytics;
import util2.Logger;
import util2.PrefStore;

public class HomeFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    final private int mHomePos = 0;
    public static final String DIVERSION_APP_NAME = "diversion_app_name";
    boolean isShowDiversionAd;
    private LayoutInflater inflate;
    /**
     * Both adapters and the tab click handler read this list. A successful fetch replaces it as a
     * whole; a failed or empty fetch leaves the old list in place.
     */
    ArrayList<TabModle> mTabModels = new ArrayList<>();
    /**
     * Every page that getFragment builds is appended here, across all adapter rebuilds.
     * onActivityResult and onHiddenChanged walk this list.
     */
    ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Made in onCreate before requestTabs, so the background fetch can put it at index 0 of each
     * non-empty list it loads.
     */
    private TabModle mRecommendTab = null;
    private String[] mNewsClassifies = null;
    private String mParam1;
    private ViewPager2 mViewPager;
    public OnTabChangeListener onTabChangeListener;
    public SolveConflictLayout solveConflictLayout;
    TextView tvTitle;

    public FloatCoinView floatCoinView;
    private boolean hasSelectedLabels = false;

    public interface OnTabChangeListener {
        void onTabChanged();
    }

    /** Tells the home fragment's tab listener when the pager turns to another tab. */
    public static final class TabChangeHandler implements TabViewPagerLinker.TabChangeCallback {
        public final HomeFragment homeFragment;

        public TabChangeHandler(HomeFragment homeFragment) {
            this.homeFragment = homeFragment;
        }
    }

    /**
     * Loads tabs from JSON saved in preferences. With no saved value the default is an empty
     * string, Gson returns null for it, and the current tabs stay as they are. A non-empty list
     * gets the newest tab put first, as a fetch would.
     */
    private void initTabsFromLocal() {
        SharedPreferences sharedPreferences = ZeusApplication.instance.getSharedPreferences(
                "com.telvolor.newsbees_preference", Context.MODE_PRIVATE);
        String content = sharedPreferences.getString("com.telvolor.newsbees_tabs", "");
        Gson gson = new Gson();
        Type type = new TabListToken().getType();
        ArrayList<TabModle> tabModels = gson.fromJson(content, type);
        if (tabModels != null && tabModels.size() > 0) {
            mTabModels = tabModels;
            if(mRecommendTab != null) {
                mTabModels.add(0, mRecommendTab);
            }
        }

    }

    public static HomeFragment newInstance(String param1) {
        HomeFragment fragment = new HomeFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.log("wwwwwww", "lang===" + Locale.getDefault().getLanguage());
        Logger.log("wwwwwww", "countryCode===" + NetHeaderUtil.encodeCountryCode(AppContextHolder.appContext));
        // The id -1 keeps this tab apart from the ids of fetched tabs, and its name comes from a
        // string resource, so the context must be attached here.
        mRecommendTab = new TabModle();
        mRecommendTab.setId(-1);
        mRecommendTab.setName(getContext().getResources().getString(R.string.str_newest));
        requestTabs();
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
        }

        // Called through the registry under the key "HomeFragment". The first branch acts only
        // when TaskTicker says the ticker should show. A finished countdown starts a new ticker
        // task. Otherwise a countdown of 2 resumes the paused task, and any other value sets up
        // the scroll timer. The daily scan step below runs whether or not the ticker shows.
        changeListener = new ChangedListener() {
            @Override
            public void onListenerChange(String action,Object extra) {
                // 开始计时
                if (TaskTicker.shouldShowTicker()) {
                    if (TaskTicker.isCountdownDone()) {
                        ((MainActivity) requireActivity()).startTickerTask();
                    } else {
                        if (TaskTicker.sCountdown == 2) {
                            ((MainActivity) requireActivity()).resumeTickerTask();
                        } else {
                            ((MainActivity) requireActivity()).initScrollTimer();
                        }
                    }
                }
                // While daily scanning is already on, only the daily scroll timer is set up.
                // Otherwise the daily scan task is started.
                if(BaseTickerActivity.dailyScanning){
                    // 开始日常阅读
                    ((MainActivity) requireActivity()).initDailyTaskScrollTimer();
                }else{
                    Logger.log("startDailyScanTask","=== startDailyScanTask()==HomeFragment的 onListenerChange（）");
                    ((MainActivity) requireActivity()).startDailyScanTask();
                }

            }
        };
        // The key and the listener instance must match the unregister call in onDestroy, or the
        // registry keeps a listener that calls into a destroyed fragment.
        ListenerRegistry.Holder.INSTANCE.register("HomeFragment", changeListener);
        Logger.log("getFragmentForPage", "====HomeFragment==onCreate===");
        ((MainActivity) requireActivity()).getNetworkChangeReceiver().networkState.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isConnected) {
                // Fewer than two tabs means no non-empty list has loaded yet, because each loaded
                // list comes with the newest tab. Example: one fetched tab plus the newest tab
                // makes two, so no new request is made.
                if (mTabModels.size() < 2) {
                    Logger.log("legend", "====onResume==mTabModels==null==requestTabs=");
                    requestTabs();
                }
            }
        });
    }

    /**
     * Pages read isShowDiversionAd when getFragment builds them, so a call here changes only pages
     * built after it.
     */
    public void initDiversion() {
        isShowDiversionAd = RemoteConfigHolder.getRemoteConfig()
                .getBoolean("is_show_diversion_ad");
    }

    /**
     * Kept in a field so onDestroy can unregister the same instance that onCreate registered.
     */
    private ChangedListener changeListener;

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (changeListener != null) {
            ListenerRegistry.Holder.INSTANCE.unregister("HomeFragment", changeListener);
        }
    }

    /**
     * True only when all three preference flags are true. A flag that was never written counts as
     * false.
     */
    private boolean readTaskNeedOpen() {
        return new PrefStore(requireContext()).getBoolean("has_read_task_server", false) && new PrefStore(requireContext()).getBoolean("show_read_task_ticker", false) && new PrefStore(requireContext()).getBoolean("ticker_start_clicked", false);
    }

    public void showReadTicker() {
        Logger.log("getNewsScanTask", "HomeFragment===showReadTicker");
        ((MainActivity) requireActivity()).getNewsScanTask();
    }

    public void hideReadTicker() {
        ((MainActivity) requireActivity()).taskTickerView.setVisibility(View.GONE);
    }

    /**
     * The result goes only to the live child page whose position argument equals the indicator's
     * current item; fragments also keeps pages that were replaced, in the order they were made.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.log("HomeFragment===onActivityResult", "====pos11111====commentCount==11111");
        if (fragments != null) {
            for (int i = 0; i < fragments.size(); i++) {
                // The isAdded check skips pages that are no longer attached. For the match to
                // work, the bundle key written in getFragment must equal
                // NewsTabFragment.INTENT_INT_POSITION.
                if (fragments.get(i).isAdded() && fragments.get(i).requireArguments().getInt(NewsTabFragment.INTENT_INT_POSITION)
                        == this.indicatorViewPager.indicator.getCurrentItem()) {
                    fragments.get(i).onActivityResult(requestCode, resultCode, data);
                }
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding pauses the ticker and stops the daily scan. It also tells every NewsTabFragment
        // built so far, attached or not, to hide its one-key view. Showing the fragment again
        // resumes the ticker and restarts the daily scan.
        if (hidden) {
            ((MainActivity) requireActivity()).pauseTickerTask();
            ((MainActivity) requireActivity()).stopDailyScanTask();
            if (fragments != null && fragments.size() > 0) {
                for (Fragment fragment : fragments) {
                    if (fragment instanceof NewsTabFragment) {
                        ((NewsTabFragment) fragment).hideOnekeyView();
                    }
                }
            }
        } else {
            ((MainActivity) requireActivity()).resumeTickerTask();
            // 开始日常阅读
            ((MainActivity) requireActivity()).startDailyScanTask();
            Logger.log("startDailyScanTask","=== startDailyScanTask()==HomeFragment的 onHiddenChanged（） !hidden");
        }
    }

    @Override
    public void onPause() {
        // Pauses the ticker on every pause, so onResume must restart or resume it.
        super.onPause();
        ((MainActivity) requireActivity()).pauseTickerTask();
    }

    @Override
    public void onResume() {
        super.onResume();

        Logger.log("legend", "====onResume==mTabModels==null==requestTabs=" + mTabModels.size());
        //继续计时
        if (TaskTicker.isCountdownDone()) {
            ((MainActivity) requireActivity()).startTickerTask();
        } else {
            ((MainActivity) requireActivity()).resumeTickerTask();
        }
    }

    public void onTickFinish() {
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // The ticker view is stored on the activity so that the activity's ticker methods act on
        // the view in this layout. It has to be set before any ticker call reaches the activity.
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        ((MainActivity) requireActivity()).taskTickerView = view.findViewById(R.id.taskTickerView);
        ((MainActivity) requireActivity()).taskTickerView.setOnStateChangeListener(new TaskTicker.StateChangeListener() {
            @Override
            public void onStateChanged() {
                ((MainActivity) requireActivity()).startTickerTaskForFirst();
                Context context = requireContext();
                String type = "click_ve";
                HashMap<String, String> map = new HashMap<>();
                if (context == null) {
                    Logger.log("PlayItStatusHelper", "iContext is null");
                    context = null;
                }
                map.put("pve_cur", "/home/timer/start");
                if (context == null || TextUtils.isEmpty(type)) {
                    Logger.w("PlayItStatusHelper", "can't collect()");
                } else {
                    EventCollector.collect(context, type, map);
                }
            }
        });
        solveConflictLayout = view.findViewById(R.id.solveConflictLayout);
        this.floatCoinView = view.findViewById(R.id.float_coin_view);
        // 初始化 ViewPager2
        mViewPager = solveConflictLayout.getmViewPager2();

        // 创建 TabScrollBar
        ScrollIndicatorView scrollIndicator = view.findViewById(R.id.tab_scroll_indicator);
        getResources().getColor(R.color.style_color);
        Drawable barDrawable = getActivity().getResources().getDrawable(R.drawable.indicator_scroll_bar);
        // The indicator bar under the selected tab is drawn 3 dp high with the given drawable.
        TabScrollBar scrollBar = new TabScrollBar(getActivity(), Analytics.dpToPx(getActivity(), 3),
                barDrawable);
        scrollIndicator.setScrollBar(scrollBar);

        // 设置 tab 标题文本颜色变化监听器
        TabTextTransitionStyler styler = new TabTextTransitionStyler();
        int selectedColor = getResources().getColor(R.color.style_color);
        int normalColor = getResources().getColor(R.color.text_color_primary);
        // Tab titles blend from the normal color to the style color as a tab is selected. With a
        // size delta of 0, the text stays at 16 during the change.
        styler.colorProvider =
                new ColorGradient(normalColor, selectedColor);
        styler.normalTextSize = 16.0F;
        styler.baseTextSize = 16.0F;
        styler.textSizeDelta = 0.0F;
        scrollIndicator.setOnTransitionListener(styler);
        // The linker is created here, so requestTabs' callback and onActivityResult work only
        // after the view exists.
        indicatorViewPager = new TabViewPagerLinker(scrollIndicator, mViewPager);
        scrollIndicator.setOnIndicatorItemClickListener(new Indicator.OnIndicatorItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Context context = requireContext();
                String type = "click_ve";
                HashMap<String, String> map = new HashMap<>();
                if (context == null) {
                    Logger.log("PlayItStatusHelper", "iContext is null");
                    context = null;
                }

                map.put("pve_cur", "/home/content_tab/x");
                // The tab name comes from mTabModels at the clicked position, so the indicator
                // must have been built from this same list.
                String title = mTabModels.get(position).getName();
                map.put("item_tabname", title);
                if (context == null || TextUtils.isEmpty(type)) {
                    Logger.w("PlayItStatusHelper", "can't collect()");
                } else {
                    EventCollector.collect(context, type, map);
                }



            }
        });
        indicatorViewPager.changeCallback = new TabChangeHandler(this);
        inflate = LayoutInflater.from(getActivity());
        return view;
    }


    /**
     * Null until onCreateView runs. The requestTabs callback reaches it only after its getView()
     * check.
     */
    private TabViewPagerLinker indicatorViewPager;

    public void setOnTabChangeListener(OnTabChangeListener onTabChangeListener) {
        this.onTabChangeListener = onTabChangeListener;
    }

    /**
     * Fetches the tab list in the background, then rebuilds both adapters in the callback while the
     * page has its view. The rebuild happens even when the fetch failed.
     */
    public void requestTabs() {
        Logger.log("legend","====requestTabs==requestTabs===");
        TaskRunner.runAsync(new TaskRunner.AsyncTask2() {
            @Override
            public void execute() throws Exception {
                try {
                    // Runs off the main thread. The fetched list is changed in place by putting
                    // the newest tab at index 0, and only then does it stand as mTabModels.
                    ArrayList<TabModle> tabModels = NewsNetFacade.getClassifyList();
                    if (tabModels != null && tabModels.size() > 0) {
                        mTabModels = tabModels;
                        if (mRecommendTab != null) {
                            mTabModels.add(0, mRecommendTab);
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (mTabModels != null && mTabModels.size() > 0 && (!hasSelectedLabels
                            || new PrefStore(getContext().getApplicationContext()).getBoolean(
                            "is_newest_as_home", false))) {
                        for (int i = 0; i < mTabModels.size(); i++) {
                            getContext()
                                    .getResources()
                                    .getString(R.string.str_recommond)
                                    .equals(mTabModels.get(i).getName());
                        }
                    }
                }
            }
            @Override
            public void callback(Exception e) {
                // A page without its view (not made yet, or gone with its screen) has no pager to fill.
                if (getView() == null) {
                    return;
                }
                // 绑定适配器并刷新指示器
                TabViewPagerLinker.TabPagerAdapter adapter = new HomeTabPagerAdapter(getChildFragmentManager(),HomeFragment.this);
                TabViewPagerLinker linker = indicatorViewPager;
                linker.countProvider = adapter;
                RecyclerView.Adapter pageAdapter = adapter.stateAdapter;
                linker.viewPager.setAdapter(pageAdapter);
                Indicator.IndicatorAdapter indicatorAdapter = adapter.countDelegate;
                linker.indicator.setAdapter(indicatorAdapter);
                // Goes straight to the first tab, the newest tab when a list has loaded, with no
                // scroll animation.
                mViewPager.setCurrentItem(0, false);
                // The indicator observers are told about the new tab count by hand, and then the
                // pager adapter is refreshed.
                Iterator iterator = indicatorAdapter.dataSetObservers.iterator();
                while (iterator.hasNext()) {
                    ((Indicator.DataSetObserver) iterator.next()).onChanged();
                }
                pageAdapter.notifyDataSetChanged();
                // countProvider still holds the adapter set above, so this block notifies the same
                // indicator observers and pager adapter again.
                TabViewPagerLinker.TabCountProvider current = indicatorViewPager.countProvider;
                if (current != null) {
                    TabViewPagerLinker.TabPagerAdapter currentAdapter = (TabViewPagerLinker.TabPagerAdapter) current;
                    Iterator observers = currentAdapter.countDelegate.dataSetObservers.iterator();
                    while (observers.hasNext()) {
                        ((Indicator.DataSetObserver) observers.next()).onChanged();
                    }
                    currentAdapter.stateAdapter.notifyDataSetChanged();
                }

            }
        });
    }

    /**
     * Inner class, so it reads the fragment's current mTabModels and isShowDiversionAd each time
     * it is asked.
     */
    public final class HomeTabPagerAdapter extends TabViewPagerLinker.TabPagerAdapter {
        public  HomeTabPagerAdapter(FragmentManager fm, HomeFragment homeFragment) {
            super(fm, homeFragment);
        }

        @Override
        public final int getCount() {
            // The count follows whichever list mTabModels holds when the pager asks, not the list
            // it held when this adapter was made.
            return mTabModels.size();
        }

        @Override
        public final NewsTabFragment getFragment(int position) {
            try {
                // Each page gets the diversion flag, the tab name and the tab id. The newest tab
                // passes id -1.
                NewsTabFragment fragment = new NewsTabFragment(isShowDiversionAd, mTabModels.get(position).getName(), mTabModels.get(position).getId());
                Bundle bundle = new Bundle();
                // The position stored here is what onActivityResult compares with the indicator's
                // current item.
                bundle.putInt("intent_int_position", position);
                fragment.setArguments(bundle);
                fragments.add(fragment);
                return fragment;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        // This is the method that creates the tab view.
        @Override
        public final View getTabView(int position, View convertView, LinearLayout indicator) {
            // Indicator views are reused when given. The layout root must be a TextView, because
            // the view is cast to one below.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.item_news_channel_tab, indicator, false);
            }
            TextView textView = (TextView) convertView;
            textView.setText(mTabModels.get(position).getName());
            Rect bounds = new Rect();
            String titleText = textView.getText().toString();
            textView.getPaint().getTextBounds(titleText, 0, titleText.length(), bounds);
            int strWidth = bounds.width();

            // This sets padding on each tab.
            if (position == 0) {
                textView.setPadding(Analytics.dpToPx(getContext(), 16), 0,
                        Analytics.dpToPx(getContext(), 8), 0);
            } else if (position == mTabModels.size() - 1) {
                textView.setPadding(Analytics.dpToPx(getContext(), 8), 0,
                        Analytics.dpToPx(getContext(), 16), 0);
            } else {
                textView.setPadding(Analytics.dpToPx(getContext(), 8), 0,
                        Analytics.dpToPx(getContext(), 8), 0);
            }
            return convertView;
        }

    }

}
