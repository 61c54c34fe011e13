/*
 * Bottom-sheet share dialog whose content is a tabbed pager of share-tab fragments. onCreateDialog
 * reads "pve_cur" from the arguments before the view exists. onCreateView then inflates a
 * screen-height layout, wires the view model, tabs and pager, registers observers, and only then
 * hands the arguments to the view model. File-path and invite-URL emissions each append a tab
 * fragment, and the share-self flag builds the tab headers and pushes the collected fragments into
 * the adapter.
 */
package com.ralbefen.defaultImpl;

import app.AppContextHolder;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;
import com.ralbefen.R;
import com.ralbefen.defaultImpl.viewmodel.ShareDialogViewModel;

import java.util.ArrayList;
import java.util.List;

public class DefaultShareDialog extends ViewPagerBottomSheetDialogFragment {
    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    private ShareDialogViewModel mShareDialogViewModel;
    /**
     * The default listener dismisses the dialog on any result. setmListener replaces it, but tab
     * fragments copy the field when created or attached, so it must be replaced before that to
     * reach them.
     */
    private ShareCallback<Object> mListener = it -> dismissFromResult(it);
    private BottomSheetBehavior mBehavior;
    private View mContentView;


    /**
     * Set from the arguments in onCreateDialog and copied into every tab's arguments.
     */
    private String prvCur;

    /**
     * Tabs accumulate in the order the view model emits them. The adapter copies this list in
     * setupTabLayout.
     */
    private final List<Fragment> mFragments = new ArrayList<>();

    /**
     * Type 1 marks a file tab and type 2 a URL tab. The type, value and "pve_cur" are passed to
     * the tab through its arguments.
     */
    private void addTabFragment(int type, String value) {
        DefaultShareTabFragment tabFragment = new DefaultShareTabFragment();
        tabFragment.setShareWithChannel(shareWithChannel);
        Bundle bundle = new Bundle();
        bundle.putInt("share_type", type);
        bundle.putString("key_string", value);
        bundle.putString("pve_cur", prvCur);
        tabFragment.setArguments(bundle);
        tabFragment.setListener(mListener);
        mFragments.add(tabFragment);
    }

    @Override
    public int setLayoutId() {
        return 0;
    }

    private BaseFragmentPagerAdapter mBaseFragmentPagerAdapter;

    private View getContentView() {
        View mView = View.inflate(getContext(), R.layout.framework_socialshare_dialog_layout, null);
        ViewGroup.LayoutParams params = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Forces the full screen height in pixels onto the content view.
        params.height = getScreenHeight(AppContextHolder.context);
        mView.setLayoutParams(params);
        mContentView = mView;
        // initView registers the observers that turn the loaded arguments into tabs, so it runs
        // before loadData.
        initView(mView);
        loadData();
        return mView;
    }

    public static int getScreenHeight(Context context) {
        return context.getApplicationContext().getResources().getDisplayMetrics().heightPixels;
    }

    private void initView(View view) {
        // initTitle also looks up the tab layout and pager, so it must precede initTabs and
        // initPager, which dereference them.
        initViewModel();
        initTitle(view);
        initTabs();
        initPager();
        registerObserver();
    }

    /**
     * init data
     */
    private void loadData() {
        mShareDialogViewModel.setData(getArguments());
    }

    /**
     * viewModel
     */
    private void initViewModel() {
        mShareDialogViewModel = new ViewModelProvider(this).get(ShareDialogViewModel.class);
    }

    private void initPager() {
        mBaseFragmentPagerAdapter = new BaseFragmentPagerAdapter(this.getChildFragmentManager());
        mViewPager.setAdapter(mBaseFragmentPagerAdapter);
    }

