/*
 * Repeats a page advance on a handler: once scrollTask is posted, each run calls toNextPage and
 * reposts itself after delay milliseconds.
 */
package com.talnero.base.widget.cyclic;

import android.os.Handler;

public final class AutoScroller {
    /**
     * Bound to the Looper of the thread that constructs this object.
     */
    public final Handler handler = new Handler();
    public final PageAdvancer advancer;
    public int delay;
    public final AutoPlayTask scrollTask = new AutoPlayTask();

    public AutoScroller(PageAdvancer advancer) {
        this.advancer = advancer;
    }

    private final class AutoPlayTask implements Runnable {
        @Override
        public void run() {
            advancer.toNextPage();
            // Reads delay on each run, so a change applies from the next repost.
            handler.postDelayed(scrollTask, delay);
        }
    }
}
