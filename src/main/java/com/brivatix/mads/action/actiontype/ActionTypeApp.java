/*
 * Handles clicks on app-type ads by opening a direct URL, launching an installed app, or sending
 * the user to a store-style URL, and reports the click through ClickStats before opening a URL.
 * Offline clicks read the offline_cdn_net_dialog config to choose between the landing page and the
 * ad's app URL. resolveUrl hands market URLs straight back and sends other URLs through the shared
 * WebView-backed UrlResolver. The static counterA and counterB are shared by all calls and
 * rewritten as methods run, and their parity picks getActionType's result and several branches.
 */
package com.brivatix.mads.action.actiontype;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.brivatix.mads.webview.WebViewHelper;
import com.brivatix.utils.AppLauncher;
import com.brivatix.utils.CommonUtils;
import com.brivatix.utils.ContextHolder;

import org.json.JSONObject;

import san.action.ActionParams;
import san.action.ActionResult;
import san.action.ActionTypeHandler;
import san.action.ActionUtils;
import san.cipher.CipherState;
import san.common.AppUtils;
import san.common.UrlResolver;
import san.landing.LandingPage;
import san.log.Logger;
import san.model.AdData;
import san.stats.ClickStats;
import san.url.UrlHelper;

public class ActionTypeApp implements ActionTypeHandler {
	private static int counterA = 0;
	private static int counterB = 1;
	/** Key used by string deobfuscation. */
	public static long decodeKey = 1937481129778203499L;

	/**
	 * Builds a string by XORing each character with key times its position and with decodeKey, and
	 * returns it through out[0]. The loop runs under CipherState.lock because the key and the loop
	 * index live in shared static fields.
	 */
	private static void decode(String s, int key, Object[] out) {
		char[] chars = (char[]) (s != null ? s.toCharArray() : s);
		String decoded;
		synchronized (CipherState.lock) {
			CipherState.key = key;
			char[] value = new char[chars.length];
			for (CipherState.index = 0; CipherState.index < chars.length; CipherState.index++) {
				value[CipherState.index] = (char) (chars[CipherState.index] ^ CipherState.key * CipherState.index ^ decodeKey);
			}
			decoded = new String(value);
		}
		out[0] = decoded;
	}

	@Override
	public int getActionType() {
		// With counterA at 0, counterB becomes 71, which is odd, so the result is 1; an odd
		// counterA gives an even counterB and a result of 0.
		counterB = (counterA + 71) % 128;
		return counterB % 2 == 0 ? 0 : 1;
	}

	@Override
	public ActionResult performAction(Context context, AdData clickModel, String md5, ActionParams actionHelper) {
		boolean isOpenBySystem;
		// A non-empty direct URL takes priority, and md5 is opened as a URL with no package name.
		if (!TextUtils.isEmpty(clickModel.getDirectUrl())) {
			counterA = (counterB + 33) % 128;
			if (counterA % 2 != 0) {
				ClickStats.report(context, ActionUtils.buildClickInfo(clickModel, actionHelper.extras, md5));
				AppLauncher.openUrl(context, md5, "", clickModel.getAdId());
				throw null;
			}
			ClickStats.report(context, ActionUtils.buildClickInfo(clickModel, actionHelper.extras, md5));
			isOpenBySystem = AppLauncher.openUrl(context, md5, "", clickModel.getAdId());
		} else {
			String packageNameFromLocalOrIntent = "";
			String packageName = "";
			// The labelled blocks route the package lookup: break resolved keeps what has been
			// found and skips the log, while break failed carries the caught exception to
			// Logger.error; both paths continue to the launch choice below.
			resolved: {
				Exception error;
				failed: {
					try {
						// A market URL supplies the package name from a query parameter; any other
						// URL leaves it empty.
						packageName = UrlHelper.isMarketUrl(md5) ? Uri.parse(md5).getQueryParameter("") : "";
					} catch (Exception e) {
						error = e;
						break failed;
					}
					try {
						packageNameFromLocalOrIntent = clickModel.getAdId();
						if (!TextUtils.isEmpty(packageName)) {
							break resolved;
						}
					} catch (Exception e) {
						error = e;
						break failed;
					}
					counterA = (counterB + 3) % 128;
					try {
						AdData adData = actionHelper.adData;
						if (counterA % 2 == 0 && (adData == null || adData.getAppInfo() == null)) {
							break resolved;
						}
					} catch (Exception e) {
						error = e;
						break failed;
					}
					if (counterA % 2 != 0) {
						throw null;
					}
					// Fall back to the package name carried by the ad data
					counterA = (counterB + 29) % 128;
					try {
						if (counterA % 2 == 0) {
							packageName = actionHelper.adData.getAppInfo().getPackageName();
							break resolved;
						}
						actionHelper.adData.getAppInfo().getPackageName();
					} catch (Exception e) {
						error = e;
						break failed;
					}
					throw null;
				}
				Logger.error("APP", error.getMessage());
			}
			// An installed package is launched directly and a market URL is opened as given. An
			// empty package name ends with false. Any other package is opened through a URL made
			// of the decode result followed by the package name.
			if (AppUtils.isInstalled(context, packageName)) {
				counterB = (counterA + 91) % 128;
				isOpenBySystem = AppLauncher.openApp(context, packageNameFromLocalOrIntent, md5, packageName);
			} else if (UrlHelper.isMarketUrl(md5)) {
				ClickStats.report(context, ActionUtils.buildClickInfo(clickModel, actionHelper.extras, md5));
				isOpenBySystem = AppLauncher.openUrl(context, md5, packageName, clickModel.getAdId());
			} else if (TextUtils.isEmpty(packageName)) {
				isOpenBySystem = false;
			} else {
				ClickStats.report(context, ActionUtils.buildClickInfo(clickModel, actionHelper.extras, md5));
				StringBuilder builder = new StringBuilder();
				int key = 57329 - (android.os.Process.myTid() >> 22);
				Object[] decoded = new Object[1];
				decode("", key, decoded);
				md5 = builder.append(((String) decoded[0]).intern()).append(packageName).toString();
				isOpenBySystem = AppLauncher.openUrl(context, md5, packageName, clickModel.getAdId());
			}
		}
		return new ActionResult(new ActionResult.Builder(isOpenBySystem));
	}

