/*
 * AndroidX counterpart of the router fragment. Callers launch through the four-argument
 * startActivityForResult, which stores the callback under its request code before starting the
 * activity. onActivityResult later takes that entry out and hands it the result code and data.
 * setRetainInstance keeps the instance, and with it any pending callbacks, across configuration
 * changes.
 */
package com.gallatra.router.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import common.router.ResultCallback;

public class RouterFragmentV4 extends Fragment {

	/**
	 * Keyed by request code; putting a second callback under a code that is still pending replaces
	 * the first, so only the newer one receives the result.
	 */
	private SparseArray<ResultCallback> mCallbacks = new SparseArray<>();

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		ResultCallback callback = mCallbacks.get(requestCode);

		// Removed even when the callback is null, so a stale code cannot match a later result.
		mCallbacks.remove(requestCode);
		if (callback != null) {
			callback.onActivityResult(resultCode, data);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRetainInstance(true);
	}

	public static RouterFragmentV4 newInstance() {
		return new RouterFragmentV4();
	}

	public void startActivityForResult(Intent intent, int requestCode, @Nullable Bundle options, ResultCallback callback) {
		// Registered before launching, so the entry exists by the time onActivityResult looks it
		// up; it is taken out again if launch throws.
		mCallbacks.put(requestCode, callback);
		try {
			startActivityForResult(intent, requestCode, options);
		} catch (Exception e) {
			mCallbacks.remove(requestCode);
			if (null != callback) {
				e.getMessage();
			}
		}
	}
}
