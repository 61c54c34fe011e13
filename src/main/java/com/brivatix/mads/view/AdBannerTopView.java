/*
 * Builds the header strip of a banner ad on demand: setupView inflates a small or medium layout
 * into this view, then wires an ad-choice area and an optional close button. The ad-choice area
 * works in two steps, showing the privacy text on the first tap and passing every later tap to
 * PrivacyHelper. The close button reports to the OnFinishClickListener declared in AdTopView.
 * Child fields stay null until setupView runs, so the click handlers rely on it having been
 * called.
 */
package com.brivatix.mads.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivatix.R;

import san.privacy.PrivacyHelper;

/**
 * 顶部布局
 */
public class AdBannerTopView extends RelativeLayout {

    /**
     * Kept from the constructor because inflation waits until setupView.
     */
    private Context context;
    // Ad Choice Layout
    protected RelativeLayout adChoiceLayout;
    // Ad
    protected TextView adTextView;
    // Divider
    protected ImageView dividerView;

    // Ad Choice Privacy
    private ViewGroup privacyLayout;
    private TextView privacyText;
    /**
     * Set on the first ad-choice tap and never cleared, so each later tap goes to PrivacyHelper.
     */
    private boolean privacyClicked = false;
    private ImageView closeButton;

    private AdTopView.OnFinishClickListener finishListener;

    public void setOnFinishClickListener(AdTopView.OnFinishClickListener listener) {
        this.finishListener = listener;
    }

    public AdBannerTopView(Context context) {
        this(context, null);
    }

    public AdBannerTopView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdBannerTopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    /**
     * Must run before any click can reach the listeners, since every child field is looked up
     * here.
     */
    public final void setupView(boolean showAdLabel, boolean isSmall, boolean showCloseButton) {
        int layoutId = isSmall ? R.layout.san_small_banner_top : R.layout.san_medium_banner_top;
        View view = inflate(context, layoutId, this);
        adChoiceLayout = view.findViewById(R.id.rl_ad_choice);
        adTextView = view.findViewById(R.id.tv_ad);
        dividerView = view.findViewById(R.id.iv_divider);
        privacyLayout = view.findViewById(R.id.rl_privacy);
        privacyText = view.findViewById(R.id.tv_privacy);
        closeButton = view.findViewById(R.id.iv_close);
        privacyLayout.setVisibility(VISIBLE);
        dividerView.setVisibility(VISIBLE);
        adChoiceLayout.setOnClickListener(new AdChoiceLayoutClickListener());
        if (showCloseButton) {
            closeButton.setVisibility(VISIBLE);
            closeButton.setOnClickListener(new CloseButtonClickListener());
        } else {
            closeButton.setVisibility(GONE);
        }
        adTextView.setVisibility(showAdLabel ? VISIBLE : GONE);
        // The privacy layout was just made visible, so the divider follows the ad label alone:
        // showAdLabel false hides both the label and the divider.
        dividerView.setVisibility((privacyLayout.getVisibility() == VISIBLE && showAdLabel) ? VISIBLE : GONE);
    }

    private class AdChoiceLayoutClickListener implements OnClickListener {

        @Override
        public void onClick(View v) {
            if (!privacyClicked) {
                privacyText.setVisibility(VISIBLE);
                privacyClicked = true;
            } else {
                PrivacyHelper.onPrivacyClick();
            }
        }
    }

    private class CloseButtonClickListener implements OnClickListener {

        @Override
        public void onClick(View v) {
            // With no listener set, tapping close does nothing.
            if (finishListener != null) {
                finishListener.onFinish();
            }
        }
    }
}
