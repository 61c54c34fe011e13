/*
 * TaskRunner task that, when executed, submits an AppEventTask with the DELAYED upload hint to the
 * executor of the manager's collector instead of running it inline; the collector must already be
 * set by then.
 */
package lannerex;

import com.talnero.lannerex.impl.UploadPolicy;
import com.talnero.lannerex.impl.AppEventTask;

import task.TaskRunner;

/** The collector's deferred start: uploads what earlier runs recorded. */
public final class DelayedInitTask extends TaskRunner.Task {
    public final LannerexManager lannerex;

    public DelayedInitTask(LannerexManager lannerex) {
        this.lannerex = lannerex;
    }

    @Override
    public void execute() {
        lannerex.collector.executor.submit(new AppEventTask(lannerex.collector, UploadPolicy.UploadHint.DELAYED, null));
    }
}
