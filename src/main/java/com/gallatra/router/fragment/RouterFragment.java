/*
 * Platform Fragment that maps request codes to callbacks and, on an activity result, removes the
 * matching entry and passes it the result code and data; retaining the instance keeps pending
 * entries across configuration changes.
 */
package com.gallatra.router.fragment;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;

import common.router.ResultCallback;

public class RouterFragment extends Fragment {
	public final SparseArray<ResultCallback> callbacks = new SparseArray<>();

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		ResultCallback cb = this.callbacks.get(requestCode);
		// The entry is removed before the callback runs, so each one fires at most once, and a
		// code with no entry is ignored.
		this.callbacks.remove(requestCode);
		if (cb != null) {
			cb.onActivityResult(resultCode, data);
		}
	}

	@Override
	public final void onCreate(Bundle b) {
		super.onCreate(b);
		setRetainInstance(true);
	}
}