    private void initTabs() {
        mTabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.style_color));
        // Keeps pager and tabs in sync both ways: swipes update the selected tab, and tab taps
        // jump the pager without animation.
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout));
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                if (mViewPager != null && behavior != null) {
                    // Posting defers the scrolling-child update until after the page change is
                    // handled.
                    mViewPager.post(new Runnable() {
                        @Override
                        public void run() {
                            behavior.updateScrollingChild();
                        }
                    });
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Relies on each tab carrying the custom view built by createTabView, with its
                // name text view.
                View v = mTabLayout.getTabAt(tab.getPosition()).getCustomView();
                TextView tv = (TextView) v.findViewById(R.id.name);
                tv.setTextColor(getResources().getColor(R.color.color_999999));
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View v = mTabLayout.getTabAt(
                        tab.getPosition()).getCustomView();
                TextView tv = (TextView) v.findViewById(R.id.name);
                tv.setTextColor(getResources().getColor(R.color.color_191919));
                mViewPager.setCurrentItem(tab.getPosition(), false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * The file tab is always added and selected. The URL tab is added only when hasUrl is true;
     * otherwise the whole strip is hidden, leaving one page with no header.
     */
    private void initTabLayout(boolean hasUrl) {

        TabLayout.Tab tab = mTabLayout.newTab();
        tab.setCustomView(createTabView(getResources().getString(R.string.share_apk)));
        mTabLayout.addTab(tab, true);

        if (hasUrl) {
            tab = mTabLayout.newTab();
            tab.setCustomView(createTabView(getResources().getString(R.string.share_url)));
            mTabLayout.addTab(tab, false);
        }

        mTabLayout.setVisibility(hasUrl ? View.VISIBLE : View.GONE);
    }

    private View createTabView(String tabName) {
        View v = View.inflate(getContext(), R.layout.framework_socialshare_tab_item_layout, null);
        TextView tab_name = (TextView) v.findViewById(R.id.name);
        tab_name.setText(tabName);
        return v;
    }

    private void initTitle(View view) {
        ImageView logoImg = view.findViewById(R.id.title_icon);
        if(getContext()!=null&&getContext().getApplicationInfo()!=null) {
            logoImg.setImageResource(getContext().getApplicationInfo().icon);
        }
        TextView titleText =  view.findViewById(R.id.title_text);
        if(getContext()!=null&&getContext().getApplicationInfo()!=null) {
            titleText.setText(getContext().getApplicationInfo().loadLabel(getContext().getPackageManager()));
        }
        TextView titleContent = view.findViewById(R.id.title_content);
        mTabLayout = view.findViewById(R.id.tab_layout);
        mViewPager = view.findViewById(R.id.view_Pager);
    }

    private boolean shareWithChannel;

    public void setShareWithChannel(boolean shareWithChannel) {
        this.shareWithChannel = shareWithChannel;
    }

    public DefaultShareDialog(boolean shareWithChannel) {
        this.shareWithChannel = shareWithChannel;
    }
    public DefaultShareDialog() {
    }

    public void setmListener(ShareCallback<Object> mListener) {
        this.mListener = mListener;
    }

    /**
     * event
     */
    private void registerObserver() {
        mShareDialogViewModel.getFilePath().observe(
                getViewLifecycleOwner(),
                s -> addFileTab(s)
        );
        mShareDialogViewModel.getInviteUrl().observe(
                getViewLifecycleOwner(),
                s -> addUrlTab(s)
        );
        mShareDialogViewModel.IsShareSelf().observe(
                getViewLifecycleOwner(),
                aBoolean -> setupTabLayout(aBoolean)
        );
    }

    private void addFileTab(String filePath) {
        addTabFragment(1, filePath);
    }

    private void addUrlTab(String inviteUrl) {
        addTabFragment(2, inviteUrl);
    }

    /**
     * The fragment list is copied into the adapter as it stands at this moment, so tabs added by
     * later emissions are not shown until setItems runs again.
     */
    private void setupTabLayout(Boolean self) {
        initTabLayout(self);
        mBaseFragmentPagerAdapter.setItems(mFragments);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return getContentView();
    }

    private void dismissFromResult(Object it) {
        this.dismiss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The no-argument constructor used on recreation leaves the flag false, so it is restored
        // here. This happens before super.onCreate because the restored tabs attach there and
        // onAttachFragment copies the flag.
        if (savedInstanceState != null) {
            shareWithChannel = savedInstanceState.getBoolean("share_with_channel", shareWithChannel);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("share_with_channel", shareWithChannel);
    }

    @Override
    public void onAttachFragment(@NonNull Fragment childFragment) {
        super.onAttachFragment(childFragment);
        // Reattached tabs, for example after recreation, do not carry the listener and flag, so
        // both are set again here.
        if (childFragment instanceof DefaultShareTabFragment) {
            ((DefaultShareTabFragment) childFragment).setShareWithChannel(shareWithChannel);
            ((DefaultShareTabFragment) childFragment).setListener(mListener);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }
    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        final Dialog dialog = new ViewPagerBottomSheetDialog(getContext(), getTheme());
        if(dialog.getWindow()!=null) {
            dialog.getWindow().setWindowAnimations(R.style.BottomSheetDialogAnim);
        }
        // getArguments() must be non-null here; a missing key yields an empty string.
        prvCur = getArguments().getString("pve_cur", "");
        return dialog;
    }
}
