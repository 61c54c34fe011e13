/*
 * Runs a full-screen video ad with an icon card, bottom and end call-to-action buttons, a
 * skip/close control, a privacy toggle and an optional companion. setAdData must follow
 * construction: it stores the config, picks VAST data when present, sets the video URL and binds
 * the card, bottom button, companion and skip view. Player callbacks from the base view switch
 * views on and off. onVideoComplete is the shared end path for completion, errors and skips, and
 * grants a rewarded ad's reward once. Clicks and touches go to the CardListener under named
 * sources.
 */
package san.c;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.brivatix.R;
import com.brivatix.ads.AdFormat;
import com.brivatix.ads.SanImageLoader;
import com.brivatix.bridge.LayoutProvider;
import com.brivatix.mads.view.TextProgress;
import com.brivatix.utils.NetworkUtils;
import com.brivatix.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

import san.av.AdData;
import san.av.AdItem;
import san.av.TrackingEvent;
import san.be.ReportInfo;
import san.bl.VideoAdPresenter;
import san.bo.RewardDialog;
import san.bp.AdConfig;
import san.bp.AdContent;
import san.bp.AdLayout;
import san.k.VastHelper;

public final class MediaCardView extends BaseMediaView {
    private CardAnimation cardAnimation;
    private AdData adData;
    /**
     * Set once playback ends, fails or is skipped; once set, a back press finishes the placement
     * instead of offering skip or the reward dialog.
     */
    private boolean completed;
    private RewardDialog rewardDialog;
    /**
     * True while the reward-close dialog is meant to be on screen; a back press with this set
     * cancels the dialog instead of showing it again. Cleared by the dialog's continue and close
     * actions.
     */
    private boolean dialogShowing;
    /**
     * Set only by onVideoError; it stops a back press after completion from calling
     * reportVideoClose.
     */
    private boolean playError;
    /**
     * Guards tryGrantReward so onAdRewarded fires at most once per view.
     */
    private boolean rewarded;
    private CardListener listener;
    private CompanionView companionView;
    private AdConfig adConfig;
    private TextProgress endCtaButton;
    /**
     * When true, onVideoComplete skips the companion branch.
     */
    private boolean companionDisabled = false;
    /**
     * Once true, onProgress no longer updates the skip view or tries the reward.
     */
    private boolean videoEnded = false;
    /**
     * 0 or 1 as set by setCurrentOrientation; it picks which companion of the VAST data is used
     * and is passed to the companion view.
     */
    private int orientation = 1;
    /**
     * Tracks the first tap on the privacy area.
     */
    private boolean cardClickedOnce = false;
    private final Context context;
    private final AdFormat adFormat;
    private ProgressBar loadingProgress;
    private FrameLayout companionContainer;
    private RelativeLayout cardLayout;
    private ImageView iconView;
    private TextView titleView;
    private TextView messageView;
    private TextProgress cardCtaButton;
    private TextProgress bottomCtaButton;
    private ImageView volumeView;
    private View soundDivider;
    private ViewGroup privacyLayout;
    private TextView privacyText;
    private CloseableView skipView;

    public MediaCardView(Context context, AdFormat adFormat) {
        super(context, null);
        this.context = context;
        this.adFormat = adFormat;
        initView();
    }

    /**
     * Static entry points that forward to the private handlers below, so other classes can route
     * clicks, touches and dialog actions into this view; each passes its arguments through
     * unchanged.
     */
    public static void dispatchCardClickFlags(MediaCardView cardView, boolean fromUser, boolean fromProgress) {
        cardView.onCardButtonClick(fromUser, fromProgress);
    }

    public static void dispatchFinish(MediaCardView cardView) {
        cardView.finishPlacement();
    }

    public static void performCardClick(MediaCardView cardView, boolean fromUser, boolean fromProgress) {
        cardView.onBottomButtonClick(fromUser, fromProgress);
    }

    public static void notifyVideoClick(MediaCardView cardView, View view) {
        cardView.onVideoClick(view);
    }

    public static void notifyTailClick(MediaCardView cardView, View view) {
        cardView.onTailClick(view);
    }

