/*
 * Runs one video ad on a VideoPlayer taken from VideoPlayerManager, turning player events into
 * VideoCallback notifications and into tracker and stats reports. Callers call start(), which
 * calls prepare() to get and set up a player when none is held, then use pause, resume and
 * stopPlayer, and finally release to detach the listeners. The anonymous play-state and size
 * listeners and the weakly held WeakCallback all read and write the presenter's fields, mainly the
 * State value, startTime and the cached video size. State moves from START through the quartiles
 * as progress ticks arrive and ends at STOP or COMPLETE, which limits the end-of-play result
 * report to one per playback. setAdView supplies the VideoAdInfo whose tracker lists feed the
 * reports; while it is unset, the tracker and stats calls that read it are skipped.
 */
package san.bl;

import android.util.Pair;
import android.view.TextureView;

import androidx.annotation.NonNull;

import com.brivatix.utils.ContextHolder;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;

import san.log.Logger;
import san.player.VideoAdInfo;
import san.player.VideoPlayer;
import san.player.VideoPlayerManager;
import san.stats.AdStats;
import san.tracking.TrackingReporter;
import san.tracking.TrackingType;

public final class VideoAdPresenter {
    private VideoPlayer player;
    /**
     * Starts muted; start() overwrites it with the caller's flag and toggleMute flips it, and each
     * change goes through updateMute.
     */
    private boolean muted = true;
    private int width;
    private int height;
    private String adId;
    /**
     * Wall-clock time in ms when start() was called; 0 means no timed playback, so error and click
     * reports send an elapsed time of 0 rather than the time since the epoch.
     */
    private long startTime = 0;
    private VideoStatsReporter statsReporter;
    private VideoAdInfo adView;
    /**
     * Goes from 0 to 1 on the first start() and stays at 1; it is sent as the count with the play,
     * quartile and complete events.
     */
    private int playCount = 0;
    /**
     * Captured in onStarted so reportComplete still has a duration after onError has dropped the
     * player reference; reset to 0 once completion is reported.
     */
    private int fallbackDuration;
    private VideoCallback callback;
    private WeakCallback weakCallback;
    private State state = State.IDLE;

    private final VideoPlayer.PlayStateListener listener = new VideoPlayer.PlayStateListener() {
        @Override
        public final void onStarted() {
            // Events that arrive after onError or release cleared the reference are ignored.
            if (player == null) {
                return;
            }
            callback.onStarted();
            reportStart();
            player.getCurrentPosition();
            reportPlay();
            // Setting START only after the start and play reports arms trackQuarter, which ignores
            // progress while the state is IDLE or COMPLETE.
            state = State.START;
            fallbackDuration = player.getDuration();
        }

        @Override
        public final void onPaused() {
            reportPause();
            callback.onPaused();
        }

        @Override
        public final void onResumed() {
            callback.onResumed();
        }

        @Override
        public final void onError(String msg) {
            // Only the reference is dropped; unlike release, the player is not reset and its
            // listeners stay attached. IDLE stops quartile tracking.
            if (player != null) {
                clearPlayer();
                state = State.IDLE;
            }
            callback.onError(msg);
            if (statsReporter == null) {
                return;
            }
            // The error message is sent as the result with the time since start(), e.g. startTime
            // 1000 and now 4500 give 3500 ms.
            VideoStatsReporter.reportPlayResult(adView, adId,
                    startTime == 0 ? 0 : System.currentTimeMillis() - startTime, msg);
        }

        @Override
        public final void onPrepared() {
            if (player == null) {
                return;
            }
            callback.onPrepared();
            if (statsReporter == null) {
                return;
            }
            VideoAdInfo info = adView;
            String url = adId;
            // Load time is measured from start(); e.g. start at 10000 ms and prepared at 10800 ms
            // gives 800, reported as "success".
            long loadTime = System.currentTimeMillis() - startTime;
            if (info != null) {
                TrackingReporter.report(info.getLoadedTrackers(), 0, info.getAdId());
                AdStats.reportLoadResult(info.getPlacementId(), info.getAdId(), info.getAdType(), url,
                        "success", loadTime);
            }
        }

        @Override
        public final void onStopped() {
            // A stop after completion, or a second stop, finds state already COMPLETE or STOP, so
            // the result report goes out once per playback.
            if (state != State.COMPLETE && state != State.STOP) {
                reportVideoResult();
            }
            state = State.STOP;
            callback.onStopped();
        }

        @Override
        public final void onCompleted() {
            // Completion trackers go out first, then the result report while state still holds the
            // earlier stage; clearing startTime makes later click or error reports send 0.
            callback.onCompleted();
            reportComplete();
            if (state != State.COMPLETE && state != State.STOP) {
                reportVideoResult();
            }
            state = State.COMPLETE;
            startTime = 0;
        }
    };

