/*
 * Decides when an ad view has been on screen long enough and tells a VisibilityListener. A
 * pre-draw listener on the content view's ViewTreeObserver posts one delayed ImpressionCheckTask
 * at a time; each run tests two ViewCheckers against the same views. The first (any visible pixel
 * for 100 ms) fires onImpression once; the second (configured pixels or percent for the configured
 * duration) fires onDismissed and ends checking. Runs reschedule themselves up to a fixed count,
 * and release removes the draw hook and drops the listener.
 */
package com.brivatix.mads.banner;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;

public final class VisibilityTracker {
    @NonNull
    private final View view;
    @NonNull
    private final View anchor;
    @NonNull
    private final ViewChecker impressionChecker;
    @NonNull
    private final ViewChecker clickChecker;
    @NonNull
    private final Handler handler;
    @NonNull
    private final ImpressionCheckTask checkTask;
    /**
     * Delay between a trigger and the check it posts, for both pre-draw and self-rescheduled
     * checks.
     */
    private int delayMs;
    /**
     * Counts completed check runs to bound self-rescheduling.
     */
    private int checks = 0;
    /**
     * True once onImpression has been delivered, so it fires at most once.
     */
    private boolean sent;
    /**
     * True while a check is posted, so frequent pre-draw calls don't stack duplicate posts.
     */
    private boolean scheduled;
    /**
     * True once onDismissed has been delivered; later runs return immediately.
     */
    private boolean finished;
    @NonNull
    final ViewTreeObserver.OnPreDrawListener preDrawListener;
    @Nullable
    private VisibilityTracker.VisibilityListener listener;
    /**
     * Weak so the tracker does not keep the observer alive.
     */
    @NonNull
    WeakReference<ViewTreeObserver> observerRef;

    public VisibilityTracker(@NonNull Context context, @NonNull View view, @NonNull View anchor,
                   Integer minExposedPixels, Integer minExposedPercent, int durationMs, int delayMs) {
        this.view = view;
        this.anchor = anchor;
        this.delayMs = delayMs;
        this.clickChecker = new ViewChecker(1);
        this.impressionChecker = new ViewChecker(minExposedPixels, minExposedPercent, durationMs);
        // Binds to the calling thread's Looper, so construction must happen on a thread that has
        // one.
        this.handler = new Handler();
        this.checkTask = new ImpressionCheckTask();
        final VisibilityTracker self = this;
        this.preDrawListener = new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public final boolean onPreDraw() {
                self.scheduleCheck();
                return true;
            }
        };
        // The reference starts empty, so the alive check below is always false here and the
        // constructor always tries to attach.
        this.observerRef = new WeakReference<>(null);

