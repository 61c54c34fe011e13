/*
 * Sends a read report in the background for the parent UI task's ad ID, using that task's callback
 * and placement plus a user agent fixed at construction. When ReadReporter.report returns false,
 * it queues a ReadReport holding just that ID.
 */
package san.ae;

import com.brivatix.ads.Task;
import com.brivatix.utils.ContextHolder;

import java.util.ArrayList;
import java.util.List;

import san.store.ReadReport;
import san.store.ReportQueue;
import san.track.ReadReporter;

final class ReadReportTask extends Task {
    final ReadReportUiTask parentTask;
    final String userAgent;

    public ReadReportTask(ReadReportUiTask readReportUiTask, String name, String userAgent) {
        super(name);
        parentTask = readReportUiTask;
        this.userAgent = userAgent;
    }

    @Override
    public final void execute() throws Exception {
        // 上报失败时保存记录
        if (!ReadReporter.report(parentTask.adId, userAgent, parentTask.callback, parentTask.placement)) {
            final ReadReport sender = new ReadReport();
            final List<String> ids = new ArrayList<>();
            ids.add(parentTask.adId);
            sender.setAdIds(ids);
            final String tag = parentTask.placement;
            // The queue is looked up through the globally held context, not a context passed into
            // this task.
            ReportQueue.getInstance(ContextHolder.getContext()).add(sender);
        }
    }
}
