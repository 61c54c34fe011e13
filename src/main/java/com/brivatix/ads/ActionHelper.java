/*
 * Reports install tracking URLs, then launches the app if it is installed or opens its market page
 * instead.
 */
package com.brivatix.ads;

import android.content.Context;
import android.util.Log;

import com.brivatix.utils.ContextHolder;
import com.brivatix.utils.MarketUtils;

import java.util.List;

import san.action.ActionUtils;
import san.action.TrackType;
import san.action.UrlReporter;
import san.bm.AutoStartHelper;

public class ActionHelper {
	
	/**
	 * Returns 0 after starting the installed package named by ctgryBlk, 1 after opening the
	 * market, or -1 if any step threw; the URLs are reported before the install check.
	 */
	public static int reportAndGotoGP(String ctgryBlk, String ctgryBidFlr, List<String> installUrl) {
		try {
			Context ctx = ContextHolder.getContext();
			UrlReporter.report(installUrl, TrackType.HYBRID, "-1");
			if (ActionUtils.isAppInstalled(ctx, ctgryBlk)) {
				AutoStartHelper.start(ctx, ctgryBlk);
				return 0;
			} else {
				MarketUtils.gotoMarket(ctx, ctgryBidFlr, ctgryBlk, "-1");
				return 1;
			}
		} catch (Exception e) {
			Log.e("SAN.Error", Log.getStackTraceString(e));
		}
		return -1;
	}

}
