/*
 * Shows a video player's state through overlay widgets: a cover image, a loading spinner, a seek
 * bar, a sound toggle and an error panel. Player callbacks inherited from the base view switch
 * these widgets on and off. setAdData or setLandingPageData supplies the cover image and the
 * action text. The shared soundEnabled flag decides whether the sound button stays visible in most
 * states. An optional listener hears when the surface is ready and when playback completes.
 */
package san.media;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.brivatix.R;
import com.brivatix.ads.SanImageLoader;

import san.model.AdData;
import san.bp.AdFormat;
import san.report.AdChoiceView;
import san.util.AdError;

public final class PlayerMediaView extends BaseMediaView {
    private AdData adData;
    private AdFormat.ActionHelper landingInfo;
    private ImageView backgroundView;
    private ProgressBar loadingProgress;
    private ProgressBar seekProgress;

    private ImageView soundButton;
    private LinearLayout errorLayout;
    private ImageView replayButton;
    private TextView errorMessageView;
    /**
     * Becomes true only in setSoundView; until then the sound button is hidden in the preparing,
     * completed and error states.
     */
    private boolean soundEnabled;
    private MediaViewListener mediaViewListener;

    public PlayerMediaView(@NonNull Context context) {
        super(context);
        inflateLayout(context);
    }

    /**
     * Builds the overlay from the layout, wires the replay and sound clicks, and makes it the only
     * child of the inherited container, so calling it again replaces the overlay instead of
     * stacking a second one.
     */
    private void inflateLayout(Context context) {
        View inflate = View.inflate(context, R.layout.san_media_view_layout, null);
        backgroundView = inflate.findViewById(R.id.iv_background);

        loadingProgress = inflate.findViewById(R.id.loading_progress);
        seekProgress = inflate.findViewById(R.id.seek_progress);
        soundButton = inflate.findViewById(R.id.iv_sound);

        errorLayout = inflate.findViewById(R.id.ll_error_layout);
        replayButton = inflate.findViewById(R.id.iv_replay_btn);
        errorMessageView = inflate.findViewById(R.id.tv_error_message);

        replayButton.setOnClickListener(replayClickListener);
        // The initial mute state is set before the sound click listener is attached.
        setMuteState(false);
        soundButton.setOnClickListener(soundClickListener);
        container.removeAllViews();
        container.addView(inflate);
    }

    @Override
    public final void onSurfaceReady() {
        if (mediaViewListener != null) {
            mediaViewListener.onSurfaceTextureAvailable();
        }
    }


    @Override
    public final void onBufferingEnd() {
    }

