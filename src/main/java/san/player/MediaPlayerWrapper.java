/*
 * Wraps an Android MediaPlayer behind the VideoPlayer interface and tracks its lifecycle in a
 * PlaybackInfo object. Platform callbacks are turned into listener calls posted to the main
 * thread. init must run first: it creates a worker HandlerThread, a main-looper Handler, the
 * MediaPlayer with this object registered for each of its callbacks, and a fresh PlaybackInfo;
 * other methods mostly return early while the player or info is null. setDataSource moves IDLE to
 * INITIALIZED and calls preparePlayer, which calls prepareAsync; onPrepared then seeks to the
 * stored position and starts if play-when-ready is set. Once rendering starts, onInfo begins a 500
 * ms progress loop on the worker thread driven by message 10, which stop, release and onError
 * cancel.
 */
package san.player;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;

import san.files.PathResolver;
import san.log.Logger;
import san.playback.PlaybackInfo;
import san.playback.PlaybackState;
import san.playback.VideoPlayer;
import san.strings.DecoderState;

public final class MediaPlayerWrapper implements MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnVideoSizeChangedListener, VideoPlayer {
    /**
     * Holds the lifecycle state, data source path, stored position, duration and play-when-ready
     * flag; the platform player itself keeps none of these for this class.
     */
    private PlaybackInfo mHelper;
    private VideoPlayer.PlaybackListener mEventListener;
    private VideoPlayer.SyncEventListener mListener;
    private VideoPlayer.VideoSizeListener mCallback;
    /**
     * Volatile because progress updates read it on the worker thread while release sets it to null
     * on the caller's thread.
     */
    private volatile MediaPlayer mPlayer;
    /**
     * Runs on mHandlerThread's looper and carries only the progress message; mMainHandler carries
     * every listener notification.
     */
    private PlayerHandler mWorkerHandler;
    private HandlerThread mHandlerThread;
    private Handler mMainHandler;

    /**
     * Each message 10 runs updateProgress, which posts a position and re-sends message 10 after
     * 500 ms, so one message keeps the loop alive until removed.
     */
    public final class PlayerHandler extends Handler {
        public PlayerHandler(Looper looper) {
            super(looper);
        }

        @Override
        public final void handleMessage(Message msg) {
            super.handleMessage(msg);
            // message 10 is the periodic progress update
            if (msg.what == 10) {
                updateProgress(MediaPlayerWrapper.this);
            }
        }
    }

    @Override
    public final void play() {
        if (mHelper != null && mPlayer != null) {
            mHelper.getState();
            // Setting the flag before branching means a preparation still in progress will start
            // playback when onPrepared fires.
            mHelper.setPlayWhenReady(true);
            // the ordinal of the current state decides how playback is resumed
            int ordinal = mHelper.getState().ordinal();
            if (ordinal == 0) {
                // setDataSource only loads when the state is IDLE and the path differs from the
                // stored one, but it always goes on to preparePlayer.
                setDataSource(mHelper.getDataSource(), 0);
                return;
            }
            if (ordinal == 9) {
                if (mHelper != null && mPlayer != null) {
                    mHelper.getState();
                    // ERROR, END and IDLE fall through to reloading the stored data source at
                    // position 0.
                    if (mHelper.getState() != PlaybackState.ERROR && mHelper.getState() != PlaybackState.END && mHelper.getState() != PlaybackState.IDLE) {
                        if (mHelper.getState() == PlaybackState.STOPPED) {
                            mHelper.setPlayWhenReady(true);
                            // A stopped MediaPlayer must be prepared again before start, so it is
                            // rewound and sent back through prepareAsync.
                            resetPosition();
                            preparePlayer();
                            return;
                        }
                        // Paused or completed players are still prepared, so they are rewound to 0
                        // and started directly.
                        if (mHelper.getState() == PlaybackState.PAUSED || mHelper.getState() == PlaybackState.PLAYBACKCOMPLETED) {
                            resetPosition();
                            startPlayback();
                        }
                        return;
                    }
                    mHelper.setPlayWhenReady(true);
                    setDataSource(mHelper.getDataSource(), 0);
                }
                return;
            }
            switch (ordinal) {
                case 3:
                    if (!mPlayer.isPlaying()) {
                        // Calling onPrepared by hand re-posts the prepared notification, seeks to
                        // the stored position and starts, since play-when-ready was just set.
                        onPrepared(mPlayer);
                    }
                    return;
                case 4:
                    if (mPlayer.isPlaying()) {
                        mHelper.getState();
                        return;
                    }
                    startPlayback();
                    return;
                case 5:
                    startPlayback();
                    return;
                case 6:
                    // preparePlayer acts only in STOPPED or INITIALIZED, so this branch prepares
                    // only from those states.
                    mHelper.setPosition(0);
                    preparePlayer();
                    return;
                case 7:
                    // stop acts only from PREPARED, STARTED, PAUSED or PLAYBACKCOMPLETED; the
                    // following prepare proceeds only if the state is then STOPPED or INITIALIZED.
                    stop();
                    mHelper.setPosition(0);
                    preparePlayer();
                    return;
                default:
                    mHelper.getState();
                    return;
            }
        }
    }