    public static boolean dispatchVideoTouch(MediaCardView cardView, View view, MotionEvent motionEvent) {
        return cardView.onVideoTouch(view, motionEvent);
    }

    public static boolean dispatchCardTouch(MediaCardView cardView, View view, MotionEvent motionEvent) {
        return cardView.onCardTouch(view, motionEvent);
    }

    public static boolean dispatchButtonTouch(MediaCardView cardView, View view, MotionEvent motionEvent) {
        return cardView.onBottomButtonTouch(view, motionEvent);
    }

    public static void dispatchPrivacyClick(MediaCardView cardView, View view) {
        cardView.onCardClick(view);
    }

    public static boolean dispatchEndTouch(MediaCardView cardView, View view, MotionEvent motionEvent) {
        return cardView.onEndViewTouch(view, motionEvent);
    }

    public static boolean dispatchCompanionTouch(MediaCardView cardView, View view, MotionEvent motionEvent) {
        return cardView.onCompanionTouch(view, motionEvent);
    }

    public static void dispatchDialogContinue(MediaCardView cardView) {
        cardView.clearDialogShowing();
    }

    public static void dispatchApplyCardSize(MediaCardView cardView) {
        cardView.animateCard();
    }

    public static void dispatchCloseClick(MediaCardView cardView, View view) {
        cardView.onCloseClick(view);
    }

    public static void notifyCardClick(MediaCardView cardView, boolean fromUser, boolean fromProgress) {
        cardView.onEndButtonClick(fromUser, fromProgress);
    }

    /**
     * Reports a click under the given source name with both flags false;
     * MediaCardCompanionListener uses it with "companionView". Nothing happens while no listener
     * is set.
     */
    public static void performNamedClick(MediaCardView cardView, String str) {
        CardListener listener = cardView.listener;
        if (listener != null) {
            listener.onPerformClick(str, false, false);
        }
    }

    /**
     * Always returns true. After this, onVideoComplete ignores any companion in the VAST data and
     * shows the end view or hides the container instead.
     */
    public static boolean disableCompanion(MediaCardView cardView) {
        cardView.companionDisabled = true;
        return true;
    }

    @Override
    public final void onBufferingUpdate(int percent) {}

    @Override
    public final void onVideoComplete() {
        // Reached from natural completion, from onVideoError and from a skip in onBackPressed.
        // Window-focus checking, switched on in onVideoStart, is switched off here.
        setCheckWindowFocus(false);

        completed = true;
        videoEnded = true;

        // Sound controls and the card are hidden and the bottom button shown; later branches may
        // hide the bottom button again via showEndView.
        volumeView.setVisibility(View.GONE);
        soundDivider.setVisibility(View.GONE);
        cardLayout.setVisibility(View.GONE);
        CloseableView closableView = this.skipView;
        if (closableView != null) {
            closableView.onComplete();
        }
        bottomCtaButton.setVisibility(View.VISIBLE);
        AdData adData = this.adData;
        // The companion is shown only when the VAST data has one for the current orientation,
        // initActionView has created the view and it is not disabled. Otherwise an end view is
        // built when there is an icon URL, and the container is hidden when there is none.
        if (adData != null && adData.getCompanion(this.orientation) != null &&
                companionView != null && !companionDisabled) {
            companionView.setVisibility(View.VISIBLE);
            companionContainer.setVisibility(View.VISIBLE);
            VideoAdPresenter presenter = videoPresenter;
            if (presenter != null) {
                presenter.onVideoComplete();
            }
        } else {
            if (!TextUtils.isEmpty(getIconUrl())) {
                // Removing the companion makes the end layout the container's only child.
                companionContainer.removeAllViews();
                companionContainer.setVisibility(View.VISIBLE);
                showEndView();
            } else {
                companionContainer.setVisibility(View.GONE);
            }
        }
        // Error and skip endings also reach this call; for a rewarded ad it grants the reward
        // unless already granted.
        tryGrantReward();
    }

