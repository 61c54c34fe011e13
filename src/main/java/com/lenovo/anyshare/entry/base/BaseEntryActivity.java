/*
 * An abstract activity base that listens for newly added packages while it is alive and can start
 * a background download when the device is online. onCreate registers the receiver and onDestroy
 * unregisters it, and an atomic flag lets each step run once. Status changes are stored in
 * mEntryStatus at once and then handed to the subclass's onEntryStatusChanged through
 * TaskHelper.post. Static helpers queue a partner-entry analytics event and run the connectivity
 * check and download on a background task.
 */
package com.lenovo.anyshare.entry.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import tasks.TaskHelper;

import com.talnero.base.activity.BaseActivity;
import com.talnero.core.net.NetUtils;
import com.talnero.net.http.TransmitException;

import analytics.EventCollector;
import analytics.PartnerEntryEvent;

import java.util.concurrent.atomic.AtomicBoolean;

/**
*
* BaseEntryActivity provide
*  1、startDownloadInBackground.
*  2、register and unregister package install broadcast.
*
*
 */
public abstract class BaseEntryActivity extends BaseActivity {
    private static final String TAG = "UI.BaseEntryActivity";

    public static final String DEFAULT_REFERRER = "referrer=utm_source%3DPartnerApp";
    public static final String KEY_ENTRY_ACTION = "entry_action";
    public static final String KEY_ENTRY_PORTAL = "entry_portal";

    private static final String SEN_PARTNER_APP_ENTRY = "partner_app_entry_event";

    protected Entry mEntry;
    protected EntryStatus mEntryStatus = EntryStatus.INIT;

    // 14 days.
    private static final long DOWNLOAD_EXPIRED_TIME = 14 * 24 * 3600 * 1000L;

    /**
     * Guards registration state so repeated register or unregister calls do nothing; compareAndSet
     * flips it once in each direction.
     */
    private AtomicBoolean mIsRegistered = new AtomicBoolean(false);



    public enum EntryStatus {
        INIT, DOWNLOADING, DOWNLOADED, DOWNLOAD_FAILED, INSTALLING, INSTALLED
    }

    public abstract static class Entry {
    }

    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (Intent.ACTION_PACKAGE_ADDED.equalsIgnoreCase(action)) {
                String uri = intent.getDataString(); // uri like package:pkgname
                throw null;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        registerListener();

        TaskHelper.post(new TaskHelper.AsyncCallback() {
            @Override
            public void callback(Exception e1) {
                throw null;
            }
        });
    }

    @Override
    public void onDestroy() {
        unregisterListener();
        super.onDestroy();
    }


    private void registerListener() {
        // Only the call that flips false to true goes on, so the receiver is never registered
        // twice.
        if (!mIsRegistered.compareAndSet(false, true)) {
            return;
        }

        try {
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_PACKAGE_ADDED);
            // Package broadcasts carry a package: URI, and a filter without this data scheme would
            // not match them.
            filter.addDataScheme("package");
            // A failure here is swallowed with the flag left true, so unregisterListener still
            // tries and ignores its own failure.
            registerReceiver(mReceiver, filter);
        } catch (Exception ignored) {}
    }


    private void unregisterListener() {
        // Runs only after a recorded registration, so onDestroy without one is a no-op.
        if (!mIsRegistered.compareAndSet(true, false)) {
            return;
        }

        try {
            unregisterReceiver(mReceiver);
        } catch (Exception ignored) {}
    }

    @Override
    public String getFeatureId() {
        return "Other";
    }

    public static void collectPartnerEntry(Context context, String portal) {
        // The event is queued only when the collector singleton exists; otherwise nothing is
        // recorded.
        if (EventCollector.sInstance != null) {
            TaskHelper.execute(new PartnerEntryEvent(context, SEN_PARTNER_APP_ENTRY, portal));
        }
    }

    public static void doStartDownloadInBackground(Context context, Entry entry) {
        throw null;
    }

    public static void startDownloadInBackground(Context context, Entry entry) {
        String packageName = context.getPackageName();
        // Skipped when the package name is unknown or is the store build.
        if (packageName == null || packageName.equalsIgnoreCase("com.lenovo.anyshare.gps")) {
            return;
        }

        TaskHelper.executeInBackground(new TaskHelper.BackgroundTask("ENTRY.Install") {
            @Override
            public void runTask() {
                // Connectivity is checked on the background thread, and the download starts only
                // when the second value of the returned pair is true.
                if ((Boolean) NetUtils.checkConnected(context).second) {
                    doStartDownloadInBackground(context, entry);
                }
            }
        });
    }

    /**
     * Default no-op hooks that subclasses may override.
     */
    public void onResult(String portal, boolean success) {}

    public void onStarted(String portal, long completed, long total) {}

    public void updateEntryStatus(EntryStatus status, TransmitException e) {
        // The field changes on the caller's thread while the callback runs later, so mEntryStatus
        // may already hold a newer value when onEntryStatusChanged fires.
        mEntryStatus = status;
        TaskHelper.post(new TaskHelper.AsyncCallback() {
            @Override
            public void callback(Exception e1) {
                onEntryStatusChanged(status, e);
            }
        });
    }

    public abstract void onEntryStatusChanged(EntryStatus status, TransmitException e);

    public abstract void onProgress(String portal, long completed, long total);
}