    @Override
    public final void setTextureView(TextureView textureView) {
        if (mHelper != null && mPlayer != null) {
            try {
                mHelper.getState();
                // instanceof is false for null, so passing null detaches the player's video
                // output.
                if (textureView instanceof TextureView) {
                    Surface surface = new Surface(textureView.getSurfaceTexture());
                    mPlayer.setSurface(surface);
                    surface.release();
                } else {
                    mPlayer.setSurface(null);
                }
            } catch (Exception e) {
                // surface errors are ignored
            }
        }
    }

    @Override
    public final void setDataSource(String filePath, int playTime) {
        // The path is resolved first; an empty result reports "file_path_null", which sets ERROR
        // when the info and main handler exist.
        String filePath2 = PathResolver.resolve(filePath);
        boolean valid;
        if (TextUtils.isEmpty(filePath2)) {
            reportError("file_path_null", null);
            valid = false;
        } else {
            Object[] decoded = new Object[1];
            decode("", TextUtils.indexOf("", "", 0) + 38729, decoded);
            if (!filePath2.startsWith(((String) decoded[0]).intern())) {
                View.resolveSizeAndState(0, 0, 0);
            }
            valid = true;
        }
        // A new source is loaded only from IDLE and only when the path changed, so repeating a
        // call with the same path does not reload it.
        if (valid && mPlayer != null && mHelper != null && !TextUtils.equals(mHelper.getDataSource(), filePath2) && mHelper.getState() == PlaybackState.IDLE) {
            try {
                mHelper.getState();
                mHelper.setDataSource(filePath2);
                // playTime is kept as the stored position and applied by onPrepared;
                // setDataSource(path, 15000) leads to seekTo(15000) once prepared.
                mHelper.setPosition(playTime);
                mPlayer.setDataSource(filePath2);
                mHelper.setState(PlaybackState.INITIALIZED);
            } catch (Exception exception) {
                reportError("prepare_failed", exception);
            }
        }
        // Reached on every path, but preparePlayer ignores states other than STOPPED and
        // INITIALIZED, so after an error it does nothing.
        preparePlayer();
    }

    @Override
    public final void pause() {
        if (mHelper != null && mPlayer != null) {
            if (mHelper.getState() == PlaybackState.PAUSED) {
                return;
            }
            // Outside STARTED only the flag is cleared, so a pending preparation will not start
            // playback on its own.
            if (mHelper.getState() != PlaybackState.STARTED) {
                mHelper.setPlayWhenReady(false);
                return;
            }
            try {
                mHelper.getState();
                mPlayer.pause();
                PlaybackInfo helper = mHelper;
                Handler mainHandler = mMainHandler;
                // The state change and notification happen only when the main handler exists; the
                // platform pause has already taken effect.
                if (helper != null && mainHandler != null) {
                    helper.setState(PlaybackState.PAUSED);
                    mainHandler.post(new PauseNotifier(this));
                }
            } catch (Exception e) {
                // pause errors are ignored
            }
        }
    }

