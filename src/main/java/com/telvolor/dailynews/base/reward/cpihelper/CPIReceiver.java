/*
 * Receives package broadcasts and reads the package name from the intent's data string, then acts
 * on the action. On install, it runs each registered InstallListener whose packageName matches,
 * unless that name is in the shared ignoredPackages list. On removal, it records the name in this
 * instance's removedPackages. callbacks is static, so all receivers share it, and listeners
 * flagged removeAfterInstall are dropped once they fire.
 */
package com.telvolor.dailynews.base.reward.cpihelper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import installsdk.callback.PackageInstallCallback;
import installsdk.listener.InstallListener;

public class CPIReceiver extends BroadcastReceiver {
	/**
	 * onReceive holds this list's lock for the whole listener walk, not only for the contains
	 * check.
	 */
	public static final List<String> ignoredPackages = Collections.synchronizedList(new ArrayList<String>());
	/**
	 * Stays null until something assigns it; onReceive skips install handling while it is null.
	 */
	public static ArrayList<InstallListener> callbacks;
	public final Context context;
	public final ArrayList<String> removedPackages = new ArrayList<>();

	static {
		new HashMap<>();
		ArrayList<String> positions = new ArrayList<>();
		positions.add("ad");
		positions.add("top_app");
		positions.add("aggregate_ad");
	}

	public CPIReceiver(Context context) {
		this.context = context;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		if (intent == null || intent.getAction() == null) {
			return;
		}
		String dataString = intent.getDataString();
		if (!TextUtils.isEmpty(dataString)) {
			// Takes the text after the last colon, so "package:com.example.app" gives
			// "com.example.app". A string with no colon is used whole.
			String packageName = dataString.substring(dataString.lastIndexOf(":") + 1);
			if (TextUtils.isEmpty(packageName)) {
				return;
			}
			if (intent.getAction().equals(Intent.ACTION_PACKAGE_ADDED)) {
				synchronized (ignoredPackages) {
					if (!ignoredPackages.contains(packageName) && callbacks != null) {
						// Notify the listeners waiting for this package to be installed
						Iterator<InstallListener> iterator = callbacks.listIterator();
						while (iterator.hasNext()) {
							InstallListener pair = iterator.next();
							if (pair.packageName.equals(packageName)) {
								// A listener that throws is logged and skipped so the rest still
								// run. A callback that is not a PackageInstallCallback throws
								// ClassCastException, which is caught and logged the same way.
								try {
									((PackageInstallCallback) pair.callback).onPackageInstalled(packageName);
								} catch (Exception e) {
									Log.w("CPIReceiver", "Install listener failed for " + packageName, e);
								}
								if (pair.removeAfterInstall) {
									// Removing through the iterator keeps the walk valid; calling
									// callbacks.remove here would throw
									// ConcurrentModificationException.
									iterator.remove();
								}
							}
						}
					}
				}
			} else if (intent.getAction().equals(Intent.ACTION_PACKAGE_REMOVED)) {
				removedPackages.add(packageName);
			}
		}
	}
}