    /**
     * Returns true when the press is handled here (skip, close not yet allowed, reward dialog
     * shown or cancelled, or a non-Activity or finishing context) and false after finishing a
     * completed or non-rewarded placement.
     */
    public final boolean onBackPressed() {
        if (completed) {
            // A failed playback finishes without the close report.
            if (!playError) {
                reportVideoClose();
            }
            CardListener cardListener = this.listener;
            if (cardListener != null) {
                cardListener.onFinish();
            }
            return false;
        }
        Context context = this.context;
        // Skip and close rules apply only to a live Activity; otherwise playback is stopped and
        // the placement finished directly.
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            CloseableView closableView = this.skipView;
            // When skipping is allowed, playback stops and the completion path runs, so the next
            // back press takes the completed branch.
            if (closableView != null && closableView.canSkip()) {
                skipPlayback();
                onVideoComplete();
                return true;
            }
            CloseableView closableView2 = this.skipView;
            // While closing is not yet allowed, the press is swallowed with no effect.
            if (closableView2 != null && !closableView2.canClose()) {
                return true;
            }
            if (isRewardedAd()) {
                // Presses alternate: the first shows the dialog and sets dialogShowing, the next
                // cancels it and drops the instance, so getRewardCloseDialog builds a new one.
                synchronized (this) {
                    Dialog rewardDialog = this.rewardDialog;
                    if (rewardDialog != null && this.dialogShowing) {
                        rewardDialog.cancel();
                        this.rewardDialog = null;
                    } else {
                        this.dialogShowing = true;
                        getRewardCloseDialog().show();
                    }
                }
                return true;
            }
            // A non-rewarded ad closes at once: stop, report close, notify the listener.
            stopPlayback();
            reportVideoClose();
            CardListener cardListener = this.listener;
            if (cardListener != null) {
                cardListener.onFinish();
            }
            return false;
        }
        stopPlayback();
        reportVideoClose();
        CardListener cardListener2 = this.listener;
        if (cardListener2 != null) {
            cardListener2.onFinish();
        }
        return true;
    }

    @Override
    public final void onVideoPause() {}

    @Override
    public final void onVideoError(String message) {
        // Both flags are set before the shared completion path, so a later back press finishes
        // without reportVideoClose.
        completed = true;
        playError = true;
        loadingProgress.setVisibility(View.GONE);
        onVideoComplete();
    }

    @Override
    public final void onMuteChanged(boolean selected) {
        View volumeView = this.volumeView;
        if (volumeView != null) {
            volumeView.setSelected(selected);
        }
    }

    @Override
    public final void onVideoStart() {
        View loadingProgress = this.loadingProgress;
        int visibility = View.GONE;
        loadingProgress.setVisibility(View.GONE);
        // The volume control and divider become visible only when the content declares sound;
        // otherwise both stay GONE.
        if (adConfig.getContent() != null &&
                adConfig.getContent().hasSound) {
            visibility = View.VISIBLE;
        }
        volumeView.setVisibility(visibility);
        soundDivider.setVisibility(visibility);
        setCheckWindowFocus(true);
    }

    /**
     * With VAST data the media URL is used, or the fallback URL when it is empty. Without it, the
     * URL comes from VastHelper and then from the content's videoUrl.
     */
    private String getVideoUrl() {
        String videoUrl;
        if (adData != null) {
            videoUrl = TextUtils.isEmpty(adData.getMediaUrl()) ? adData.getFallbackMediaUrl() : adData.getMediaUrl();
        } else {
            videoUrl = VastHelper.getVideoUrl(adConfig);
            if (TextUtils.isEmpty(videoUrl)) {
                videoUrl = adConfig.getContent().videoUrl;
            }
        }
        return videoUrl;
    }

    @Override
    public final ReportInfo createReportInfo() {
        // Tracking URLs come from one of three sources. VAST data with a companion for the current
        // orientation gives its tracking events and trackers. No VAST data gives the config's
        // AdLayout. VAST data without such a companion adds nothing here. The config-level
        // impression, midpoint, third-quartile and close URLs are then appended in every case.
        ReportInfo reportInfo = new ReportInfo();
        AdData adData = this.adData;
        if (adData != null && adData.getCompanion(this.orientation) != null) {
            ArrayList<String> firstQuartileUrls = new ArrayList<>();
            ArrayList<String> midpointUrls = new ArrayList<>();
            ArrayList<String> thirdQuartileUrls = new ArrayList<>();
            // Quartile URLs are picked by matching each event name against the TrackingEvent
            // names; null items are skipped.
            for (AdItem item : this.adData.getTrackingEvents()) {
                if (item != null) {
                    if (TrackingEvent.FIRST_QUARTILE.getName().equals(item.getEvent())) {
                        firstQuartileUrls.add(item.getUrl());
                    }
                    if (TrackingEvent.MIDPOINT.getName().equals(item.getEvent())) {
                        midpointUrls.add(item.getUrl());
                    }
                    if (TrackingEvent.THIRD_QUARTILE.getName().equals(item.getEvent())) {
                        thirdQuartileUrls.add(item.getUrl());
                    }
                }
            }
            reportInfo.addFirstQuartileUrls(firstQuartileUrls);
            reportInfo.addMidpointUrls(midpointUrls);
            reportInfo.addThirdQuartileUrls(thirdQuartileUrls);
            reportInfo.addStartUrls(toUrlList(this.adData.getStartTrackers()));
            reportInfo.addCompleteUrls(toUrlList(this.adData.getCompleteTrackers()));
            reportInfo.addClickUrls(toUrlList(this.adData.getClickTrackers()));
            reportInfo.addCompanionUrls(toUrlList(this.adData.getCompanion(this.orientation).getCreativeViewTrackers()));
            reportInfo.addMuteUrls(toUrlList(this.adData.getMuteTrackers()));
            reportInfo.addUnmuteUrls(toUrlList(this.adData.getUnmuteTrackers()));
            reportInfo.addPauseUrls(toUrlList(this.adData.getPauseTrackers()));
            reportInfo.addResumeUrls(toUrlList(this.adData.getResumeTrackers()));
        } else if (this.adData == null) {
            AdConfig adConfig = this.adConfig;
            if (adConfig != null && adConfig.getAdLayout() != null) {
                AdLayout videoStartReportInfo = this.adConfig.getAdLayout();
                reportInfo.addFirstQuartileUrls(videoStartReportInfo.getFirstQuartileUrls());
                reportInfo.addMidpointUrls(videoStartReportInfo.getMidpointUrls());
                reportInfo.addThirdQuartileUrls(videoStartReportInfo.getThirdQuartileUrls());
                reportInfo.addStartUrls(videoStartReportInfo.getStartUrls());
                reportInfo.addImpressionUrls(videoStartReportInfo.getImpressionUrls());
                reportInfo.addCloseUrls(videoStartReportInfo.getCloseUrls());
            }
        }

        AdConfig adConfig = this.adConfig;
        if (adConfig != null) {
            reportInfo.addImpressionUrls(adConfig.getImpressionUrls());
            reportInfo.addMidpointUrls(this.adConfig.getMidpointUrls());
            reportInfo.addThirdQuartileUrls(this.adConfig.getThirdQuartileUrls());
            reportInfo.addCloseUrls(this.adConfig.getCloseUrls());
        }

        return reportInfo;
    }

    @Override
    public final void onVideoResume() {}

    @Override
    public final void onBufferingStart() {
        loadingProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onVideoStop() {}

    @Override
    public final void onSeekComplete() {}

    @Override
    public final void onSurfaceTextureAvailable() {
        CardListener listener = this.listener;
        if (listener != null) {
            listener.onSurfaceTextureAvailable();
        }
    }

    @Override
    public final void onPrepared(int errorCode) {
        // The skip view receives the total duration once the player is prepared; errorCode is not
        // read here.
        CloseableView closableView = this.skipView;
        if (closableView != null) {
            closableView.setDuration(getDuration());
        }
    }

    @Override
    public final void onProgress(int currentPosition, int duration) {
        // Before completion, each tick passes position and duration to the skip view; a rewardTime
        // of 0 or less never triggers the reward from here.
        if (!this.videoEnded) {
            CloseableView closableView = this.skipView;
            if (closableView != null) {
                closableView.updateProgress(currentPosition, duration);
            }
            AdContent content = adConfig.getContent();
            if (content != null) {
                int minInterval = content.getRewardTime();
                if (minInterval > 0 && duration > minInterval * 1000) {
                    tryGrantReward();
                }
            }
        }
    }

    /**
     * Each touch handler reports the touch and returns false, so the view's own click handling
     * still runs.
     */
    private boolean onVideoTouch(View view, MotionEvent motionEvent) {
        notifyTouch(view, motionEvent);
        return false;
    }

    private boolean onCardTouch(View view, MotionEvent motionEvent) {
        notifyTouch(view, motionEvent);
        return false;
    }

    private boolean onBottomButtonTouch(View view, MotionEvent motionEvent) {
        notifyTouch(view, motionEvent);
        return false;
    }

    private boolean onEndViewTouch(View view, MotionEvent motionEvent) {
        notifyTouch(view, motionEvent);
        return false;
    }

    private boolean onCompanionTouch(View view, MotionEvent motionEvent) {
        notifyTouch(view, motionEvent);
        return false;
    }

    /**
     * Only ACTION_UP is reported, with raw screen coordinates cut to int; nothing is sent without
     * a listener.
     */
    private void notifyTouch(View view, MotionEvent motionEvent) {
        if (listener != null && motionEvent.getAction() == MotionEvent.ACTION_UP) {
            listener.onTouch(view, (int) motionEvent.getRawX(),
                    (int) motionEvent.getRawY());
        }
    }

    private boolean isRewardedAd() {
        return adFormat == AdFormat.REWARDED_AD;
    }

    // Slides the card in from the bottom of the screen
    private void animateCard() {
        // The Y target is screen height minus the card's measured height; for example, a 1920 px
        // display and a 300 px card give 1620. It needs a measured card, which is why bindContent
        // posts it.
        CardAnimation animation = new CardAnimation()
                .target(this.cardLayout);
        Context context = getContext();
        int navigationBarHeight = ScreenUtils.navigationBarHeight;
        Point point = new Point();
        ((WindowManager) context.getSystemService("window"))
                .getDefaultDisplay().getSize(point);
        CardAnimation builtAnimation = animation
                .translationY(point.y - this.cardLayout.getMeasuredHeight())
                .build();
        this.cardAnimation = builtAnimation;
        builtAnimation.start();
    }

    /**
     * Uses the provider's layout when its id is non-zero, else the built-in VAST layout, and
     * replaces rootLayout's children with it. adData is still null here, so a non-rewarded ad
     * starts with the card button hidden.
     */
    private void initView() {
        int layoutId = LayoutProvider.getLayoutId();
        if (layoutId == 0) {
            layoutId = R.layout.san_full_vast_layout;
        }
        View view = View.inflate(context, layoutId, null);
        loadingProgress = (ProgressBar) view.findViewById(R.id.loading_progress);
        companionContainer = (FrameLayout) view.findViewById(R.id.fl_companion_container);
        cardLayout = (RelativeLayout) view.findViewById(R.id.rl_card);
        iconView = (ImageView) view.findViewById(R.id.iv_icon);
        titleView = (TextView) view.findViewById(R.id.tv_title);
        messageView = (TextView) view.findViewById(R.id.tv_message);
        cardCtaButton = (TextProgress) view.findViewById(R.id.btn_cta_card);
        bottomCtaButton = (TextProgress) view.findViewById(R.id.btn_cta_bottom);
        volumeView = (ImageView) view.findViewById(R.id.iv_volume);
        volumeView.setVisibility(View.GONE);
        soundDivider = view.findViewById(R.id.v_sound_divide);
        privacyLayout = (ViewGroup) view.findViewById(R.id.rl_privacy);
        privacyText = (TextView) view.findViewById(R.id.tv_privacy);
        skipView = (CloseableView) view.findViewById(R.id.sov_skip_off);
        rootLayout.removeAllViews();
        rootLayout.addView(view);
        privacyLayout.setVisibility(View.VISIBLE);
        privacyLayout.setOnClickListener(this::onCardClick);
        setMuteState(false);
        if (!isRewardedAd()) {
            cardCtaButton.setVisibility(adData != null ? View.VISIBLE : View.GONE);
        }
        videoLayout.setOnClickListener(this::onVideoClick);
        videoLayout.setOnTouchListener(this::onVideoTouch);
        volumeView.setOnClickListener(muteClickListener);
        CloseableView closableView = this.skipView;
        if (closableView != null) {
            closableView.setCloseClickListener(this::onCloseClick);
        }
    }

    /**
     * Prefers the VAST icon resource URL and falls back to the content's iconUrl. It reads
     * adConfig, so it can only run after setAdData.
     */
    private String getIconUrl() {
        AdContent ad = adConfig.getContent();
        AdData vastData = VastHelper.getAdData(adConfig);
        if (vastData != null &&
                vastData
                        .getIcon() != null) {
            return vastData
                    .getIcon().getResource().getUrl();
        }
        return ad.iconUrl;
    }

    private void onTailClick(View view) {
        CardListener listener = this.listener;
        if (listener != null) {
            listener.onPerformClick("tailnonbutton", false, false);
        }
    }

    private void onVideoClick(View view) {
        CardListener listener = this.listener;
        if (listener != null) {
            listener.onPerformClick("video", false, false);
        }
    }

    private void onCloseClick(View view) {
        onBackPressed();
    }

    /**
     * Without an icon, the card is hidden and the bottom button shown. With one, the icon loads
     * with 8dp rounded corners, the card animates after layout and the bottom button is hidden.
     */
    private void bindContent() {
        if (this.iconView != null) {
            String iconUrl = getIconUrl();
            if (TextUtils.isEmpty(iconUrl)) {
                cardLayout.setVisibility(View.GONE);
                bottomCtaButton.setVisibility(View.VISIBLE);
            } else {
                SanImageLoader.getInstance().loadLandingRoundCornerUrl(
                        getContext(),
                        iconUrl,
                        iconView,
                        R.drawable.san_icon_bg,
                        getContext()
                                .getResources()
                                .getDimensionPixelSize(R.dimen.san_common_dimens_8dp));
                // post defers the animation until the card has been laid out and has a measured
                // height.
                cardLayout.post(this::animateCard);
                bottomCtaButton.setVisibility(View.GONE);
            }
        }

        AdContent ad = adConfig.getContent();
        // The VAST title is used first, then the content title; with neither, the view becomes
        // INVISIBLE and keeps its space in the layout.
        if (this.titleView != null) {
            AdData vastData = VastHelper.getAdData(this.adConfig);
            if (vastData != null &&
                    !TextUtils.isEmpty(vastData.getTitle())) {
                this.titleView.setText(vastData.getTitle());
            } else if (!TextUtils.isEmpty(ad.title)) {
                this.titleView.setText(ad.title);
            } else {
                this.titleView.setVisibility(View.INVISIBLE);
            }
        }

        if (this.messageView != null) {
            String description = ad.description;
            if (!TextUtils.isEmpty(description)) {
                this.messageView.setText(description);
            } else {
                this.messageView.setVisibility(View.INVISIBLE);
            }
        }

        // Button text is set only when non-empty, so otherwise the layout's own text stays.
        String str = this.adConfig.getContent().buttonText;
        if (this.cardCtaButton != null) {
            if (!TextUtils.isEmpty(str)) {
                this.cardCtaButton.setText(str);
            }

            this.cardCtaButton.setOnCtaClickListener(this::onCardButtonClick);
            this.cardCtaButton.setOnTouchListener(this::onCardTouch);
        }
    }

    /**
     * Binds the bottom button the same way as the card button: text only when non-empty, clicks as
     * "cardbutton" and touches reported.
     */
    private void bindBottomButton() {
        String str = this.adConfig.getContent().buttonText;
        if (this.bottomCtaButton != null) {
            if (!TextUtils.isEmpty(str)) {
                this.bottomCtaButton.setText(str);
            }

            this.bottomCtaButton.setOnCtaClickListener(this::onBottomButtonClick);
            this.bottomCtaButton.setOnTouchListener(this::onBottomButtonTouch);
        }
    }

    /**
     * Attaches the same video, volume and close listeners that initView sets.
     */
    private void bindListeners() {
        this.videoLayout.setOnClickListener(this::onVideoClick);
        this.videoLayout.setOnTouchListener(this::onVideoTouch);
        this.volumeView.setOnClickListener(muteClickListener);

        CloseableView closableView = this.skipView;
        if (closableView != null) {
            closableView.setCloseClickListener(this::onCloseClick);
        }
    }

    /**
     * A fresh CompanionView replaces whatever the container held. Its content flag is true only
     * when the device is connected and the ad is rewarded or has VAST data. Clicks go through
     * MediaCardCompanionListener and touches through onCompanionTouch.
     */
    private void initActionView() {
        this.companionContainer.removeAllViews();
        boolean connected = NetworkUtils.isConnected(this.context);

        boolean hasCardContent = (isRewardedAd() ||
                this.adData != null) &&
                connected;

        this.companionView = new CompanionView(this.context);
        this.companionView.setCompanionViewListener(new MediaCardCompanionListener(this));
        this.companionView.setOnTouchListener(this::onCompanionTouch);
        this.companionView.loadCompanion(hasCardContent, this.adConfig, this.orientation);

        this.companionContainer.addView(this.companionView);
    }

    /**
     * Repeats initView's privacy and mute setup; by now adData may be set, which makes the card
     * button visible for a non-rewarded VAST ad.
     */
    private void updatePrivacyView() {
        this.privacyLayout.setVisibility(View.VISIBLE);
        this.privacyLayout.setOnClickListener(this::onCardClick);
        setMuteState(false);

        if (!isRewardedAd()) {
            int visibility = this.adData != null ? View.VISIBLE : View.GONE;
            this.cardCtaButton.setVisibility(visibility);
        }
    }

    // First tap reveals the privacy text, later taps open the privacy page
    private void onCardClick(View view) {
        if (!cardClickedOnce) {
            privacyText.setVisibility(View.VISIBLE);
            cardClickedOnce = true;
        } else {
            VastHelper.showPrivacyPage();
        }
    }

    /**
     * The card, bottom and end buttons all report the same "cardbutton" source, passing the
     * button's two flags through.
     */
    private void onCardButtonClick(boolean fromUser, boolean fromProgress) {
        CardListener listener = this.listener;
        if (listener != null) {
            listener.onPerformClick("cardbutton", fromUser, fromProgress);
        }
    }

    private void onBottomButtonClick(boolean fromUser, boolean fromProgress) {
        CardListener listener = this.listener;

        if (listener != null) {
            listener.onPerformClick("cardbutton", fromUser, fromProgress);
        }
    }

    /**
     * When the ad is not rewarded or no listener is set, it returns without setting rewarded, so a
     * later call can still grant the reward once a listener exists.
     */
    private void tryGrantReward() {
        if (this.rewarded) {
            return;
        }

        if (!isRewardedAd()) return;
        CardListener listener = this.listener;
        if (listener == null) return;

        listener.onAdRewarded();
        this.rewarded = true;
    }

    private void onEndButtonClick(boolean fromUser, boolean fromProgress) {
        CardListener listener = this.listener;
        if (listener != null) {
            listener.onPerformClick("cardbutton", fromUser, fromProgress);
        }
    }

    private void clearDialogShowing() {
        this.dialogShowing = false;
    }

    /**
     * Close action of the reward dialog: clears the flag and dismisses the dialog, then runs the
     * same stop, report and finish sequence as the non-rewarded back path.
     */
    private void finishPlacement() {
        this.dialogShowing = false;

        this.rewardDialog.dismiss();
        stopPlayback();
        reportVideoClose();
        CardListener listener = this.listener;
        if (listener != null) {
            listener.onFinish();
        }
    }

    /**
     * Copies the card's icon drawable, title, message and the bottom button's text, so the end
     * layout shows whatever bindContent set. The icon and texts click as "tailnonbutton", and the
     * end button clicks as "cardbutton".
     */
    private void showEndView() {
        int layoutId = R.layout.san_full_screen_video_end_layout;
        View inflate = View.inflate(this.context, layoutId, null);
        ImageView endIcon = (ImageView) inflate.findViewById(R.id.iv_end_icon);
        View.OnClickListener clickListener = this::onTailClick;
        View.OnTouchListener touchListener = this::onEndViewTouch;
        endIcon.setImageDrawable(this.iconView.getDrawable());
        endIcon.setOnClickListener(clickListener);
        endIcon.setOnTouchListener(touchListener);
        TextView endTitle = (TextView) inflate.findViewById(R.id.tv_end_title);
        endTitle.setText(this.titleView.getText());
        endTitle.setOnClickListener(clickListener);
        endTitle.setOnTouchListener(touchListener);
        TextView endMessage = (TextView) inflate.findViewById(R.id.tv_end_message);
        endMessage.setText(this.messageView.getText());
        endMessage.setOnClickListener(clickListener);
        endMessage.setOnTouchListener(touchListener);
        this.endCtaButton = (TextProgress) inflate.findViewById(R.id.tp_end_btn);
        this.endCtaButton.setText(this.bottomCtaButton.getText());
        this.endCtaButton.setOnCtaClickListener(this::onEndButtonClick);
        this.endCtaButton.setOnTouchListener(touchListener);

        // -1 is MATCH_PARENT and gravity 17 is Gravity.CENTER, so the end layout fills the
        // container and is centred in it; the bottom button is hidden because the end layout has
        // its own.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);
        layoutParams.gravity = 17;
        this.companionContainer.addView(inflate, layoutParams);
        this.bottomCtaButton.setVisibility(View.GONE);
    }

    /**
     * Null items are dropped; an empty input gives an empty list.
     */
    private static List<String> toUrlList(List<AdItem> list) {
        ArrayList<String> arrayList = new ArrayList<>();
        for (AdItem item : list) {
            if (item != null) {
                arrayList.add(item.getUrl());
            }
        }
        return arrayList;
    }

    /**
     * Built once and reused until onBackPressed drops it. Continue only clears dialogShowing,
     * close finishes the placement, and the dialog cannot be cancelled from outside.
     */
    private RewardDialog getRewardCloseDialog() {
        if (this.rewardDialog != null) {
            return this.rewardDialog;
        }

        this.rewardDialog = new RewardDialog(this.context);
        this.rewardDialog.setOnContinueListener(this::clearDialogShowing)
                .setOnCloseListener(this::finishPlacement).setCancelable(false);

        return this.rewardDialog;
    }

    /**
     * adConfig must be stored first, because getVideoUrl and the bind steps all read it. adData is
     * replaced only when VAST data exists, so a later call without VAST keeps the earlier data.
     */
    public final void setAdData(@NonNull AdConfig adConfig) {
        this.adConfig = adConfig;

        AdData vastData = VastHelper.getAdData(adConfig);
        if (vastData != null) {
            adData = vastData;
        }

        setVideoUrl(getVideoUrl());
        bindContent();
        bindBottomButton();
        initActionView();
        CloseableView closableView = this.skipView;
        if (closableView != null) {
            closableView.bind(this.adConfig, adFormat);
        }
    }

    /**
     * Clears and nulls the companion and skip views, so later null checks pass over them, then
     * releases the player.
     */
    public final void onDestroy() {
        ViewGroup viewGroup = this.companionView;
        if (viewGroup != null) {
            viewGroup.removeAllViews();
            this.companionView = null;
        }

        ViewGroup closableView = this.skipView;
        if (closableView != null) {
            closableView.removeAllViews();
            this.skipView = null;
        }
        releasePlayer();
    }

    /**
     * Maps 0 to 0 and every other value to 1; the value in place when setAdData runs is the one
     * passed to the companion view.
     */
    public final void setCurrentOrientation(int orientation) {
        this.orientation = orientation == 0 ? 0 : 1;
    }

    @Override
    public final void onBufferingEnd() {
        loadingProgress.setVisibility(View.GONE);
    }

    /**
     * Every use of the listener in this class checks for null, so events before this call are
     * dropped.
     */
    public final void setRewardVideoListener(CardListener listener) {
        this.listener = listener;
    }
}