    private VideoPlayer.VideoSizeListener playerListener = new VideoPlayer.VideoSizeListener() {
        @Override
        public final void onVideoSizeChanged(int width, int height) {
            // A zero dimension is never stored; the last non-zero size, if any, is sent again
            // through notifyProgress instead.
            if (width == 0 || height == 0) {
                notifyProgress();
                return;
            }
            // An unchanged size is not forwarded, so the callback sees each distinct size once.
            if (VideoAdPresenter.this.width == width
                    && VideoAdPresenter.this.height == height) {
                return;
            }
            VideoAdPresenter.this.width = width;
            VideoAdPresenter.this.height = height;
            notifyListener(VideoAdPresenter.this.width, VideoAdPresenter.this.height);
        }
    };

    /**
     * The stats reporter is created here and never cleared in this class, so the statsReporter
     * checks below pass for the presenter's lifetime.
     */
    public VideoAdPresenter(VideoCallback callback) {
        this.callback = callback;
        statsReporter = new VideoStatsReporter();
        weakCallback = new WeakCallback(this);
    }

    public final void prepare() {
        VideoPlayerManager.getInstance();
        player = VideoPlayerManager.getPlayer();
        if (player == null) {
            return;
        }
        // reset then initPlayer put the player in a fresh state before this presenter's listeners
        // are attached; progress goes to the weak wrapper, not to the presenter itself.
        player.reset();
        player.initPlayer();
        player.setPlayStateListener(listener);
        player.setVideoSizeListener(playerListener);
        player.setProgressListener(weakCallback);
    }

    public final boolean isReady() {
        return player != null && player.isPrepared();
    }

    public final boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    public final int getDuration() {
        return player == null ? 0 : player.getDuration();
    }

    /**
     * Returns the new flag; each call also sends a mute or unmute tracker.
     */
    public final boolean toggleMute() {
        muted = !muted;
        updateMute(muted);
        return muted;
    }

    public final VideoPlayer getPlayer() {
        return player;
    }

    /**
     * Stop trackers are sent here whenever a player is held, apart from the result report made in
     * onStopped.
     */
    public final void stopPlayer() {
        if (player == null) {
            return;
        }
        player.stop();
        if (statsReporter == null) {
            return;
        }
        if (adView != null) {
            TrackingReporter.report(adView.getStopTrackers(), TrackingType.VIDEO, adView.getAdId());
        }
    }

    private void clearPlayer() {
        player = null;
    }

    public final void reportResume() {
        if (statsReporter == null) {
            return;
        }
        if (adView != null) {
            TrackingReporter.report(adView.getResumeTrackers(), TrackingType.VIDEO, adView.getAdId());
        }
    }

    public final void start(String adId, boolean isMute, int frequency) {
        // A player is fetched lazily; if prepare throws or yields no player, start ends before
        // onLoading is called.
        if (player == null) {
            try {
                prepare();
            } catch (Exception e) {
                Logger
                        .d("VideoPresenter", "start error :: " + e);
                return;
            }
            if (player == null) {
                return;
            }
        }
        // startTime is taken and the volume applied through updateMute before player.start, so
        // onPrepared and onError can measure from it and the volume is set before playback is
        // requested.
        callback.onLoading();
        player.preparePlay();
        this.adId = adId;
        muted = isMute;
        startTime = System.currentTimeMillis();
        updateMute(muted);
        player.start(adId, frequency);
        if (playCount == 0) {
            playCount++;
        }
    }

    public final void pause() {
        if (player == null) {
            return;
        }
        player.pause();
    }

    public final void resume() {
        if (player == null) {
            return;
        }
        player.resume();
    }

    private void updateMute(boolean mute) {
        if (player != null) {
            // Volume is 0 when muted and 100 otherwise.
            player.setVolume(mute ? 0 : 100);
        }
        if (statsReporter == null) {
            return;
        }
        // Runs on every call, including the one inside start(), so each start sends a mute or
        // unmute tracker when an ad view is set.
        if (mute) {
            if (adView != null) {
                TrackingReporter.report(adView.getMuteTrackers(), TrackingType.VIDEO, adView.getAdId());
            }
        } else {
            if (adView != null) {
                TrackingReporter.report(adView.getUnmuteTrackers(), TrackingType.VIDEO, adView.getAdId());
            }
        }
    }

    public final void reportClick(String source) {
        if (statsReporter == null) {
            return;
        }
        // The click source takes the result slot that onError fills with its message, with the
        // same elapsed-time rule.
        VideoStatsReporter.reportPlayResult(adView, adId,
                startTime == 0 ? 0 : System.currentTimeMillis() - startTime, source);
    }

    public final void reportSkip() {
        if (statsReporter == null) {
            return;
        }
        if (adView != null) {
            TrackingReporter.report(adView.getSkipTrackers(), TrackingType.VIDEO, adView.getAdId());
        }
    }