    @Override
    public final void stop() {
        boolean performAd = mHelper != null && mPlayer != null;
        if (performAd) {
            mHelper.getState();
            // Any state other than the four listed returns without touching the player.
            if ((!(mHelper.getState() == PlaybackState.PREPARED)) && (!(mHelper.getState() == PlaybackState.STARTED)) && (!(mHelper.getState() == PlaybackState.PAUSED)) && (!(mHelper.getState() == PlaybackState.PLAYBACKCOMPLETED))) {
                return;
            }
            try {
                mPlayer.stop();
                // The progress loop is stopped with playback so no further positions are reported.
                cancelProgressUpdates();
                PlaybackInfo helper = mHelper;
                if (helper != null && mMainHandler != null) {
                    helper.setState(PlaybackState.STOPPED);
                    mMainHandler.post(new StopNotifier(this));
                }
            } catch (Exception e) {
                // stop errors are ignored
            }
        }
    }

    @Override
    public final int getDuration() {
        return mHelper != null ? mHelper.getDuration() : 0;
    }

    @Override
    public final void enablePlayWhenReady() {
        if (mHelper != null) {
            mHelper.setPlayWhenReady(true);
        }
    }

    @Override
    public final void setVolume(int percent) {
        if (mPlayer == null) {
            return;
        }
        // The percent is clamped to 0..100 and scaled to 0.0..1.0 for both channels: 150 gives
        // 1.0, -5 gives 0.0, 40 gives 0.4.
        mPlayer.setVolume(((float) Math.min(percent >= 0 ? percent : 0, 100)) * 0.01f, ((float) Math.min(percent >= 0 ? percent : 0, 100)) * 0.01f);
    }

    @Override
    public final int getCurrentPosition() {
        return mPlayer == null ? 0 : mPlayer.getCurrentPosition();
    }

    @Override
    public final boolean isPlaying() {
        return mPlayer != null && mPlayer.isPlaying();
    }

    @Override
    public final boolean isComplete() {
        return mHelper != null && (mHelper.getState() == PlaybackState.PLAYBACKCOMPLETED || mHelper.getState() == PlaybackState.END);
    }

    @Override
    public final void setPlaybackListener(VideoPlayer.PlaybackListener eventListener) {
        mEventListener = eventListener;
    }

    @Override
    public final void release() {
        // Order matters: pending progress messages go first, the state becomes END, then the
        // player is released and nulled so later calls take their null branches, and finally the
        // worker thread quits.
        try {
            cancelProgressUpdates();
            if (mHelper != null) {
                mHelper.getState();
                mHelper.setState(PlaybackState.END);
            }
            if (mPlayer != null) {
                mPlayer.release();
                mPlayer = null;
            }
            if (mHandlerThread != null) {
                mHandlerThread.quit();
            }
        } catch (Exception ex) {
            Logger.log("MediaPlayerWrapper", "releasePlayer exception " + ex);
        }
    }

    @Override
    public final void setVideoSizeListener(VideoPlayer.VideoSizeListener callback) {
        mCallback = callback;
    }

    @Override
    public final void setErrorListener(VideoPlayer.SyncEventListener listener) {
        mListener = listener;
    }

