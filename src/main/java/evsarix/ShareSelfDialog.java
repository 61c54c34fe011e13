/*
 * Bottom-sheet dialog with two tabs whose pages are ShareTabFragments; the first page gets
 * share_type 1 and the second gets share_type 2. onCreateView inflates the content, builds the
 * custom tab views, and then builds the pager and its adapter. Tab taps and pager swipes keep each
 * other in step, and the labels are recoloured as the selection changes. Picking an item on either
 * page dismisses the dialog through the shared callback, and onStart opens the sheet collapsed.
 */
package evsarix;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import evsarix.model.SocialShareBaseEntry;
import evsarix.view.TabAdapter;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.tabs.TabLayout;
import com.ralbefen.R$color;
import com.ralbefen.R$id;
import com.ralbefen.R$layout;
import com.ralbefen.R$string;
import com.ralbefen.R$style;
import com.talnero.core.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class ShareSelfDialog extends BottomSheetDialogFragment {

    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    private BottomSheetBehavior mBehavior ;
    private View mContentView;

    /**
     * Shared by both pages, so any pick closes the dialog; dismissAllowingStateLoss allows this
     * even after the state has been saved.
     */
    private final ShareItemClickListener callback = (data, position) -> dismissDialog(data, position);

    private void dismissDialog(SocialShareBaseEntry data, int position) {
        dismissAllowingStateLoss();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(
                savedInstanceState);
        // The window can be null, so the animation style is set only when it exists.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setWindowAnimations(R$style.b_share_BottomSheetDialogAnim);
        }
        return dialog;
    }

    /**
     * List order is page order: index 0 holds the share_type 1 page and index 1 the share_type 2
     * page, matching the order in which the tabs are added.
     */
    private final List<BaseFragment> mFragments = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Kept so that onStart can reach its parent for the BottomSheetBehavior.
        mContentView = getContentView();
        return mContentView;
    }

    private View getContentView() {
        View inflate = View.inflate(getContext(), R$layout.b_share_share_self_dialog_fragment, null);
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT);
        // The height set here replaces MATCH_PARENT, so only the width stays match-parent.
        layoutParams.height = Utils.e(getContext());
        inflate.setLayoutParams(layoutParams);
        initView(inflate);
        return inflate;
    }

    private void initView(View contentView) {
        mTabLayout = contentView.findViewById(R$id.tab_layout);
        mViewPager = contentView.findViewById(R$id.view_Pager);
        initTabs();
        initPager();
    }

    private void initPager() {
        ShareTabFragment apkFragment = new ShareTabFragment();
        apkFragment.setCallback(callback);
        Bundle apkBundle = new Bundle();
        apkBundle.putInt("share_type", 1);
        apkFragment.setArguments(apkBundle);
        mFragments.add(apkFragment);
        ShareTabFragment urlFragment = new ShareTabFragment();
        Bundle urlBundle = new Bundle();
        urlBundle.putInt("share_type", 2);
        urlFragment.setCallback(callback);
        urlFragment.setArguments(urlBundle);
        mFragments.add(urlFragment);
        // The child fragment manager ties the pages to this dialog rather than to the host
        // activity.
        TabAdapter mTabAdapter = new TabAdapter(getChildFragmentManager(), mFragments);
        mViewPager.setAdapter(mTabAdapter);
    }

    private void initTabs() {
        mTabLayout.setSelectedTabIndicatorColor(getResources().getColor(R$color.base_color_green));
        // Swipes update the selected tab; the listener below handles the other direction.
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout));
        mTabLayout.a(new TabLayout.d_2() {
            @Override
            public void a(TabLayout.g_2 tab) {
                // Recolours the tab's name view to color_191919 and jumps the pager to that page
                // without a scroll animation.
                int position = tab.d;
                ((TextView) mTabLayout.h(position).e.findViewById(R$id.name)).setTextColor(getResources().getColor(R$color.color_191919));
                mViewPager.setCurrentItem(position, false);
            }

            @Override
            public void c(TabLayout.g_2 tab) {
                // Sets the tab's name view back to common_textcolor_999999.
                int position = tab.d;
                ((TextView) mTabLayout.h(position).e.findViewById(R$id.name)).setTextColor(getResources().getColor(R$color.common_textcolor_999999));
            }

            @Override
            public void b() {
            }
        });
        String shareApk = getResources().getString(R$string.b_share_share_apk);
        TabLayout.g_2 apkTab = mTabLayout.i();
        apkTab.e = createTabView(shareApk);
        TabLayout.h_2 tabView = apkTab.h;
        if (tabView != null) {
            tabView.d();
        }
        mTabLayout.b(apkTab, true);
        String shareUrl = getResources().getString(R$string.b_share_share_url);
        TabLayout.g_2 urlTab = mTabLayout.i();
        urlTab.e = createTabView(shareUrl);
        TabLayout.h_2 tabView1 = urlTab.h;
        if (tabView1 != null) {
            tabView1.d();
        }
        mTabLayout.b(urlTab, false);
    }

    private View createTabView(String name) {
        View view = View.inflate(getContext(), R$layout.b_share_tab_item_layout, null);
        ((TextView) view.findViewById(R$id.name)).setText(name);
        return view;
    }


    @Override
    public void onStart() {
        super.onStart();
        // The content view's parent is the bottom-sheet container, which can be reached once the
        // dialog is shown. STATE_COLLAPSED opens the sheet at its peek height.
        mBehavior = BottomSheetBehavior.from((View) mContentView.getParent());
        mBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        Log.d("shareDialog","onStart: ");
    }
}
