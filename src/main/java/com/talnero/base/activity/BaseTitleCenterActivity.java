/*
 * Lays out an activity as a white title bar with a centered title and a back button, with each
 * subclass's own content placed below it. onCreate installs the shared title layout, pushes the
 * bar down by the status-bar height, and wires the back button to onLeftButtonClick plus an
 * analytics event. Both setContentView overloads then add the subclass view into the content frame
 * below the bar rather than replacing it. Subclasses must call setContentView only after
 * super.onCreate, because mParentView is set there.
 */
package com.talnero.base.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.talnero.core.utils.Utils;
import com.talnero.frame.R;

import analytics.EventCollector;

import viewutil.ClickUtil;

public abstract class BaseTitleCenterActivity extends BaseActivity {
    protected Button mBackButton;
    protected FrameLayout mParentView;
    protected TextView mTitleView;
    protected View mTitleContainer;

    /**
     * Supplies both the primary and primary-dark colour: white on API 23 and above, a light grey
     * below that.
     */
    private int getWhiteThemeDarkColor() {
        if (Build.VERSION.SDK_INT >= 23) {
            return R.color.color_ffffff;
        } else {
            return R.color.color_dcdcdc;
        }
    }

    @Override
    public int getPrimaryColor() {
        return getWhiteThemeDarkColor();
    }

    @Override
    public int getPrimaryDarkColor() {
        return getWhiteThemeDarkColor();
    }

    @Override
    public boolean isStatusBarTintEnable() {
        return true;
    }

    // Places the title bar below the status bar.
    private void measuredTitleBar() {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mTitleContainer.getLayoutParams();
        params.topMargin = Utils.getStatusBarHeight(this);
        mTitleContainer.setLayoutParams(params);
    }

    public boolean isShowTitleViewBottomLine () {
        return true;
    }

    /**
     * A subclass that overrides isShowTitleViewBottomLine to return false gets the background
     * drawable without the bottom line.
     */
    public int getTitleViewBg() {
        if (!isShowTitleViewBottomLine()) {
            return R.drawable.common_title_bg_white_no_bottom_line;
        }
        return R.drawable.common_title_bg_white;
    }

    @Override
    public void onBackPressedEx() {
        // Records the back key in analytics before the inherited back handling runs.
        EventCollector.collect(this, "backkey");
        super.onBackPressedEx();
    }

    public abstract void onLeftButtonClick();

    @Override
    public void setContentView(int layoutResId) {
        // Inflates with no parent so the result can go through setContentView(View) and be placed
        // below the title bar.
        setContentView(View.inflate(this, layoutResId, null));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must call the superclass method, because the overrides here add into mParentView, which
        // is still null at this point.
        super.setContentView(R.layout.common_activity_base_title_center);
        mTitleContainer = findViewById(R.id.common_titlebar);
        // Needs mTitleContainer from the line above, since it rewrites that view's top margin.
        measuredTitleBar();
        ClickUtil.setBackground(mTitleContainer, getTitleViewBg());
        mParentView = findViewById(android.R.id.content);
        mTitleView = findViewById(R.id.title_text);
        mBackButton = findViewById(R.id.return_view);
        // A click runs the subclass handler first and then records the titlebar event.
        mBackButton.setOnClickListener((View v) -> {
            onLeftButtonClick();
            EventCollector.collect(this, "titlebar");
        });
    }

    @Override
    public void setContentView(View view) {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.TOP;
        // The top margin is the title height plus the status-bar height, unless the view fits
        // system windows itself; for example, a 100px title and a 60px status bar give 160px, or
        // 100px when fitsSystemWindows is true.
        layoutParams.topMargin = (int) getResources().getDimension(R.dimen.common_title_height) + (view.getFitsSystemWindows() ? 0 : Utils.getStatusBarHeight(this));

        // Insert below the title bar, which is the last child.
        mParentView.addView(view, mParentView.getChildCount() - 1, layoutParams);
    }

    /**
     * Both setTitleText overloads do nothing until onCreate has found the title view.
     */
    public void setTitleText(int id) {
        if (mTitleView != null) {
            mTitleView.setText(id);
        }
    }

    public void setTitleText(String text) {
        if (mTitleView != null) {
            mTitleView.setText(text);
        }
    }
}