    @Override
    public final void init() {
        // Handlers are rebuilt when the worker thread is missing or dead or either handler is
        // null; any old thread is quit first.
        boolean performAd = mHandlerThread == null || !mHandlerThread.isAlive();
        if (performAd || mWorkerHandler == null || mMainHandler == null) {
            if (mHandlerThread != null) {
                mHandlerThread.quit();
            }
            mHandlerThread = new HandlerThread("MediaPlayerWrapper");
            mHandlerThread.start();
            mWorkerHandler = new PlayerHandler(mHandlerThread.getLooper());
            mMainHandler = new Handler(Looper.getMainLooper());
        }
        // After release mPlayer is null, so init creates both a new MediaPlayer and a new
        // PlaybackInfo.
        if (mPlayer == null) {
            mPlayer = new MediaPlayer();
            // 3 is AudioManager.STREAM_MUSIC.
            mPlayer.setAudioStreamType(3);
            mPlayer.setOnPreparedListener(this);
            mPlayer.setOnErrorListener(this);
            mPlayer.setOnCompletionListener(this);
            mPlayer.setOnInfoListener(this);
            mPlayer.setOnBufferingUpdateListener(this);
            mPlayer.setOnVideoSizeChangedListener(this);
            mPlayer.reset();
            mHelper = new PlaybackInfo();
            mHelper.reset();
        }
    }

    @Override
    public final void onBufferingUpdate(MediaPlayer mp, int percent) {
        boolean performAd = mPlayer != null;
        if (performAd) {
            boolean aP = mHelper != null;
            if (aP) {
                boolean handler = mMainHandler != null;
                if (handler) {
                    // Buffering progress is forwarded only while STARTED; the percent is captured
                    // for the posted runnable.
                    if (mHelper.getState() == PlaybackState.STARTED) {
                        mMainHandler.post(new Runnable() {
                            @Override
                            public final void run() {
                                if (getEventListener(MediaPlayerWrapper.this) != null) {
                                    getEventListener(MediaPlayerWrapper.this).onBufferingUpdate(percent);
                                }
                            }
                        });
                    }
                }
            }
        }
    }

    @Override
    public final void onCompletion(MediaPlayer mp) {
        boolean isHelper = mHelper == null;
        if (isHelper || mMainHandler == null) {
            return;
        }
        // The progress loop keeps running, and updateProgress then reports the duration as the
        // position.
        mHelper.setState(PlaybackState.PLAYBACKCOMPLETED);
        mMainHandler.post(new CompletionNotifier(this));
    }

    @Override
    public final boolean onError(MediaPlayer mp, int what, int extra) {
        // reportError sets ERROR and notifies the error listener; reset returns the platform
        // player to its idle state.
        reportError("error_unknown", null);
        if (mp != null) {
            mp.reset();
        }
        cancelProgressUpdates();
        // Handled, so the platform does not also call onCompletion after the error.
        return true;
    }

