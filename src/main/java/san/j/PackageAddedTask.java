/*
 * Handles one package-added event off the broadcast thread. It looks the package up in
 * AdRecordStore and queues a DeepLinkReportTask when the record carries a deep link. It then uses
 * the receiver's removed-package list and the shared timestamp map to choose between an upgrade
 * report and the install flow in PkgReceiver.handleAddedPackage. Both paths are skipped when the
 * same package was stamped less than seven days ago.
 */
package san.j;

import android.content.Context;
import android.text.TextUtils;

import com.brivatix.ads.Task;
import com.brivatix.ads.TaskHelper;

import java.util.Objects;

import san.store.AdRecord;
import san.store.AdRecordStore;

/**
 * CPI 回传任务。
 */
final class PackageAddedTask extends Task {
    final String pkgName;
    final long timestamp;
    final PkgReceiver receiver;
    final Context context;
    /**
     * CPI 回传任务。
     * @param receiver 广播接收器
     * @param context 上下文
     * @param pkgName 包名
     * @param timestamp 对应包名的时间戳
     */
    public PackageAddedTask(PkgReceiver receiver, Context context, String pkgName, long timestamp) {
        this.receiver = receiver;
        this.context = context;
        this.pkgName = pkgName;
        this.timestamp = timestamp;
    }

    @Override
    public final void execute() throws Exception {
        // A null result means no stored ad matches the package; the later steps still run with
        // info null.
        AdRecord info = AdRecordStore.getInstance(context)
                .find(pkgName, "");

        if (info != null) {
            // A deep-link report is queued only for records whose sourceType is empty and whose
            // deepLinkUrl extra is non-empty.
            if ("".equals(info.sourceType) && !TextUtils.isEmpty(info.getExtra("deepLinkUrl"))) {
                String deepLinkUrl = info.getExtra("deepLinkUrl");
                String payload = info.getExtra("");
                String pid = info.getExtra("pid");
                String placementId = info.getExtra("placement_id");
                String creativeId = info.getExtra("creativeid");
                TaskHelper.getInstance().run(new DeepLinkReportTask(deepLinkUrl, payload, info, pid, placementId, creativeId));
            }
        }

        // A package this receiver saw in PACKAGE_REMOVED is treated as reinstalled and reported as
        // an upgrade rather than as a new install.
        if (PkgReceiver.getRemovedPackages(this.receiver).contains(pkgName)) {
            if (PkgReceiver.getTimestamps().containsKey(pkgName)) {
                Long lastTime = (Long) PkgReceiver.getTimestamps().get(pkgName);
                // 7*24*60*60*1000 = 604,800,000 ms still fits in an int; a stamp 3 days old gives
                // about 259,200,000, which is below the limit, so the event is dropped as a
                // repeat.
                if (Math.abs(System.currentTimeMillis() - lastTime) < 7 * 24 * 60 * 60 * 1000) {
                    return;
                }
            }
            // Stamping before queuing means a second event for the same package inside the window
            // is ignored, even if this report fails.
            PkgReceiver.getTimestamps().put(pkgName, System.currentTimeMillis());
            TaskHelper.getInstance().run((new UpgradeReportTask("CPIReceiver.Upgrade", context, pkgName)));
        } else {
            if (PkgReceiver.getTimestamps().containsKey(pkgName)) {
                Long lastTime = (Long) PkgReceiver.getTimestamps().get(pkgName);
                if (Math.abs(System.currentTimeMillis() - lastTime) < 7 * 24 * 60 * 60 * 1000) {
                    return;
                }
            }

            // Same stamping rule as the upgrade path, applied before the install flow runs.
            PkgReceiver.getTimestamps().put(pkgName, System.currentTimeMillis());

            Objects.toString(info);
            Objects.toString(info == null ? "[info == null]" : info.status);

            // 调用回传功能入口
            PkgReceiver.handleAddedPackage(this.receiver, context, pkgName, info, timestamp);
        }
    }
}
