package com.talnero.ccm;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.zenvitec.CommandManager;

import java.util.ArrayList;

import background.BackgroundTasks;
import z9.CommandEvent;

public class CommandWorker extends Worker {

	public static final String BALANCER_NAME = "cmd_work_time";

	public static volatile boolean mFlagFrom = false;
	private static int lastPortal = Integer.MIN_VALUE;

	public CommandWorker(@NonNull Context context, @NonNull WorkerParameters params) {
		super(context, params);
	}

	@NonNull
	@Override
	public Result doWork() {
		Context context = getApplicationContext();
		Data input = getInputData();
		int portal = input.getInt("portal", 8);

		// A set flag lets this run keep its portal even if it repeats, and it is cleared for the
		// next run.
		if (mFlagFrom) {
			mFlagFrom = false;
			lastPortal = portal;
		} else if (lastPortal == portal) {
			portal = 8;
			lastPortal = portal;
		}else {
			lastPortal = portal;
		}

		int finalPortal = portal;
		CommandManager manager = CommandManager.getInstance();
		boolean success;
		// Holding the manager's lock keeps refresh, dispatch and save together across runs.
		synchronized (manager) {
			// When the manager is disabled there is nothing to run, so the work counts as done
			if (manager.enabled) {
				manager.refresh();
				ArrayList list = new ArrayList<>();
				list.addAll(manager.commands.keySet());
				success = manager.dispatch(context, finalPortal, list);
				manager.save(context);
			} else {
				success = true;
			}
		}
		if (success) {
			BackgroundTasks.submit(new CommandEvent(context));
		}
		// Failure asks WorkManager to retry; the event is posted only on success.
		return success ? Result.success() : Result.retry();
	}

}