        ViewTreeObserver observer = this.observerRef.get();
        boolean attached = observer != null && observer.isAlive();
        if (!attached) {
            // Prefers the activity's content view, else the anchor's view tree; with no view or a
            // dead observer, no hook is attached and checks only run if scheduleCheck is called
            // directly.
            View contentView = ViewFinder.findContentView(context, anchor);
            if (contentView != null) {
                observer = contentView.getViewTreeObserver();
                if (observer.isAlive()) {
                    this.observerRef = new WeakReference<>(observer);
                    observer.addOnPreDrawListener(preDrawListener);
                }
            }
        }
    }

    public final void scheduleCheck() {
        if (!this.scheduled) {
            this.scheduled = true;
            this.handler.postDelayed(this.checkTask, this.delayMs);
        }
    }

    public final void release() {
        this.handler.removeMessages(0);
        ViewTreeObserver prev = this.observerRef.get();
        if (prev != null && prev.isAlive()) {
            prev.removeOnPreDrawListener(this.preDrawListener);
        }

        this.observerRef.clear();
        this.listener = null;
    }

    private void attachPreDrawListener(@Nullable Context context, @Nullable View anchor) {
        ViewTreeObserver observer = this.observerRef.get();
        // Re-attaches only when there is no observer or it is no longer alive, so a live hook is
        // never added twice.
        boolean invalid = observer == null || !observer.isAlive();
        if (invalid) {
            View contentView = ViewFinder.findContentView(context, anchor);
            if (contentView == null) {
                return;
            }

            observer = contentView.getViewTreeObserver();
            if (!observer.isAlive()) {
                return;
            }

            this.observerRef = new WeakReference<>(observer);
            observer.addOnPreDrawListener(this.preDrawListener);
        }
    }

    public final void setListener(@Nullable VisibilityTracker.VisibilityListener listener) {
        this.listener = listener;
    }

    public static final class ViewChecker {
        private final Rect rect;
        private Integer minPixels;
        private Integer minPercent;
        private long shownAtMs;
        private final int requiredDurationMs;

        /**
         * The single value is used as a pixel threshold; minPercent stays null and the required
         * duration is fixed at 100 ms.
         */
        public ViewChecker(Integer clickPeriod) {
            this.rect = new Rect();
            // Long.MIN_VALUE marks "not started" for isStarted.
            this.shownAtMs = Long.MIN_VALUE;
            this.minPixels = clickPeriod;
            this.requiredDurationMs = 100;
        }

        public ViewChecker(Integer minPixels, Integer minPercent, int requiredDurationMs) {
            this.rect = new Rect();
            this.shownAtMs = Long.MIN_VALUE;
            this.minPixels = minPixels;
            this.minPercent = minPercent;
            this.requiredDurationMs = requiredDurationMs;
        }

        public final boolean isVisible(@Nullable View contentView, @Nullable View targetView) {
            // Requires VISIBLE, an attached content view, nonzero size, and some area on screen;
            // getGlobalVisibleRect returns false when fully clipped.
            if (targetView != null && targetView.getVisibility() == 0) {
                if (contentView != null && contentView.getParent() != null) {
                    if (targetView.getWidth() > 0 && targetView.getHeight() > 0) {
                        if (!targetView.getGlobalVisibleRect(rect)) {
                            return false;
                        } else {
                            // Long products avoid int overflow on large views.
                            long visibleArea = (long) rect.height() * (long) rect.width();
                            long area = (long) targetView.getHeight() * (long) targetView.getWidth();
                            if (area <= 0L) {
                                return false;
                            } else {
                                // A positive pixel threshold takes priority over the percent; with
                                // minPixels 1, a single visible pixel passes.
                                if (minPixels != null && minPixels > 0) {
                                    return visibleArea >= minPixels;
                                }

                                // Example: a 320x50 view (16000 px) with minPercent 50 needs
                                // visibleArea*100 >= 800000, so at least 8000 visible pixels, such
                                // as 320x25.
                                return visibleArea * 100L >= minPercent * area;
                            }
                        }
                    } else {
                        return false;
                    }
                } else {
                    return false;
                }
            } else {
                return false;
            }
        }

        public final void markStart() {
            this.shownAtMs = SystemClock.uptimeMillis();
        }

        public final boolean isStarted() {
            return shownAtMs != Long.MIN_VALUE;
        }

        public final boolean isTimeUp() {
            if (!isStarted()) {
                return false;
            } else {
                // shownAtMs is never reset, so elapsed time counts from the first visible check
                // even if the view was hidden since.
                long elapsed = SystemClock.uptimeMillis() - shownAtMs;
                return elapsed >= requiredDurationMs;
            }
        }
    }

    public final class ImpressionCheckTask implements Runnable {
        @Override
        public final void run() {
            if (finished) {
                return;
            }

            // Cleared first so the scheduleCheck call at the end can post again.
            scheduled = false;

            if (!sent && clickChecker.isVisible(view, anchor)) {
                if (!clickChecker.isStarted()) {
                    clickChecker.markStart();
                }

                if (clickChecker.isTimeUp()) {
                    // With no listener, sent stays false and the event is retried on a later run.
                    if (listener != null) {
                        listener.onImpression();
                        sent = true;
                    }
                }
            }

            if (impressionChecker.isVisible(view, anchor)) {
                if (!impressionChecker.isStarted()) {
                    impressionChecker.markStart();
                }

                if (impressionChecker.isTimeUp()) {
                    if (listener != null) {
                        listener.onDismissed();
                        finished = true;
                    }
                }
            }

            // Keep polling until finished, at most 20 further checks
            checks++;
            // checks reaches 21 on the twenty-first run, which then stops rescheduling itself;
            // pre-draw calls can still post new checks.
            if (!finished && checks <= 20) {
                scheduleCheck();
            }
        }
    }

    public interface VisibilityListener {
        void onImpression();

        void onDismissed();
    }
}
