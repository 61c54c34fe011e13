/*
 * Wraps one ad in a Task whose execute sends the ad click report for it through ReportManager.
 */
package san.action;

import com.brivatix.ads.Task;

import san.ad.AdData;
import san.report.ReportManager;

final class ReportTask extends Task {
    final AdData adData;

    public ReportTask(AdData adData) {
        this.adData = adData;
    }

    @Override
    public final void execute() throws Exception {
        ReportManager.getInstance().reportAdClick(adData);
    }
}
