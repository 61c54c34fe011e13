/*
 * Background config-sync worker that reads the "portal" trigger name from its input and runs the
 * config syncer when it is enabled. On success it schedules a balancer task under BALANCER_NAME,
 * and otherwise it asks WorkManager to retry. lastPortal is static, so it is shared by every run
 * in the process.
 */
package com.gallatra.ccf.request;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import melletor.balancer.BalancerTask;
import melletor.config.ConfigHelper;
import melletor.config.ConfigSyncer;
import util2.Logger;
import task.TaskRunner;

/**
 * 配置服务：云端任务
 */
public class CloudWorker extends Worker {
	public static final String BALANCER_NAME = "cloud_work_time"; //时间负载均衡器名
	private static String lastPortal = ""; //用于记录上次同步的时机点
	
	public CloudWorker(@NonNull Context context, @NonNull WorkerParameters params) {
		super(context, params);
	}
	
	@NonNull
	@Override
	public Result doWork() {
		Context context = getApplicationContext();
		String arg = getInputData().getString("portal");
		// A repeated trigger is rewritten to "self": "app_start" followed by "app_start" syncs as
		// "self", and a third "app_start" differs from "self" and passes unchanged.
		if (lastPortal.equals(arg)) {
			lastPortal = "self";
			arg = "self";
		} else {
			lastPortal = arg;
		}
		ConfigHelper sync = ConfigHelper.getInstance();//配置服务
		ConfigSyncer config = ConfigHelper.syncer;
		// Stays false when syncing is disabled, so the work is then retried.
		boolean flag = false;
		if (config.enabled) {
			// 这些时机点传 -1，其余传 1
			int networkType = !"app_start".equals(arg) && !"after_permission".equals(arg)
					&& !"network_connected".equals(arg) && !"self".equals(arg) && !"app_exit".equals(arg)
					? 1 : -1;
			flag = config.sync(networkType, arg, context);
		}
		Logger.log("CFG_ConfigHelper", "sync finish");
		if (flag) {
			TaskRunner.run(new BalancerTask(context, BALANCER_NAME));
		}
		return flag ? Result.success() : Result.retry();
	}
}
