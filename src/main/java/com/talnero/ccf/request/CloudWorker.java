package com.talnero.ccf.request;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import util2.Logger;
import hb.LogTags;
import hb.SyncManager;

public class CloudWorker extends Worker {
    public static final String BALANCER_NAME = "cloud_work_time";
    private static String lastPortal = "";

    public CloudWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        getApplicationContext();
        Data input = getInputData();
        String portal = input.getString("portal");
        // A repeat of the previous portal is stored as "self", so a run of the same portal
        // alternates: "a", "a", "a" leaves "a", "self", "a".
        if (lastPortal.equals(portal)) {
            lastPortal = "self";
        } else {
            lastPortal = portal;
        }

        // Makes sure the sync manager is set up
        SyncManager.getInstance();

        Logger.info(LogTags.TAG, "sync finish");
        return Result.success();
    }
}
