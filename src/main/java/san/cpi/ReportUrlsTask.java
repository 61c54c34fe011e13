/*
 * UI-thread task that reads the user agent once, then runs one Task per URL that reports it
 * through UrlTracker.reportUrl with the stored track type and tag. The optional callback is called
 * once per URL, so three URLs give three results.
 */
package san.cpi;

import com.brivatix.ads.Task;
import com.brivatix.ads.TaskHelper;

import java.util.List;

final class ReportUrlsTask extends Task.UICallBackTask {
    final String tag;
    final ResultCallback callback;
    final TrackType start;
    final List<String> urls;

    public ReportUrlsTask(List<String> list, TrackType source, String str, ResultCallback callbackParam) {
        super();
        this.urls = list;
        this.start = source;
        this.tag = str;
        this.callback = callbackParam;
    }

    @Override
    public final void callBackOnUIThread() {
        // Read on the UI thread and shared by every per-URL task.
        final String url = com.brivatix.utils.UserAgentUtils.getUserAgent();
        for (final String reportUrl : this.urls) {
            TaskHelper.getInstance().run(new Task("Report.Urls") {
                @Override
                public final void execute() {
                    boolean result = UrlTracker.reportUrl(reportUrl, url, start, tag);
                    if (callback != null) {
                        callback.onResult(result);
                    }
                }
            });
        }
    }
}
