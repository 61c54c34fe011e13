/*
 * Top bar for full-screen ads, with privacy, skip or countdown, volume and close controls. The
 * layout is inflated in the constructor, so every control exists from construction. setAdFormat
 * must come before setCountdownText or updateCloseButton, because both do nothing about the format
 * while it is null. showSkip reveals the skip text and hides close, setCountdownText rewrites that
 * text, and updateCloseButton hides it again and then either reveals the close button or, for
 * splash ads, finishes at once. Finishing is reported through OnFinishClickListener, which
 * AdBannerTopView also uses.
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
import com.brivatix.ads.AdFormat;

import san.privacy.PrivacyHelper;

/**
 * 顶部布局
 */
public class AdTopView extends RelativeLayout {

    // Divider
    protected ImageView dividerView;

    // Ad Choice Layout
    private ViewGroup privacyLayout;
    // Privacy Ad Choice
    private TextView privacyText;
    // Skip Button
    private TextView skipText;
    // Volume button
    protected ImageView volumeView;
    // Close button
    private ImageView closeView;

    /**
     * Toggled by the privacy listener, not the skip listener: after the first privacy tap it stays
     * true, and every later tap goes to PrivacyHelper.
     */
    private boolean skipClicked = false;
    private AdFormat adFormat;

    /**
     * Called when the ad should close: by the skip text, by the close button, or by
     * updateCloseButton for splash ads.
     */
    public interface OnFinishClickListener {
        void onFinish();
    }

    private OnFinishClickListener finishListener;

    public void setOnFinishClickListener(OnFinishClickListener listener) {
        this.finishListener = listener;
    }

    public AdTopView(Context context) {
        this(context, null);
    }

    public AdTopView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdTopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        View view = inflate(context, R.layout.san_splash_top, this);
        dividerView = view.findViewById(R.id.iv_divider);
        volumeView = view.findViewById(R.id.iv_volume);
        privacyLayout = view.findViewById(R.id.rl_privacy);
        privacyText = view.findViewById(R.id.tv_privacy);
        closeView = view.findViewById(R.id.iv_close);
        skipText = view.findViewById(R.id.tv_skip);
        // The close button gets no click listener here; it is attached only in updateCloseButton.
        privacyLayout.setVisibility(VISIBLE);
        privacyLayout.setOnClickListener(new PrivacyClickListener());
        skipText.setOnClickListener(new SkipTextClickListener());
    }

    public final void updateCloseButton() {
        if (skipText != null) {
            skipText.setVisibility(GONE);
        }
        if (adFormat != null) {
            // Rewarded and interstitial ads wait for the user to tap close, splash ads finish
            // immediately, and any other format only loses the skip text.
            if (adFormat == AdFormat.REWARDED_AD || adFormat == AdFormat.INTERSTITIAL) {
                if (closeView != null) {
                    closeView.setVisibility(VISIBLE);
                    closeView.setOnClickListener(this::notifyFinishListener);
                }
            } else if (adFormat == AdFormat.SPLASH) {
                if (finishListener != null) {
                    finishListener.onFinish();
                }
            }
        }
    }

    private void notifyFinishListener(View view) {
        if (finishListener != null) {
            finishListener.onFinish();
        }
    }

    public final void setCountdownText(String text) {
        if (adFormat == null) {
            return;
        }
        // The countdown text fills a format-specific string resource, so passing "5" places 5 into
        // that resource's placeholder; formats other than these three leave the skip text
        // unchanged.
        if (adFormat == AdFormat.REWARDED_AD) {
            skipText.setText(skipText.getContext().getString(R.string.san_countdown_rewarded, text));
        } else if (adFormat == AdFormat.INTERSTITIAL) {
            skipText.setText(skipText.getContext().getString(R.string.san_countdown_skip, text));
        } else if (adFormat == AdFormat.SPLASH) {
            skipText.setText(skipText.getContext().getString(R.string.san_countdown_splash, text));
        }
    }

    public final void showSkip(String text) {
        skipText.setVisibility(VISIBLE);
        skipText.setText(text);
        if (closeView != null) {
            closeView.setVisibility(GONE);
        }
    }

    public ImageView getVolumeView() {
        return volumeView;
    }

    /**
     * The mute state is kept as the button's selected state rather than in a separate field.
     */
    public void setVolumeMute(boolean isMute) {
        volumeView.setSelected(isMute);
    }

    public void setVolumeVisible(boolean visible) {
        volumeView.setVisibility(visible ? VISIBLE : GONE);
        // The divider is shown and hidden together with the volume button.
        dividerView.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setAdFormat(AdFormat adFormat) {
        this.adFormat = adFormat;
    }

    private class PrivacyClickListener implements OnClickListener {

        @Override
        public void onClick(View v) {
            if (!skipClicked) {
                privacyText.setVisibility(VISIBLE);
                skipClicked = true;
            } else {
                PrivacyHelper.onPrivacyClick();
            }
        }
    }

    private class SkipTextClickListener implements OnClickListener {

        @Override
        public void onClick(View v) {
            // Tapping skip ends the ad the same way the close button does.
            notifyFinishListener(v);
        }
    }
}
