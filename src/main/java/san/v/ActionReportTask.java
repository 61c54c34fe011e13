/*
 * Reads every entry stored under "cpi_action_add" and reports each value as a track URL. An
 * entry's removal is queued only after its report succeeds, so failed entries stay stored for the
 * next run.
 */
package san.v;

import com.brivatix.ads.Task;
import com.brivatix.ads.TaskHelper;
import com.brivatix.utils.AppIdUtils;
import com.brivatix.utils.ContextHolder;

import java.util.Iterator;
import java.util.Map;

import san.track.TrackType;
import san.track.TrackUrlReporter;

final class ActionReportTask extends Task {
    @Override
    public final void execute() throws Exception {
        final ActionHelper helper = new ActionHelper(ContextHolder.getContext(), "cpi_action_add");
        Map<String, String> all = helper.getAll();
        Iterator<Map.Entry<String, String>> iterator = all.entrySet().iterator();
        String pid = AppIdUtils.getPid();
        while (iterator.hasNext()) {
            try {
                Map.Entry<String, String> entry = iterator.next();
                if (entry != null) {
                    final String key = entry.getKey();
                    // Keys need at least three underscore-separated parts: part 1 goes to the
                    // reporter and part 2 must parse as an int. A shorter key or a non-numeric
                    // part 2 throws, and the catch below skips it, leaving it stored.
                    String[] items = key.split("_");
                    // 类型 10005 按激活上报，其余按 CPI 添加上报
                    TrackType module = Integer.parseInt(items[2]) != 10005 ? TrackType.CPI_ADD : TrackType.ACTIVE;
                    if (TrackUrlReporter.reportTrackUrl(entry.getValue(), pid, module, items[1])) {
                        // Removal runs as a separate task that shares this helper.
                        TaskHelper.getInstance().run(new RemoveActionTask(helper, key));
                    }
                }
            } catch (Exception e) {
            }
        }
    }
}
