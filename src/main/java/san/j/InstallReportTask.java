/*
 * Background task that reports an installed package's version and the time elapsed since startTime
 * to CpiStats. When PackageUtils finds no package info, it still reports, with an empty version
 * name and version code 0. Any exception is swallowed, so a failed lookup or report ends the task
 * silently.
 */
package san.j;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.brivatix.ads.Task;

import com.brivatix.utils.PackageUtils;
import san.stats.CpiStats;

/**
 * 安装回传任务。
 */
final class InstallReportTask extends Task {
    final Context context;
    final String pkgName;
    final long startTime;
    public InstallReportTask(String taskName, Context context, String pkgName, long startTime) {
        super(taskName);
        this.context = context;
        this.pkgName = pkgName;
        this.startTime = startTime;
    }

    @Override
    public final void execute() {
        try {
            PackageInfo packageInfo = PackageUtils.getPackageInfo(this.context, this.pkgName);
            if (packageInfo != null) {
                // Elapsed time is wall-clock now minus startTime; a task that runs 1,500 ms after
                // the receiver stamped the broadcast reports 1500.
                CpiStats.reportPackageAdded(this.pkgName, packageInfo.versionName, packageInfo.versionCode, System.currentTimeMillis() - this.startTime);
            } else {
                CpiStats.reportPackageAdded(this.pkgName, "", 0, System.currentTimeMillis() - this.startTime);
            }
        } catch (Exception e) {
        }
    }
}