    /**
     * Resets the player and detaches all three listeners before dropping the reference, so the
     * player no longer calls back into this presenter; a later start() prepares again.
     */
    public final void release() {
        if (player == null) {
            return;
        }
        player.reset();
        player.setPlayStateListener(null);
        player.setVideoSizeListener((VideoPlayer.VideoSizeListener) null);
        player.setProgressListener((VideoPlayer.ProgressListener) null);
        player = null;
    }

    /**
     * Does nothing while no player is held, so call it after prepare or start.
     */
    public final void setSurface(TextureView textureView) {
        if (player != null) {
            player.setTextureView(textureView);
        }
    }

    public final void setAdView(@NonNull VideoAdInfo view) {
        this.adView = view;
    }

    public final void notifyProgress() {
        // Only a size seen earlier with both dimensions non-zero is re-sent.
        if (width == 0 || height == 0) {
            return;
        }
        if (callback != null) {
            callback.onVideoSizeChanged(width, height);
        }
    }

    private void notifyListener(final int width, final int height) {
        if (callback != null) {
            callback.onVideoSizeChanged(width, height);
        }
    }

    private void reportPause() {
        if (statsReporter == null) {
            return;
        }
        if (adView != null) {
            TrackingReporter.report(adView.getPauseTrackers(), TrackingType.VIDEO, adView.getAdId());
        }
    }

    public final void reportClose() {
        if (statsReporter == null) {
            return;
        }
        if (adView != null) {
            TrackingReporter.report(adView.getCloseTrackers(), TrackingType.VIDEO, adView.getAdId());
        }
    }

    private void reportStart() {
        if (player == null) {
            return;
        }
        if (statsReporter == null) {
            return;
        }
        VideoAdInfo info = adView;
        if (info != null) {
            TrackingReporter.report(info.getStartTrackers(), 0, info.getAdId());
            // The start event carries count 0 and the start trackers position 0, while play,
            // quartile and complete events carry playCount.
            AdStats.reportVideoEvent(info.getRequestId(), info.getAdId(), info.getPlacementId(),
                    info.getPlacementId(), info.getAdType(), "item", "start", 0);
        }
    }

    private void reportPlay() {
        if (statsReporter == null) {
            return;
        }
        VideoAdInfo info = adView;
        if (info != null) {
            TrackingReporter.report(info.getPlayTrackers(), 0, info.getAdId());
            AdStats.reportVideoEvent(info.getRequestId(), info.getAdId(), info.getPlacementId(),
                    info.getPlacementId(), info.getAdType(), "item", "play", playCount);
        }
    }

    private void reportComplete() {
        if (statsReporter != null) {
            VideoAdInfo info = adView;
            // Without a player, the duration saved when playback started is used
            int duration = player != null ? player.getDuration() : fallbackDuration;
            if (info != null) {
                TrackingReporter.report(info.getCompleteTrackers(), duration, info.getAdId());
                AdStats.reportVideoEvent(info.getRequestId(), info.getAdId(), info.getPlacementId(),
                        info.getPlacementId(), info.getAdType(), "item", "complete", playCount);
            }
        }
        // The manager is told of completion even when no ad view is set or no player is held.
        VideoPlayerManager.getInstance().onPlayCompleted(adId);
        fallbackDuration = 0;
    }

    private void reportVideoResult() {
        // No result is reported for playback that never advanced or whose duration is unknown.
        if (player == null
                || player.getCurrentPosition() == 0
                || player.getDuration() == 0
                || statsReporter == null) {
            return;
        }
        VideoAdInfo info = adView;
        int duration = player.getDuration();
        int position = player.getCurrentPosition();
        if (info == null) {
            return;
        }
        String placementId = info.getPlacementId();
        String creativeId = info.getAdId();
        try {
            long played = position;
            LinkedHashMap<String, String> map = new LinkedHashMap<>();
            map.put("pid", placementId);
            map.put("ad_id", creativeId);
            // E.g. duration 30000 and position 12000 give total_duration "30000", started_duration
            // "0", and both played_duration and playing_duration "12000", since the start offset
            // is fixed at 0.
            map.put("total_duration", String.valueOf((long) duration));
            map.put("started_duration", String.valueOf(0L));
            map.put("played_duration", String.valueOf(played));
            map.put("playing_duration", String.valueOf(Math.abs(played - 0L)));
            map.put("height", String.valueOf(height));
            map.put("width", String.valueOf(width));
            AdStats.onEvent(ContextHolder.getContext(), "Mads_VideoResult", map, 100);
        } catch (Exception e) {
            Logger.w("Stats.Common", e);
        }
    }

    /**
     * Holds the presenter through a WeakReference so the player's progress listener does not keep
     * the presenter reachable; each callback does nothing once it has been collected.
     */
    public static final class WeakCallback implements VideoPlayer.ProgressListener {
        private final WeakReference<VideoAdPresenter> presenter;

