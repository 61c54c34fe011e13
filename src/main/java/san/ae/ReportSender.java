/*
 * Entry points that hand work to the shared task runner. send copies IDs into AdItem.ids and
 * stores each ID-to-tag pair in the "Settings" database, but only if the config store has an entry
 * for the tag. sendReadReport starts the ReadReportUiTask and ReadReportTask chain.
 */
package san.ae;

import com.brivatix.ads.Task;
import com.brivatix.ads.TaskHelper;
import com.brivatix.utils.ContextHolder;
import com.brivatix.utils.Database;

import java.util.List;

import san.config.ConfigStore;
import san.item.AdItem;
import san.track.ReportCallback;

public final class ReportSender {
    /**
     * 记录已读广告ID
     */
    public static void send(final List<String> ids, final String tag) {
        TaskHelper.getInstance().run(new Task() {
            @Override
            public final void execute() throws Exception {
                // For a tag with no config entry, none of the IDs reach memory or the database.
                if (ConfigStore.getInstance(ContextHolder.getContext()).get(tag) == null) {
                    return;
                }
                AdItem.ids.addAll(ids);
                final Database db = new Database(ContextHolder.getContext(), "Settings");
                for (String id : ids) {
                    db.put(id, tag);
                }
            }
        });
    }

    /**
     * 发送广告已读报告
     */
    public static void sendReadReport(String adId, ReportCallback callback,
                                      String placement) {
        TaskHelper.getInstance().run(new ReadReportUiTask(adId, callback, placement));
    }

}
