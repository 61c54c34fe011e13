/*
 * Wraps one ad in a Task whose execute sends a landing click report for that ad through
 * ReportManager.
 */
package san.action;

import com.brivatix.ads.Task;

import san.ad.AdData;
import san.report.ReportManager;

final class ClickTask extends Task {
    final AdData click;

    public ClickTask(AdData click) {
        this.click = click;
    }

    @Override
    public final void execute() throws Exception {
        ReportManager.getInstance().reportLandingClick(click);
    }
}
