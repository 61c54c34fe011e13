/*
 * A title-bar view built from an inflated layout and driven by a Config object. Each constructor
 * inflates the layout and finds its child views, but nothing from Config is shown until setConfig
 * runs. After that, most setters write into the shared Config and call notifyConfig, which
 * re-applies the whole configuration to the views. Menu items wrap an ImageView or TextView
 * together with the size to lay them out at. Config.Builder fills a Config whose back button and
 * bottom line start enabled, and double taps on the title reach the configured callback through a
 * gesture detector.
 */
package com.example.framework_login.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.GestureDetectorCompat;

import com.example.framework_login.R;
import com.example.framework_login.utils.NotificationBarUtil;
import com.example.framework_login.utils.UIColorUtils;
import com.talnero.core.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class BaseTitleBar extends FrameLayout {
    /**
     * Set only after every child view has been found; notifyConfig does nothing until then.
     */
    private volatile boolean isInit = false;
    private View actionBarView;
    private View bottomLine;
    private ImageView actionBackBtn;
    private TextView actionBarTitle;
    private TextView actionBarSubTitle;
    private LinearLayout mActionTitleView;
    private LinearLayout leftMenuPannel;
    private LinearLayout rightMenuPannel;
    /**
     * The caller's own instance: setters change this same object, and it stays null until
     * setConfig, so setConfig must run before any other setter.
     */
    private Config config;
    private GestureDetectorCompat gestureDetector;

    public BaseTitleBar(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public BaseTitleBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BaseTitleBar(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // With this frame as root the returned view is the title bar itself, so the height set
        // next replaces this view's layout params.
        View titlebar = View.inflate(context, R.layout.uikit_base_title_bar, this);
        titlebar.setClickable(true);
        setNavgationHeight(titlebar);
        //get Views
        actionBarView = titlebar.findViewById(R.id.action_bar);
        mActionTitleView = titlebar.findViewById(R.id.action_bar_view);
        leftMenuPannel = titlebar.findViewById(R.id.left_menu_pannel);
        rightMenuPannel = titlebar.findViewById(R.id.right_menu_pannel);
        actionBackBtn = titlebar.findViewById(R.id.action_back_btn);
        actionBarTitle = titlebar.findViewById(R.id.action_bar_title);
        actionBarSubTitle = titlebar.findViewById(R.id.action_bar_sub_title);
        bottomLine = titlebar.findViewById(R.id.bottom_line);
        isInit = true;

        // Only double taps are handled; with a callback configured the tap is consumed, otherwise
        // the default listener result is returned.
        gestureDetector = new GestureDetectorCompat(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (config.titleDoubleTabCallback != null) {
                    config.titleDoubleTabCallback.onDoubleTab();
                    return true;
                }
                return super.onDoubleTap(e);
            }
        });
        actionBarTitle.setClickable(true);
        // The title is made clickable so its default touch handling claims the down event and the
        // detector keeps getting the rest of the sequence needed to spot a double tap.
        actionBarTitle.setOnTouchListener(this::onGestureTouch);
    }

    private boolean onGestureTouch(View v, MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    /**
     * Re-applies the whole Config every time, so it can run any number of times; int fields still
     * at Integer.MIN_VALUE count as unset and leave the view's current value alone.
     */
    private void notifyConfig() {
        if (isInit && config != null) {
            //back btn
            if (config.enableBackBtn) {
                actionBackBtn.setVisibility(VISIBLE);
                if (config.backBtnListener != null){
                    actionBackBtn.setOnClickListener(config.backBtnListener);
                }
            } else {
                actionBackBtn.setVisibility(GONE);
            }
            //title
            if (config.enableTextClick){
                // The listener goes on the whole title container and only while text clicks are
                // enabled; turning them off later does not remove a listener set earlier.
                if (config.mTitleTextListener != null){
                    mActionTitleView.setOnClickListener(config.mTitleTextListener);
                }
            }
            // The back icon from the layout is replaced only when an image resource was given.
            if (config.backResId != Integer.MIN_VALUE) {
                actionBackBtn.setImageResource(config.backResId);
            }
            //support status bar
            if (config.supportStatusBar && NotificationBarUtil.isSupport()){
                actionBarView.setPadding(0, Utils.g(getContext()),0,0);
            }
            if (config.titleLogo != null) {
                // Bounds must be set by hand because setCompoundDrawables does not compute them;
                // the logo is sized 80dp wide by 16dp high.
                config.titleLogo.setBounds(0,0,getContext().getResources().getDimensionPixelOffset(R.dimen.common_dimens_80dp),getContext().getResources().getDimensionPixelOffset(R.dimen.common_dimens_16dp));
                actionBarTitle.setCompoundDrawables(config.titleLogo,null,null,null);
            }
            // Text wins over the logo: a non-null title clears the drawable set just above and
            // turns bold, so the logo stays visible only while titleText is null.
            if (config.titleText != null) {
                actionBarTitle.setText(config.titleText);
                actionBarTitle.setCompoundDrawables(null,null,null,null);
                actionBarTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                actionBarTitle.setText("");
            }
            // Both null and empty subtitles hide the subtitle view.
            if (!TextUtils.isEmpty(config.subTitleText)) {
                actionBarSubTitle.setVisibility(VISIBLE);
                actionBarSubTitle.setText(config.subTitleText);
            } else {
                actionBarSubTitle.setVisibility(GONE);
            }
            if (config.titleColor != Integer.MIN_VALUE) {
                actionBarTitle.setTextColor(config.titleColor);
            }

            if (config.backgroundColor != Integer.MIN_VALUE){
                actionBarView.setBackgroundColor(config.backgroundColor);
            }
            // Keeps only the left panel's first child and drops the rest, so items added by
            // earlier calls are removed before the list is added again.
            if (leftMenuPannel.getChildCount() > 1){
                leftMenuPannel.removeViews(1, leftMenuPannel.getChildCount() - 1);
            }
            if (config.leftItems.size()> 0) {
                for (MenuItem menuItem : config.leftItems){
                    if (menuItem.getView().getParent() != null) {
                        View oldView = (View) menuItem.getView().getParent();
                        leftMenuPannel.addView(oldView);
                    } else {
                        // New items get the size stored in their MenuItem, by default wrap-content
                        // wide and full height, plus a 16dp end margin.
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(menuItem.width, menuItem.height);
                        int margin = (int) getContext().getResources().getDimension(R.dimen.common_dimens_16dp);
                        layoutParams.setMarginEnd(margin);
                        leftMenuPannel.addView(menuItem.getView(), layoutParams);
                    }
                }
            }
            // The right panel is emptied completely before its items are added again.
            rightMenuPannel.removeAllViews();
            if (config.rightItems.size() > 0) {
                for (MenuItem menuItem : config.rightItems){
                    if (menuItem.getView().getParent() != null) {
                        View oldView = (View) menuItem.getView().getParent();
                        rightMenuPannel.addView(oldView);
                    } else {
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(menuItem.width, menuItem.height);
                        int margin = (int) getContext().getResources().getDimension(R.dimen.common_dimens_16dp);
                        layoutParams.setMarginStart(0);
                        rightMenuPannel.addView(menuItem.getView(), layoutParams);
                    }
                }
            }
            bottomLine.setVisibility(config.showBottomLine? View.VISIBLE : View.GONE);
        }
    }

    private void setNavgationHeight(View titlebar) {
        // The bar height is the 72dp dimension minus the value Utils.g returns for this context,
        // truncated to whole pixels.
        int height = (int)(getResources().getDimension(R.dimen.common_dimens_72dp) - Utils.g(getContext()));
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, height);
        titlebar.setLayoutParams(params);
    }

    /**
     * Appends the item and rebuilds the whole bar; needs setConfig to have run first.
     */
    public void addLeftMenu(MenuItem item) {
        config.leftItems.add(item);
        notifyConfig();
    }

    public void addRightMenu(MenuItem item) {
        config.rightItems.add(item);
        notifyConfig();
    }

    public ImageView getBackBtn() {
        return actionBackBtn;
    }

    public Config getConfig() {
        return config;
    }

    public String getTitle() {
        return config.titleText;
    }

    public TextView getTitleView() {
        return actionBarTitle;
    }

    public void setBottomLineVisiblity(boolean visible) {
        config.showBottomLine = visible;
        notifyConfig();
    }

    public void setConfig(Config config) {
        this.config = config;
        notifyConfig();
    }

    /**
     * @param item to show, pass null to hide.
     */
    public void setRightMenu(MenuItem item) {
        // Replaces any earlier right items, so the panel holds this one item or, for null, none.
        config.rightItems.clear();
        if (item != null) {
            config.rightItems.add(item);
        }
        notifyConfig();
    }

    public void setSubTitle(String titleText) {
        config.subTitleText = titleText;
        notifyConfig();
    }

    public void setTitle(String titleText) {
        config.titleText = titleText;
        notifyConfig();
    }

    /**
     * Applies the colour directly without a full rebuild; it is also stored, so later rebuilds
     * keep it.
     */
    public void setTitleBackgroundColor(int backgroundColor) {
        config.backgroundColor = backgroundColor;
        if (config.backgroundColor != Integer.MIN_VALUE) {
            actionBarView.setBackgroundColor(backgroundColor);
        }
    }

    public void setTitleBackgroundDrawable(Drawable backgroundDrawable) {
        // Not stored in Config, so a later rebuild with a background colour set paints over this
        // drawable.
        actionBarView.setBackground(backgroundDrawable);
    }

    public void setTitleLogo(Drawable logoDrawable) {
        config.titleLogo = logoDrawable;
        notifyConfig();
    }

    /**
     * @param position left index.
     */
    public void updateLeftTextMenu(int position, String text) {
        // The position indexes config.leftItems, so an out-of-range value throws
        // IndexOutOfBoundsException; items that are not text items are ignored.
        MenuItem menuItem = config.leftItems.get(position);
        if (menuItem != null && menuItem instanceof TextMenuItem) {
            TextView textView = (TextView) menuItem.getView();
            textView.setText(text);
            notifyConfig();
        }
    }

    public interface DoubleTabCallback {
        void onDoubleTab();
    }

    /**
     * Width and height are the layout size used when the item is first added to a panel.
     */
    public static abstract class MenuItem {
        int width = LinearLayout.LayoutParams.WRAP_CONTENT;
        int height = LinearLayout.LayoutParams.MATCH_PARENT;

        public abstract View getView();

        public abstract void setOnMenuItemClick(View.OnClickListener listener);
    }

    public static class ImageMenuItem extends MenuItem {
        public ImageView imageView;

        /**
         * Default form: the icon is at least 44dp wide with 7dp side padding and keeps the base
         * size of wrap-content by full height.
         */
        public ImageMenuItem(Context context, int imageRes) {
            super();
            imageView = new ImageView(context);
            imageView.setImageResource(imageRes);
            imageView.setBackgroundResource(R.drawable.common_icon_bg);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setMinimumWidth((int) context.getResources().getDimension(R.dimen.common_dimens_44dp));
            int padding = (int)context.getResources().getDimension(R.dimen.common_dimens_7dp);
            imageView.setPadding(padding, 0, padding, 0);
        }

        /**
         * Centres the icon in a square of at least 44dp: if 44dp is 132 px and the icon is 60 px,
         * padding is (132 - 60) / 2 = 36 px per side and the item stays 132 px; a 200 px icon gets
         * no padding and a 200 px size.
         */
        public ImageMenuItem(Context context, int imageRes, int width, int height) {
            super();
            imageView = new ImageView(context);
            imageView.setImageResource(imageRes);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            int size = context.getResources().getDimensionPixelOffset(R.dimen.common_dimens_44dp);
            int padH = Math.max(0, (size - width) / 2);
            int padV = Math.max(0, (size - height) / 2);
            imageView.setPadding(padH, padV, padH, padV);
            this.width = Math.max(size, width);
            this.height = Math.max(size, height);
        }

        @Override
        public View getView() {
            return imageView;
        }

        @Override
        public void setOnMenuItemClick(View.OnClickListener listener) {
            imageView.setOnClickListener(listener);
        }
    }

    public static class TextMenuItem extends MenuItem {
        TextView textView;

        public TextMenuItem(Context context, String text) {
            super();
            textView = new TextView(context);
            textView.setText(text);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setTextColor(context.getResources().getColor(R.color.common_titlebar_textcolor));
            int padding = (int) context.getResources().getDimension(R.dimen.common_dimens_15dp);
            textView.setPadding(padding, 0, padding, 0);
            textView.setMinimumWidth((int) context.getResources().getDimension(R.dimen.common_dimens_44dp));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.common_text_size_16sp));
        }

        @Override
        public TextView getView() {
            return textView;
        }

        @Override
        public void setOnMenuItemClick(View.OnClickListener listener) {
            textView.setOnClickListener(listener);
        }

        public void setTextColor(int color) {
            // Alpha 102 out of 255 is about 40%; the full colour and three copies of the
            // translucent one are handed to UIColorUtils to build the state list.
            int alpha = UIColorUtils.setAlphaComponent(color, 102);
            textView.setTextColor(UIColorUtils.createColorStateList(color, alpha, alpha, alpha));
        }
    }

    /**
     * Holds both the display settings and the menu item lists; int settings start at
     * Integer.MIN_VALUE, which notifyConfig treats as unset.
     */
    public static class Config {
        
        boolean supportStatusBar;
        int backResId = Integer.MIN_VALUE;
        boolean enableBackBtn;
        String titleText;
        String subTitleText;
        Drawable titleLogo;
        int backgroundColor = Integer.MIN_VALUE;
        int titleColor = Integer.MIN_VALUE;
        List<MenuItem> leftItems = new ArrayList<>();
        List<MenuItem> rightItems = new ArrayList<>();
        boolean showBottomLine;
        boolean enableTextClick;
        DoubleTabCallback titleDoubleTabCallback;
        OnClickListener backBtnListener;
        OnClickListener mTitleTextListener;

        public static class Builder {
            Config config;

            /**
             * Back button and bottom line start enabled; every other setting starts off or unset.
             */
            public Builder() {
                config = new Config();
                config.enableBackBtn = true;
                config.showBottomLine = true;
            }

            public Builder addLeftMenuItem(MenuItem menuItem) {
                if (menuItem == null) {
                    return this;
                }
                config.leftItems.add(menuItem);
                return this;
            }

            public Builder addRightMenuItem(MenuItem menuItem) {
                if (menuItem == null) {
                    return this;
                }

                config.rightItems.add(menuItem);
                return this;
            }

            /**
             * Returns the builder's own instance, not a copy, so builder calls made after build
             * still change that Config.
             */
            public Config build() {
                return config;
            }

            public Builder enableBackBtn(boolean enable) {
                config.enableBackBtn = enable;
                return this;
            }

            public Builder enableSupportBar(boolean enable) {
                config.supportStatusBar = enable;
                return this;
            }

            public Builder enableTitleTextClick(boolean enable){
                config.enableTextClick = enable;
                return this;
            }

            public Builder setBackBtn(int imageId) {
                config.backResId = imageId;
                return this;
            }

            public Builder setBackListener(OnClickListener listener){
                config.backBtnListener = listener;
                return this;
            }

            public Builder setBackgroundColor(int color) {
                config.backgroundColor = color;
                return this;
            }

            public Builder setBottomLineVisibility(boolean visible) {
                config.showBottomLine = visible;
                return this;
            }

            public Builder setTitle(String text) {
                config.titleText = text;
                return this;
            }

            public Builder setTitleColor(int color) {
                config.titleColor = color;
                return this;
            }

            public Builder setTitleDoubleTabCallback(DoubleTabCallback callback) {
                config.titleDoubleTabCallback = callback;
                return this;
            }

            public Builder setTitleLogo(Drawable drawable) {
                config.titleLogo = drawable;
                return this;
            }

            public Builder setTitleTextListener(OnClickListener listener){
                config.mTitleTextListener = listener;
                return this;
            }
        }
    }
}
