/*
 * Pulls cloud command settings for the "portal" trigger code, which defaults to 8, and on success
 * schedules a balancer task, while failure returns retry. lastPortal and mFlagFrom are static and
 * shared across runs.
 */
package com.gallatra.ccm;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.util.ArrayList;

import melletor.balancer.BalancerTask;
import melletor.command.CommandManager;
import task.TaskRunner;

/**
 * 云控服务：拉取业务云控配置策略
 *
 *
 */
public class CommandWorker extends Worker {
	public static final String BALANCER_NAME = "cmd_work_time"; //时间负载均衡器名
	private static int lastPortal = Integer.MIN_VALUE; //用于记录上次拉取的时机点
	public static volatile boolean mFlagFrom = false;
	
	public CommandWorker(@NonNull Context context, @NonNull WorkerParameters params) {
		super(context, params);
	}
	
	@NonNull
	@Override
	public Result doWork() {
		Context context = getApplicationContext();
		int arg = getInputData().getInt("portal", 8);
		int newArg = 8;
		// Setting mFlagFrom makes the next run send its code even if it repeats. Otherwise a
		// repeat such as 3 then 3 sends 8 and resets lastPortal to 8, so a third 3 passes through.
		if (mFlagFrom) {
			mFlagFrom = false;
			lastPortal = newArg = arg;
		} else if (lastPortal == arg) {
			lastPortal = 8;
		} else {
			lastPortal = newArg = arg;
		}
		CommandManager cmdc = CommandManager.getInstance();
		boolean flag;
		// The manager is locked so that refresh, pull and save run as one step, and a disabled
		// manager counts as success.
		synchronized (cmdc) {
			if (cmdc.enabled) {
				cmdc.refresh();
				ArrayList list = new ArrayList<>();
				list.addAll(cmdc.commands.keySet());
				flag = cmdc.pull(context, newArg, list);//检测云控配置
				cmdc.save(context);
			} else {
				flag = true;
			}
		}
		if (flag) {
			TaskRunner.run(new BalancerTask(context, BALANCER_NAME));
		}
		return flag ? Result.success() : Result.retry();
	}
}