        public WeakCallback(VideoAdPresenter instance) {
            presenter = new WeakReference<>(instance);
        }

        @Override
        public final void onPlayError(int errorCode) {
            VideoCallback vp = presenter.get() == null ? null : presenter.get().callback;
            if (vp != null) {
                vp.onPlayError(errorCode);
            }
        }

        @Override
        public final void onBufferingUpdate(int percent) {
            // The pair is built only while the presenter is reachable, and a player is needed to
            // get the duration.
            final Pair<VideoCallback, VideoPlayer> pre = presenter.get() == null ? null : new Pair<>(presenter.get().callback, presenter.get().player);
            if (pre == null || pre.second == null) {
                return;
            }
            // Percent becomes milliseconds of duration: 40 percent of 30000 ms gives 12000.
            pre.first.onBufferingUpdate(percent * pre.second.getDuration() / 100);
        }

        @Override
        public final void onProgress(int positionMillis) {
            VideoAdPresenter video = presenter.get();
            if (video == null) {
                return;
            }
            VideoCallback callback = video.callback;
            VideoPlayer player = video.player;
            if (player == null) {
                return;
            }

            final int duration = player.getDuration();
            // E.g. duration 30000 and position 30120 give 30000; a duration of 0 or less leaves
            // the position as is.
            if (positionMillis > duration && duration > 0) {
                positionMillis = duration;
            }
            // Progress and quartile tracking happen only while playing; otherwise the callback
            // gets onProgressPaused.
            if (video.isPlaying()) {
                callback.onProgress(duration, positionMillis);
                video.trackQuarter(positionMillis);
                return;
            }
            callback.onProgressPaused();
        }
    }

    // Reports each quartile once, in order, when the position is within 500 ms of its mark
    private void trackQuarter(final int positionMillis) {
        if (player == null) {
            return;
        }
        // Progress before onStarted or after completion is ignored.
        if (state == State.IDLE || state == State.COMPLETE) {
            return;
        }
        final int total = player.getDuration();
        final int quarter = total / 4;
        final int half = total / 2;
        final int quarter3 = quarter * 3;
        final int fudge = 500;
        // E.g. a 20000 ms video has marks 5000, 10000 and 15000, each matched within 4500 to 5500
        // and so on. Each branch needs the stage before it, so quartiles fire in order; if no tick
        // lands in a window the stage stays and the later quartiles are not reported either.
        if (positionMillis >= quarter - fudge && positionMillis <= quarter + fudge && state == State.START) {
            reportQuarter(quarter);
            state = State.QUARTER;
        } else if (positionMillis >= half - fudge && positionMillis <= half + fudge && state == State.QUARTER) {
            reportHalf(half);
            state = State.HALF;
        } else if (positionMillis >= quarter3 - fudge && positionMillis <= quarter3 + fudge && state == State.HALF) {
            reportThreeQuarter(quarter3);
            state = State.THREEQUARTER;
        }
    }

    private void reportQuarter(int position) {
        if (statsReporter == null) {
            return;
        }
        VideoAdInfo info = adView;
        if (info != null) {
            // The second argument is the mark in ms, e.g. 5000 for a 20000 ms video.
            TrackingReporter.report(info.getFirstQuartileTrackers(), position, info.getAdId());
            AdStats.reportVideoEvent(info.getRequestId(), info.getAdId(), info.getPlacementId(),
                    info.getPlacementId(), info.getAdType(), "item", "quarter", playCount);
        }
    }

    private void reportHalf(int position) {
        if (statsReporter == null) {
            return;
        }
        VideoAdInfo info = adView;
        if (info != null) {
            TrackingReporter.report(info.getMidpointTrackers(), position, info.getAdId());
            AdStats.reportVideoEvent(info.getRequestId(), info.getAdId(), info.getPlacementId(),
                    info.getPlacementId(), info.getAdType(), "item", "half", playCount);
        }
    }

    private void reportThreeQuarter(int position) {
        if (statsReporter == null) {
            return;
        }
        VideoAdInfo info = adView;
        if (info != null) {
            TrackingReporter.report(info.getThirdQuartileTrackers(), position, info.getAdId());
            AdStats.reportVideoEvent(info.getRequestId(), info.getAdId(), info.getPlacementId(),
                    info.getPlacementId(), info.getAdType(), "item", "threequarter", playCount);
        }

    }

    /**
     * IDLE at construction and after errors; onStarted sets START, trackQuarter moves through
     * QUARTER, HALF and THREEQUARTER, and onStopped and onCompleted set STOP and COMPLETE from any
     * stage.
     */
    public enum State {
        IDLE, START, QUARTER, HALF, THREEQUARTER, STOP, COMPLETE;
    }
}
