/*
 * Carries one tick's elapsed value onto the UI thread and applies it to the ring, so the timer
 * thread never touches the view.
 */
package com.smart.makemoney.ui;

public final class ProgressUpdater implements Runnable {
    public final ProgressTask progressTask;
    public final long elapsed;

    public ProgressUpdater(ProgressTask progressTask, long elapsed) {
        this.progressTask = progressTask;
        this.elapsed = elapsed;
    }

    @Override
    public final void run() {
        this.progressTask.boxerView.progressBar.setProgress(this.elapsed);
    }
}
