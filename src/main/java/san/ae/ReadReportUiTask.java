/*
 * Carries the ad ID, callback and placement for one read report. In its UI callback it reads the
 * current user agent and hands the task runner a ReadReportTask, which reads these fields back
 * through its parent reference.
 */
package san.ae;

import com.brivatix.ads.Task;
import com.brivatix.ads.TaskHelper;

import san.track.ReportCallback;

final class ReadReportUiTask extends Task.UICallBackTask {
    final String adId;
    final ReportCallback callback;
    final String placement;

    public ReadReportUiTask(String adId, ReportCallback callback, String placement) {
        this.adId = adId;
        this.callback = callback;
        this.placement = placement;
    }

    @Override
    public final void callBackOnUIThread() {
        final String userAgent = com.brivatix.utils.UserAgentUtils.getUserAgent();
        TaskHelper.getInstance().run(new ReadReportTask(this, "ACTIVE_READ_REPORT", userAgent));
    }
}
