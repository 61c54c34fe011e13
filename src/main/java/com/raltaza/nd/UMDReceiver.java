/*
 * Reacts to package-added and package-removed broadcasts by taking the package name from the
 * intent data and, for added packages, scheduling background tasks at most once per package every
 * seven days. A removal broadcast only puts the name in this instance's list of removed packages.
 * A later add of that name then schedules a ReinstallTask instead of the install tasks. The static
 * map of last-handled times is shared by every instance and by both the direct path and the
 * Runnable path, so the seven-day window holds across receivers. Any broadcast that yields a
 * package name ends with InstallMonitor.check().
 */
package com.raltaza.nd;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import common.env.RuntimeEnv;
import common.install.InstallCheckTask;
import common.install.InstallEventTask;
import common.install.InstallInfoTask;
import common.install.InstallTask;
import common.install.ReinstallTask;
import common.install.TaskExecutors;
import util2.Logger;
import common.monitor.InstallMonitor;
import common.notify.NotifyCenter;
import common.pkg.PackageUtils;
import common.record.PackageRecorder;
import common.task.TaskExecutor;
import task.TaskRunner;
import common.track.TaskTracker;
import common.util.ListFactory;

public class UMDReceiver extends BroadcastReceiver {

    /**
     * Set from goAsync() only on the async path; because it is static, each later async broadcast
     * overwrites the result held from an earlier one.
     */
    public static PendingResult pendingResult;

    public final Context appContext;
    /**
     * Raw map from package name to the Long time in milliseconds when it was last handled; static,
     * so shared by all receiver instances and never cleared here.
     */
    public static final HashMap lastHandledTimes = new HashMap<>();

    /**
     * Names added only by the non-async install branch; onReceive checks it inside a block
     * synchronized on this list and skips names already present.
     */
    public static final List<String> installedPackages = ListFactory.create();


    public UMDReceiver(Context context) {
        this.appContext = context;
    }

    /**
     * Per-instance list filled by removal broadcasts and only read here, so it decides reinstall
     * versus install only for adds seen by the same receiver object.
     */
    public final ArrayList removedPackages = new ArrayList<>();

    /**
     * Stamps the current time before scheduling, so a second call within 604800000 ms (7 × 24 ×
     * 3600 × 1000, seven days) returns without work. Math.abs makes a stamp lying in the future
     * count as recent too. Example: handled at time T and called again at T plus 3 days gives
     * 259200000 < 604800000, so it returns.
     */
    public final void handlePackage(String packageName) {
        // Each package is handled at most once per 7 days
        if (this.removedPackages.contains(packageName)) {
            if (lastHandledTimes.containsKey(packageName) &&
                    Math.abs(System.currentTimeMillis() - ((Long) lastHandledTimes.get(packageName)).longValue()) < 604800000) {
                return;
            }
            lastHandledTimes.put(packageName, Long.valueOf(System.currentTimeMillis()));
            // A package seen removed earlier on this instance gets a ReinstallTask, registered
            // with TaskTracker before it is run.
            ReinstallTask removeTask = new ReinstallTask(packageName);
            TaskExecutor executor = TaskRunner.defaultExecutor;
            TaskTracker.track(removeTask);
            TaskRunner.execute(removeTask);
        } else if (!(
                lastHandledTimes.containsKey(packageName) &&
                        Math.abs(System.currentTimeMillis() - ((Long) lastHandledTimes.get(packageName)).longValue()) < 604800000)) {
            lastHandledTimes.put(packageName, Long.valueOf(System.currentTimeMillis()));
            // Both tasks get this receiver and the same PackageInfo, looked up once.
            PackageInfo pkgInfo = PackageUtils.getPackageInfo(this.appContext, packageName);
            TaskRunner.execute(new InstallEventTask(this, packageName, pkgInfo));
            TaskRunner.execute(new InstallInfoTask(this, packageName, pkgInfo));
        }
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent == null || intent.getAction() == null) {
            return;
        }
        Logger.info("AT.Receiver", "onReceive, action = " + intent.getAction());
        String dataString = intent.getDataString();
        if (TextUtils.isEmpty(dataString)) {
            return;
        }
        // Keeps the text after the last colon, so package:com.example.app gives com.example.app;
        // data with no colon gives -1 + 1 = 0 and is used whole.
        String packageName = dataString.substring(dataString.lastIndexOf(":") + 1);
        if (TextUtils.isEmpty(packageName)) {
            return;
        }
        if (intent.getAction().equals("android.intent.action.PACKAGE_ADDED")) {
            synchronized (installedPackages) {
                if (!installedPackages.contains(packageName)) {
                    // Async mode stores the PendingResult from goAsync() in the static field and
                    // handles the package directly on the receiving thread.
                    if (RuntimeEnv.isAsyncReceive()) {
                        pendingResult = goAsync();
                        handlePackage(packageName);
                    } else {
                        TaskRunner.execute(new Runnable() {
                            @Override
                            public final void run() {
                                Context appContext = UMDReceiver.this.appContext;
                                // Records the name with PackageRecorder on every run, before the
                                // seven-day check is made.
                                PackageRecorder.getInstance(appContext).record(packageName);

                                // Same seven-day rule as handlePackage, written the other way
                                // round: a missing stamp or an age of at least 604800000 ms lets
                                // work go ahead. The non-removed branch here runs InstallTask and
                                // InstallCheckTask instead of the event and info tasks.
                                if (removedPackages.contains(packageName)) {
                                    if (!lastHandledTimes.containsKey(packageName) ||
                                            Math.abs(System.currentTimeMillis() - ((Long) lastHandledTimes.get(packageName)).longValue()) >= 604800000L) {
                                        lastHandledTimes.put(packageName, Long.valueOf(System.currentTimeMillis()));
                                        ReinstallTask removeTask = new ReinstallTask(packageName);
                                        TaskExecutor executor = TaskRunner.defaultExecutor;
                                        TaskTracker.track(removeTask);
                                        TaskRunner.execute(removeTask);
                                    }
                                } else if (!lastHandledTimes.containsKey(packageName) ||
                                        Math.abs(System.currentTimeMillis() - ((Long) lastHandledTimes.get(packageName)).longValue()) >= 604800000L) {
                                    lastHandledTimes.put(packageName, Long.valueOf(System.currentTimeMillis()));
                                    InstallTask installTask = new InstallTask(packageName);
                                    TaskExecutor executor = TaskRunner.defaultExecutor;
                                    TaskTracker.track(installTask);
                                    TaskRunner.execute(installTask);
                                    InstallCheckTask task = new InstallCheckTask(appContext, packageName);
                                    task.executeOnExecutor(TaskExecutors.getInstance().executor, new Void[0]);
                                    // Only this branch adds the name, so onReceive ignores later
                                    // add broadcasts for it; a throttled or removed package never
                                    // enters the list.
                                    if (!installedPackages.contains(packageName)) {
                                        installedPackages.add(packageName);
                                    }
                                }

                            }
                        });
                    }
                }
                // The pkg-added dispatch sits outside the contains check, so it runs for every add
                // broadcast, including names already in the list.
                ConcurrentHashMap<String, Object> listeners = NotifyCenter.listeners;
                ((NotifyCenter.Holder) null).dispatcher.dispatch(packageName, "notify_pkg_added");
            }
        } else if (intent.getAction().equals("android.intent.action.PACKAGE_REMOVED")) {
            // Only marks the name; the reinstall choice is made when a later add broadcast for it
            // reaches this same instance.
            removedPackages.add(packageName);
        }
        InstallMonitor.check();
    }
}
