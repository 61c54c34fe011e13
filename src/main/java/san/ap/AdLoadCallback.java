/*
 * Handles an UploadRequest's outcome for a LoadTask. Progress positions go into the loader's
 * tracker. A successful finish or a stop sums the tracked time windows into the total size,
 * commits it and tells the next LoadStep to proceed.
 */
package san.ap;

import san.am.TimeWindow;
import san.bd.StepCallback;

final class AdLoadCallback implements UploadRequest.Listener {
    final LoadStep nextStep;
    final LoadTask loader;

    public AdLoadCallback(LoadStep util, LoadTask loader) {
        this.nextStep = util;
        this.loader = loader;
    }

    @Override
    public final void onFinished(String id, boolean success) {
        LoadTask current = this.loader;
        // A failed finish only marks the loader aborted, and the next step is never told to
        // proceed.
        if (!success) {
            current.setAborted(true);
            return;
        }
        long total = 0;
        for (TimeWindow window : this.loader.getTracker().getWindows()) {
            // Each window adds end minus start, so windows 0–100 and 200–250 give a total of 150.
            total += window.getEnd() - window.getStart();
        }
        this.loader.setTotalSize(total);
        this.loader.commitSize();
        StepCallback util = this.nextStep;
        this.loader.markCompleted();
        util.proceed();
    }

    @Override
    public final void onStopped(String id, long position, long length) {
        // Unlike a successful finish, a stop never marks the loader completed, and it ignores
        // position and length.
        long total = 0;
        for (TimeWindow window : this.loader.getTracker().getWindows()) {
            total += window.getEnd() - window.getStart();
        }
        this.loader.setTotalSize(total);
        this.loader.commitSize();
        this.nextStep.proceed();
    }

    @Override
    public final void onProgress(String id, long position, long length) {
        this.loader.getTracker().update(position);
    }
}
