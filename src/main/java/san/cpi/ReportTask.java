/*
 * Task that carries a report URL, app key, scene and retry count, and on execution passes them in
 * that order to UrlTracker.retryReport.
 */
package san.cpi;

import com.brivatix.ads.Task;

final class ReportTask extends Task {
    final int retryCount;
    final String scene;
    final String url;
    final String appKey;

    public ReportTask(String url, String appKey, String scene, int retryCount) {
        this.url = url;
        this.appKey = appKey;
        this.scene = scene;
        this.retryCount = retryCount;
    }

    @Override
    public final void execute() throws Exception {
        UrlTracker.retryReport(this.url, this.appKey, this.scene, this.retryCount);
    }
}
