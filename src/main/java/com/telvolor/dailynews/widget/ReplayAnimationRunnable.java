/*
 * Plays the stored animation set on the listener's toast window; it is posted 5000 ms after the
 * enter animation ends.
 */
package com.telvolor.dailynews.widget;

public final class ReplayAnimationRunnable implements Runnable {
    public final ToastAnimationListener listener;

    public ReplayAnimationRunnable(ToastAnimationListener toastAnimationListener) {
        this.listener = toastAnimationListener;
    }

    public void run() {
        listener.window.startAnimation(listener.animationSet);
    }
}