    @Override
    public final boolean onInfo(MediaPlayer mp, int what, int extra) {
        boolean performAd = mp != null;
        if (performAd) {
            if (mHelper != null) {
                // 3 is MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START; other info codes return
                // false.
                boolean isRenderingStart = what == 3;
                if (isRenderingStart) {
                    // Keeps the larger of the stored and reported duration: stored 0 and player
                    // 60000 give 60000.
                    mHelper.setDuration(Math.max(mHelper.getDuration(), mp.getDuration()));
                    mMainHandler.post(new Runnable() {
                        @Override
                        public final void run() {
                            if (getEventListener(MediaPlayerWrapper.this) != null) {
                                getEventListener(MediaPlayerWrapper.this).onDurationChanged(getHelper(MediaPlayerWrapper.this).getDuration());
                            }
                        }
                    });
                    // Starting the loop with no delay reports the first position right away;
                    // returning true marks the info as handled.
                    scheduleProgressUpdate(0);
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final void onPrepared(MediaPlayer mp) {
        try {
            if (mHelper != null) {
                if (mMainHandler != null) {
                    mHelper.setState(PlaybackState.PREPARED);
                    mMainHandler.post(new PreparedNotifier(this));
                }
            }

            // Position 0 skips the seek, so a fresh start does not seek needlessly.
            boolean bl = !(mHelper == null || mHelper.getPosition() == 0);
            if (bl) {
                mPlayer.seekTo(mHelper.getPosition());
            }
            if (mHelper != null && mHelper.isPlayWhenReady()) {
                startPlayback();
            }
        } catch (Exception e) {
            reportError("start_media_error", e);
        }
    }

    @Override
    public final void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        // A zero width or height is treated as a failure: the player is reset and
        // "invalid_video_size" is reported.
        boolean performAd = (width != 0) && (height != 0);
        if (performAd) {
            Handler mainHandler = mMainHandler;
            mainHandler.post(new Runnable() {
                @Override
                public final void run() {
                    if (getCallback(MediaPlayerWrapper.this) != null) {
                        getCallback(MediaPlayerWrapper.this).onVideoSizeChanged(width, height);
                    }
                }
            });
            return;
        }
        if (mPlayer != null) {
            mPlayer.reset();
        }
        reportError("invalid_video_size", null);
    }

    private void preparePlayer() {
        try {
            boolean performAd = mHelper != null;
            // Only STOPPED and INITIALIZED may prepare; other states skip prepareAsync entirely.
            if (performAd && (mHelper.getState() == PlaybackState.STOPPED || mHelper.getState() == PlaybackState.INITIALIZED)) {
                boolean performAd2 = mHelper != null && mMainHandler != null;
                if (performAd2) {
                    // PREPARING is set and announced before prepareAsync; the outcome arrives
                    // through onPrepared or onError.
                    mHelper.setState(PlaybackState.PREPARING);
                    Handler mainHandler = mMainHandler;
                    mainHandler.post(new PreparingNotifier(this));
                }
                mPlayer.prepareAsync();
            }
        } catch (Exception e) {
            reportError("prepare_failed", e);
        }
    }

    private void resetPosition() {
        boolean performAd = mHelper != null;
        if (performAd) {
            performAd = mPlayer != null;
            if (performAd) {
                mHelper.getState();
                try {
                    // Both the stored and the player position are cleared; a failing seek returns
                    // without reporting.
                    mHelper.setPosition(0);
                    mPlayer.seekTo(0);
                } catch (Exception exception) {
                    return;
                }
            }
        }
    }

    private void startPlayback() {
        boolean performAd = mHelper != null;
        if (performAd) {
            performAd = mPlayer != null;
            if (performAd) {
                try {
                    mHelper.getState();
                    mPlayer.start();
                    if (mHelper != null && mMainHandler != null) {
                        // STARTED is set only after start returns, so an exception leaves the
                        // previous state unchanged.
                        mHelper.setState(PlaybackState.STARTED);
                        Handler mainHandler = mMainHandler;
                        RunnableWrapper runnableWrapper = new RunnableWrapper(this);
                        mainHandler.post(runnableWrapper);
                    }
                } catch (Exception e) {
                    // start errors are ignored
                }
            }
        }
    }

    private void scheduleProgressUpdate(long delayMillis) {
        boolean isAlive = mHandlerThread != null;
        if (isAlive) {
            isAlive = mHandlerThread.isAlive();
        }
        // Scheduling is dropped silently when the worker thread is gone, which ends the loop.
        if (!isAlive || mWorkerHandler == null) {
            return;
        }
        // Removing any pending message first keeps at most one progress message queued, so
        // repeated rendering-start events do not start parallel loops.
        mWorkerHandler.removeMessages(10);
        Message message = mWorkerHandler.obtainMessage();
        message.what = 10;
        message.obj = null;
        this.mWorkerHandler.sendMessageDelayed(message, delayMillis);
    }

    private void cancelProgressUpdates() {
        // A null worker handler skips removal; a non-null handler with no thread returns;
        // otherwise removal happens only while the thread is alive.
        boolean cancel = mWorkerHandler != null;
        if (cancel) {
            boolean klm = mHandlerThread != null;
            if (klm) {
                cancel = mHandlerThread.isAlive();
            } else {
                return;
            }
        }
        if (cancel) {
            mWorkerHandler.removeMessages(10);
        }
    }

    private void reportError(String errorMessage, Throwable throwable) {
        boolean isHelper = mHelper == null;
        if (isHelper || mMainHandler == null) {
            return;
        }
        // The state changes at once on the calling thread, while the listener receives the message
        // key later on the main thread.
        mHelper.setState(PlaybackState.ERROR);
        mMainHandler.post(new Runnable() {
            @Override
            public final void run() {
                if (MediaPlayerWrapper.getListener(MediaPlayerWrapper.this) != null) {
                    MediaPlayerWrapper.getListener(MediaPlayerWrapper.this).onError(errorMessage);
                }
            }
        });
    }

    public static void updateProgress(MediaPlayerWrapper parent) {
        PlaybackInfo helper = parent.mHelper;
        if (helper == null) {
            return;
        }
        // After completion or END the position is pinned to the duration, so with duration 60000
        // the listener gets 60000 whatever the player reports.
        if (helper.getState() == PlaybackState.PLAYBACKCOMPLETED || parent.mHelper.getState() == PlaybackState.END) {
            parent.mHelper.setPosition(parent.mHelper.getDuration());
            int position = parent.mHelper.getPosition();
            if (parent.mMainHandler != null) {
                parent.mMainHandler.post(new ProgressNotifier(parent, position));
            }
        } else if (parent.mPlayer != null && (parent.mHelper.getState() == PlaybackState.STARTED || parent.mHelper.getState() == PlaybackState.PAUSED || parent.mHelper.getState() == PlaybackState.STOPPED)) {
            parent.mHelper.setPosition(parent.mPlayer.getCurrentPosition());
            int position = parent.mHelper.getPosition();
            if (parent.mMainHandler != null) {
                parent.mMainHandler.post(new ProgressNotifier(parent, position));
            }
        }
        // Rescheduled in every state, so the loop runs until cancelProgressUpdates removes the
        // message or the thread dies.
        parent.scheduleProgressUpdate(500);
    }

    /**
     * These accessors let the posted runnables and notifier classes read fields when they run, so
     * a listener replaced after posting is the one called.
     */
    public static VideoPlayer.VideoSizeListener getCallback(MediaPlayerWrapper parent) {
        VideoPlayer.VideoSizeListener callback = parent.mCallback;
        return callback;
    }

    public static VideoPlayer.SyncEventListener getListener(MediaPlayerWrapper parent) {
        VideoPlayer.SyncEventListener listener = parent.mListener;
        return listener;
    }

    public static VideoPlayer.PlaybackListener getEventListener(MediaPlayerWrapper parent) {
        VideoPlayer.PlaybackListener eventListener = parent.mEventListener;
        return eventListener;
    }

    public static PlaybackInfo getHelper(MediaPlayerWrapper parent) {
        PlaybackInfo helper = parent.mHelper;
        return helper;
    }

    public static long XOR_KEY = -4131972382516897659L;

    // XOR-decodes s with the key and its character index, result goes to dest[0]
    private static void decode(final String s, final int key,
                               final Object[] dest) {

        final char[] chars = (s != null) ? s.toCharArray() : null;
        final String result;

        // The key and loop index live in shared DecoderState fields, so the whole loop holds
        // DecoderState.lock to keep concurrent calls from overwriting each other's key or index.
        synchronized (DecoderState.lock) {

            DecoderState.key = key;

            char[] out = new char[chars.length];

            for (DecoderState.index = 0; DecoderState.index
                    < chars.length; ++DecoderState.index) {

                // The XOR is computed as a long and the char cast keeps only its low 16 bits.
                out[DecoderState.index] = (char) (
                        chars[DecoderState.index]
                                ^ (DecoderState.key * DecoderState.index)
                                ^ XOR_KEY);
            }

            result = new String(out);
        }

        dest[0] = result;
    }

}
