/*
 * When called back on the UI thread, hands each URL in the list to its own Task, which reports it
 * with the shared config, extra text and a single token.
 */
package san.loader;

import com.brivatix.ads.Task;
import com.brivatix.ads.TaskHelper;

import java.util.List;

final class ReportUrlsTask extends Task.UICallBackTask {
    /**
     * Raw list; each element is cast to String during iteration, so a non-String element throws
     * there.
     */
    final List urls;
    final ReportConfig config;
    final String extra;

    public ReportUrlsTask(List list, ReportConfig start, String s) {
        this.urls = list;
        this.config = start;
        extra = s;
    }

    @Override
    public final void callBackOnUIThread() {
        // The token is read once per callback, so every report in this batch carries the same
        // value.
        final String token = com.brivatix.utils.TokenUtils.getToken();
        // every url is reported on its own background task
        for (final String url : (List<String>) this.urls) {
            TaskHelper.getInstance().run(new Task("Report.Urls") {
                @Override
                public final void execute() {
                    UrlReporter.report(url, token, config, extra);
                }
            });
        }
    }
}
