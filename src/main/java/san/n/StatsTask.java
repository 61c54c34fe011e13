/*
 * Task that holds a deeplink report's arguments and, when execute runs, passes them with forceFlag
 * to StatsReporter.report.
 */
package san.n;

import com.brivatix.ads.Task;

final class StatsTask extends Task {
    final String pid;
    final String placementId;
    final String creativeId;
    final String deeplinkUrl;
    final boolean reportOnly;
    final boolean forceFlag;
    final int code;

    public StatsTask(String pid, String placementId, String creativeId, String deeplinkUrl, boolean reportOnly, int code) {
        this.pid = pid;
        this.placementId = placementId;
        this.creativeId = creativeId;
        this.deeplinkUrl = deeplinkUrl;
        this.reportOnly = reportOnly;
        // Always true, since the constructor takes no value for it.
        this.forceFlag = true;
        this.code = code;
    }

    @Override
    public final void execute() {
        StatsReporter.report(this.pid, this.placementId, this.creativeId, this.deeplinkUrl, this.reportOnly, this.forceFlag, this.code);
    }
}