    @Override
    public final void onPreparing() {
        if (backgroundView != null) {
            backgroundView.setVisibility(View.VISIBLE);
        }
        if (loadingProgress != null) {
            loadingProgress.setVisibility(View.VISIBLE);
        }

        if (soundButton != null) {
            soundButton.setVisibility(soundEnabled ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Hides the cover and spinner and shows the seek bar once frames are playing.
     */
    @Override
    public final void onPlaying() {
        if (backgroundView != null) {
            backgroundView.setVisibility(View.GONE);
        }
        if (loadingProgress != null) {
            loadingProgress.setVisibility(View.GONE);
        }
        if (seekProgress != null) {
            seekProgress.setVisibility(View.VISIBLE);
        }
        if (soundButton != null) {
            // Without creative data, or when the creative asks for it, the sound button is always shown
            if (adData == null || adData.getCreativeData() == null || adData.getCreativeData().soundVisible) {
                soundButton.setVisibility(View.VISIBLE);
            } else {
                // With soundVisible false in the creative, the button shows only after an external
                // sound view has been installed.
                soundButton.setVisibility(soundEnabled ? View.VISIBLE : View.GONE);
            }
        }
    }

    /**
     * Brings the cover back over the last frame, then tells the listener.
     */
    @Override
    public final void onCompleted() {
        if (backgroundView != null) {
            backgroundView.setVisibility(View.VISIBLE);
        }
        if (seekProgress != null) {
            seekProgress.setVisibility(View.GONE);
        }
        if (soundButton != null) {
            soundButton.setVisibility(soundEnabled ? View.VISIBLE : View.GONE);
        }
        if (mediaViewListener != null) {
            mediaViewListener.onComplete();
        }
    }

    @Override
    public final void onError(String errorType) {
        if (loadingProgress != null) {
            loadingProgress.setVisibility(View.GONE);
        }
        if (backgroundView != null) {
            backgroundView.setVisibility(View.VISIBLE);
        }
        if (seekProgress != null) {
            seekProgress.setVisibility(View.GONE);
        }
        if (errorLayout != null) {
            errorLayout.setVisibility(View.VISIBLE);
        }
        if (soundButton != null) {
            soundButton.setVisibility(soundEnabled ? View.VISIBLE : View.GONE);
        }
        // Any other errorType, including null, keeps this generic message; for example
        // "error_network" switches to the network message, while "error_decode" does not.
        String errorMessage = getResources().getString(R.string.san_media_player_error_wrong);

        if ("error_io".equals(errorType) || "error_open_failed".equals(errorType)
            || "error_network".equals(errorType)) {
            errorMessage = getResources().getString(R.string.san_media_player_network_err_msg);
        }
        errorMessageView.setText(errorMessage);
    }

    @Override
    public final void showCover() {
        if (backgroundView != null) {
            backgroundView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onBufferingStart() {
        if (loadingProgress != null) {
            loadingProgress.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onPaused() {
    }

    /**
     * The secondary progress uses the same scale as the maximum set in onDurationChanged.
     */
    @Override
    public final void onBufferingUpdate(int second) {
        if (seekProgress != null) {
            seekProgress.setSecondaryProgress(second);
        }
    }

    @Override
    public final void onDurationChanged(int duration) {
        if (seekProgress != null) {
            seekProgress.setMax(duration);
        }
    }

    @Override
    public final void onProgressChanged(int second, int duration) {
        if (seekProgress != null) {
            seekProgress.setProgress(second);
        }
    }

    @Override
    public final void onMuteChanged(boolean enabled) {
        // The mute flag is shown through the button's selected state rather than by swapping its
        // image.
        if (soundButton != null) {
            soundButton.setSelected(enabled);
        }
    }

    @Override
    public final void onClick() {
    }

    @Override
    public final void setScaleType(ImageView.ScaleType scaleType) {
        super.setScaleType(scaleType);
        backgroundView.setScaleType(scaleType);
    }

    @Override
    public final AdChoiceView createReportInfo() {
        AdChoiceView info = new AdChoiceView();
        if (adData != null && adData.getLoadInfo() != null) {
            AdData data = adData;
            info.setMinIntervalToStart(data.getMinIntervalToStart());
            info.setRunning(data.isRunning());
            info.setAdSize(data.getAdSize());
            info.setHBSucceed(data.hasHBSucceed());
            info.setLoadStartTime(data.getLoadInfo().getLoadStartTime());
            // The load-info values are applied after the ad-level ones, so they are what the
            // returned view keeps for running, size, start interval and HB success; the start time
            // and error message come only from load info.
            info.setRunning(data.getLoadInfo().isRunning());
            info.setAdSize(data.getLoadInfo().getAdSize());
            info.setErrorMessage(data.getLoadInfo().getErrorMessage());
            info.setMinIntervalToStart(data.getLoadInfo().getMinIntervalToStart());
            info.setHBSucceed(data.getLoadInfo().hasHBSucceed());
        }
        return info;
    }

    /**
     * Hides the current sound button and adopts the given view in its place, then sets
     * soundEnabled so later player states keep the new button visible.
     */
    public final void setSoundView(ImageView newSoundView) {
        if (soundButton != null) {
            soundButton.setVisibility(View.GONE);
        }
        soundButton = newSoundView;
        soundButton.setOnClickListener(soundClickListener);
        soundEnabled = true;
    }

    public final void setAdData(@NonNull AdData data) {
        adData = data;
        // An error-code string from AdError takes precedence; when it is null or empty, the
        // creative's button text is used instead.
        String notInstallText = AdError.getErrorCode(data);
        if (TextUtils.isEmpty(notInstallText)) {
            notInstallText = adData.getCreativeData().buttonText;
        }
        setActionText(notInstallText);
        // The creative's image becomes the cover shown before playback, after completion and on
        // error.
        SanImageLoader.getInstance().loadUri(getContext(), adData.getCreativeData().getImageUrl(), backgroundView);
    }

    /**
     * Fills the same cover and action text as setAdData but from landing-page data, so whichever
     * setter runs last decides what is shown.
     */
    public final void setLandingPageData(@NonNull AdFormat.ActionHelper landingPageInfo) {
        landingInfo = landingPageInfo;
        setActionText(landingPageInfo.getActionText());
        SanImageLoader.getInstance().loadUri(getContext(), landingInfo.imageUrl, backgroundView);
    }

    /**
     * Passing null is allowed; each callback checks for a listener before notifying it.
     */
    public final void setMediaViewListener(MediaViewListener listener) {
        mediaViewListener = listener;
    }
}