	@Override
	public ActionResult performActionWhenOffline(Context context, AdData clickModel, String md5, ActionParams actionHelper) {
		boolean isOpenBySystem;
		counterB = (counterA + 59) % 128;
		boolean isShowGp;
		// A missing config, a missing is_show_gp key or any parse failure leaves isShowGp true, so
		// the landing page is the default offline route.
		try {
			if (counterB % 2 != 0) {
				String config = CommonUtils.getConfig(ContextHolder.getContext(), "offline_cdn_net_dialog");
				if (!TextUtils.isEmpty(config)) {
					isShowGp = new JSONObject(config).optBoolean("is_show_gp", true);
				} else {
					isShowGp = true;
				}
			} else {
				TextUtils.isEmpty(CommonUtils.getConfig(ContextHolder.getContext(), "offline_cdn_net_dialog"));
				throw null;
			}
		} catch (Exception e) {
			isShowGp = true;
		}
		// When isShowGp is false, the click is reported and the ad's own app URL and package are
		// opened instead of md5.
		if (isShowGp) {
			counterA = (counterB + 111) % 128;
			isOpenBySystem = LandingPage.open(context, clickModel, true);
		} else {
			ClickStats.report(context, ActionUtils.buildClickInfo(clickModel, actionHelper.extras, md5));
			isOpenBySystem = AppLauncher.openUrl(context, clickModel.getAppUrl(), clickModel.getAppPackage(), clickModel.getAdId());
		}
		return new ActionResult(new ActionResult.Builder(isOpenBySystem).markOffline());
	}

	@Override
	public void resolveUrl(String adId, String finalUrl, ActionTypeHandler.ResolveCallback onResolved) {
		String executedUrl = UrlHelper.formatUrl(finalUrl);
		// Market URLs are returned at once without redirect resolution. Other URLs go to the
		// WebView-backed resolver, which answers later through AppUrlResolveCallback.
		if (UrlHelper.isMarketUrl(executedUrl)) {
			counterA = (counterB + 21) % 128;
			onResolved.onUrlResolved(executedUrl);
			return;
		}
		UrlResolver.getInstance().resolve(WebViewHelper.getInstance().getWebView(ContextHolder.getContext()), executedUrl, new AppUrlResolveCallback(onResolved));
		counterB = (counterA + 7) % 128;
	}

	@Override
	public boolean shouldTryHandlingAction(AdData clickModel, int resolveType) {
		counterB = (counterA + 15) % 128;
		if (counterB % 2 == 0) {
			getActionType();
			throw null;
		} else if (getActionType() != resolveType) {
			return false;
		} else {
			counterA = (counterB + 101) % 128;
			return true;
		}
	}
}
