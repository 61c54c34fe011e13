/*
 * Dispatches named actions, each with a JSON parameter string, and answers with a status or result
 * string. handleAction compares the action against literal names and against names rebuilt at run
 * time by decrypt. Depending on the match, it returns ad parameters or bridge results, calls the
 * callback after an installed-package check, or passes the parsed JSON to performAction.
 * performAction reads package, version, URL and reporting fields. It then opens an installed app,
 * hands a DownloadRequest to a registered download handler, or starts the download itself and
 * opens the target URL.
 */
package san.i;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.brivatix.mads.webview.WebViewActivity;

import org.json.JSONException;
import org.json.JSONObject;

import san.app.AppHelper;
import san.decode.DecodeState;
import san.download.DownloadRequest;
import san.task.TaskHelper;

public final class ActionHelper {
    private static final String ACTION_GET_RESERVATION_INFO = "getReservationInfo";

    /**
     * Matched first in handleAction; despite the constant's name, this action selects getAdParam.
     */
    private static final String ACTION_REGISTER_JS_OBJECT = "getAdParam";
    /**
     * Subtracted from every char in decrypt, so every rebuilt action name depends on this public,
     * writable value.
     */
    public static int decodeKey = 159;


    /**
     * Used for installed-package checks and opening or downloading. getAdParam only returns ad
     * parameters when this is a WebViewActivity.
     */
    private Context context;

    public ActionHelper(Context context) {
        this.context = context;
    }

    /**
     * Replies with responseCode "0" and result set to the activity's ad parameters, or an empty
     * result for any other context. Any exception replaces the whole reply with responseCode "-5"
     * plus the exception text.
     */
    private static String getAdParam(Context context) {
        JSONObject jsonObject = new JSONObject();
        // put with a non-null string key and string value does not throw, so this catch stays
        // empty.
        try {
            jsonObject.put("responseCode", "0");
        } catch (JSONException e) {

        }

        try {
            String adParams = "";
            if (context instanceof WebViewActivity) {
                adParams = ((WebViewActivity) context).getAdParams();
            }

            jsonObject.put("result", adParams);
            return jsonObject.toString();
        } catch (Exception e) {
            // A fresh object is built so a partly filled reply is never returned alongside the
            // error code.
            JSONObject jo = new JSONObject();
            try {
                jo.put("responseCode", "-5");
                jo.put("exception", e.toString());
            } catch (JSONException ex) {
            }
            return jo.toString();
        }
    }

    /**
     * Decodes an obfuscated string into out[0]: every char is shifted by offset minus decodeKey,
     * the result is rotated left by rotation chars and optionally reversed.
     */
    private static void decrypt(int length, int offset, String data, boolean reverse, int rotation, Object[] out) {
        char[] chars = data != null ? data.toCharArray() : null;
        String result;
        // The lock guards the shared DecodeState fields used as loop index, current char and
        // shift, so concurrent decodes cannot interleave.
        synchronized (DecodeState.lock) {
            char[] decoded = new char[length];
            DecodeState.index = 0;
            while (DecodeState.index < length) {
                DecodeState.current = chars[DecodeState.index];
                decoded[DecodeState.index] = (char) (DecodeState.current + offset);
                // Worked example: char 97 with offset 200 and decodeKey 159 becomes 97 + 200 - 159
                // = 138; the char cast wraps results modulo 65536.
                decoded[DecodeState.index] -= decodeKey;
                DecodeState.index++;
            }
            // Left rotation: with length 5 and shift 2, "abcde" becomes "cdeab". A shift larger
            // than length makes arraycopy throw.
            if (rotation > 0) {
                DecodeState.shift = rotation;
                char[] copy = new char[length];
                System.arraycopy(decoded, 0, copy, 0, length);
                System.arraycopy(copy, 0, decoded, length - DecodeState.shift, DecodeState.shift);
                System.arraycopy(copy, DecodeState.shift, decoded, 0, length - DecodeState.shift);
            }
            // Reversal runs after rotation, so "abcde" rotated by 2 and then reversed gives
            // "baedc".
            if (reverse) {
                char[] reversed = new char[length];
                DecodeState.index = 0;
                while (DecodeState.index < length) {
                    reversed[DecodeState.index] = decoded[length - DecodeState.index - 1];
                    DecodeState.index++;
                }
                decoded = reversed;
            }
            result = new String(decoded);
        }
        // The result travels through out[0]; callers pass a one-element array and cast the entry
        // to String.
        out[0] = result;
    }

    /**
     * Static accessor that lets ActionHelperDelegate reach the private context of a given helper.
     */
    public static Context getContext(ActionHelper actionHelper) {
        Context context1 = actionHelper.context;
        Context context = context1;
        return context;
    }

    /**
     * Replies "-4" for empty activity, "0" after the installed-package callback, "" for queued or
     * performed work, bridge results for known names, "-1" for unknown names and "-5" when
     * anything throws. activity is parsed before every name except getAdParam, so invalid JSON
     * yields "-5".
     */
    public final String handleAction(String action, String data, String activity, ActionCallback value) {
        try {
            // Checked before the empty-activity test, so ad parameters are returned even without
            // an activity string.
            if (ACTION_REGISTER_JS_OBJECT.equals(action)) {
                return getAdParam(context);
            }

            if (TextUtils.isEmpty(activity)) {
                return "-4";
            }

            JSONObject jsonObject = new JSONObject(activity);
            final Object[] openResult = new Object[1];
            // The decode arguments are constants adjusted by framework call results, so the
            // expected action name is rebuilt on each call rather than kept as a literal.
            final float scrollFriction = ViewConfiguration.getScrollFriction();
            final int frictionSign = scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1;
            final int offsetAfter = TextUtils.getOffsetAfter("", 0);
            final int measureMode = View.MeasureSpec.getMode(0);
            ActionHelper.decrypt(13 + frictionSign, 266 + offsetAfter, "", true, 6 + measureMode, openResult);
            String openAction = (String) openResult[0];
            if (openAction.intern().equals(action)) {
                String pkgName = jsonObject.optString("pkgName");
                // The callback and package recording only happen when the JSON names a package
                // that AppHelper reports as installed.
                if (!TextUtils.isEmpty(pkgName) && AppHelper.isInstalled(context, pkgName)) {
                    // Parsed afresh from activity, so adding the action key leaves jsonObject
                    // untouched.
                    JSONObject callbackParams = new JSONObject(activity);
                    final Object[] actionResult = new Object[1];
                    final int argbColor = Color.argb(0, 0, 0, 0);
                    final int alpha = Color.alpha(0);
                    final int measuredStates = View.combineMeasuredStates(0, 0);
                    ActionHelper.decrypt(9 - argbColor, 265 + alpha, "", false, 1 - measuredStates, actionResult);
                    callbackParams.put("action", ((String) actionResult[0]).intern());
                    // value may be null; the package is still recorded and "0" returned.
                    if (value != null) {
                        value.onClick(data, callbackParams.toString());
                    }

                    new com.brivatix.utils.ActionHelper(context, "Settings").recordPackage(pkgName);
                    return "0";
                }
                // Reached when the package is empty or not installed: the delegate builds a utils
                // helper from this context, TaskHelper.execute runs, and the reply is empty.
                jsonObject.optString("pkgName");
                new ActionHelperDelegate(this);
                TaskHelper.execute();
                return "";
            }

            final Object[] performResult = new Object[1];
            final int lastIndex = TextUtils.lastIndexOf("", '0', 0, 0);
            final int priorityPart = android.os.Process.getThreadPriority(0) + 20 >> 6;
            final int firstIndex = TextUtils.indexOf("", '0');
            ActionHelper.decrypt(18 + lastIndex, 263 - priorityPart, "", false, 15 + firstIndex, performResult);
            String performActionName = (String) performResult[0];
            // For this name the whole parameter object goes to performAction, and the reply is
            // empty whatever it does.
            if (performActionName.intern().equals(action)) {
                performAction(jsonObject);
                return "";
            }

            // These literal names reach the bridge only after activity has parsed as JSON.
            if (ACTION_GET_RESERVATION_INFO.equals(action)) {
                return com.brivatix.bridge.ActionHelper.getReservationInfo();
            }

            if ("addReservationInfo".equals(action)) {
                return com.brivatix.bridge.ActionHelper.addReservationInfo();
            }

            final Object[] queryResult = new Object[1];
            final int maxKeyCodePart = KeyEvent.getMaxKeyCode() >> 16;
            final float complexValue = TypedValue.complexToFloat(0);
            final int complexSign = complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1;
            final float pointLength = PointF.length(0.0F, 0.0F);
            final int lengthSign = pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1;
            ActionHelper.decrypt(18 - maxKeyCodePart, 261 + complexSign, "", false, 13 + lengthSign, queryResult);
            String queryActionName = (String) queryResult[0];
            if (queryActionName.intern().equals(action)) {
                return com.brivatix.bridge.ActionHelper.getActionResult();
            }

            // Marks an action that matched none of the names above.
            return "-1";
        } catch (Exception exception) {
            exception.getMessage();
            return "-5";
        }
    }

    /**
     * Reads fields in two guarded stages and returns silently if either throws, then picks one of
     * three paths: open, handler download, or own download plus URL open. Missing keys read as "",
     * 0 or false through the opt getters.
     */
    private void performAction(JSONObject jsonObject) {
        jsonObject.optString("pkgName");
        final com.brivatix.utils.ActionHelper actionHelper = new com.brivatix.utils.ActionHelper(context, "Settings");
        final ActionHelperStub actionTarget = new ActionHelperStub();
        String openURL;
        String pkgName;
        String appName;
        long appSize;
        boolean allowLoadData;
        String portal;
        String appPkgId;
        String adId;
        String reportUrl;
        String reportId;
        String environmentTag;
        int reportActionType;
        int reportActionResult;

        try {
            openURL = jsonObject.optString("url");
            appName = jsonObject.optString("name");
            appSize = jsonObject.optLong("fileSize");
            final Object[] loadDataKey = new Object[1];
            final int touchSlopPart = ViewConfiguration.getWindowTouchSlop() >> 8;
            final int mirror = AndroidCharacter.getMirror('0');
            final int indexPart = TextUtils.indexOf("", '0', 0, 0);
            ActionHelper.decrypt(9 - touchSlopPart, 314 - mirror, "", true, 7 + indexPart, loadDataKey);
            allowLoadData = jsonObject.optBoolean(((String) loadDataKey[0]).intern());
            pkgName = jsonObject.optString("pkgName");
            // optString returns an empty string rather than null for a missing key, so only the
            // empty-name test decides the fallback to the package name.
            if ((TextUtils.isEmpty(appName)) && (pkgName != null)) {
                appName = pkgName;
            }

            portal = jsonObject.optString("portal");
            appPkgId = jsonObject.optString("pid");
            // Both values come from the empty key, so they stay empty unless the JSON has a key
            // named "".
            adId = jsonObject.optString("");
            reportUrl = jsonObject.optString("");
            reportId = jsonObject.optString("did");
            environmentTag = jsonObject.optString("cpiparam");
            String reportActionTypeStr = jsonObject.optString("actionType");
            // actionType and minVersionCode arrive as strings: empty means 0, and a non-numeric
            // value throws NumberFormatException, which aborts the whole action.
            if (TextUtils.isEmpty(reportActionTypeStr)) {
                reportActionType = 0;
            } else {
                reportActionType = Integer.parseInt(reportActionTypeStr);
            }

            String reportActionResultStr = jsonObject.optString("minVersionCode");
            if (TextUtils.isEmpty(reportActionResultStr)) {
                reportActionResult = 0;
            } else {
                reportActionResult = Integer.parseInt(reportActionResultStr);
            }
        } catch (Exception exception) {
            exception.getMessage();
            return;
        }

        String[] trackUrls;
        int moduleName;
        String appVersionName;
        String appInfo;
        String targetUrl;
        try {
            jsonObject.optString("subPortal");

            // trackUrls stays null when the field is empty; otherwise it is split on commas, so
            // "a,b" gives two URLs.
            String remindActionDisclaimer = jsonObject.optString("trackUrls");
            trackUrls = null;
            if (!TextUtils.isEmpty(remindActionDisclaimer)) {
                trackUrls = remindActionDisclaimer.split(",");
            }

            // versionCode follows the same rule: empty gives 0, and non-numeric text ends the
            // action in the catch below.
            String moduleNameStr = jsonObject.optString("versionCode");
            moduleName = 0;
            if (!TextUtils.isEmpty(moduleNameStr)) {
                moduleName = Integer.parseInt(moduleNameStr);
            }

            appVersionName = jsonObject.optString("versionName");
            appInfo = jsonObject.optString("gpUrl");
            final Object[] intKey = new Object[1];
            final int measureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
            final int indexPart = TextUtils.indexOf("", '0', 0);
            final int cacheSizePart = ViewConfiguration.getMaximumDrawingCacheSize() >> 24;
            ActionHelper.decrypt(12 - measureSpec, 261 - indexPart, "", false, 5 + cacheSizePart, intKey);
            jsonObject.optInt(((String) intKey[0]).intern());
            // gpUrl wins over url as the open target; url "x" with an empty gpUrl gives targetUrl
            // "x".
            if (TextUtils.isEmpty(appInfo)) {
                targetUrl = openURL;
            } else {
                targetUrl = appInfo;
            }
        } catch (Exception exception) {
            exception.getMessage();
            return;
        }

        try {
            // An installed package is opened directly, and nothing is downloaded.
            if (!TextUtils.isEmpty(pkgName) && AppHelper.isInstalled(context, pkgName)) {
                com.brivatix.utils.ActionUtils.openApp(context, adId, targetUrl, pkgName);
                return;
            }

            // This path needs a non-empty url and a registered handler; it also attaches reporter
            // and tracker objects, which the fallback request leaves unset.
            if ((!TextUtils.isEmpty(openURL)) && (com.brivatix.bridge.ActionHelper.getDownloadHandler() != null)) {
                final DownloadRequest.Builder builder = new DownloadRequest.Builder();
                builder.packageName = pkgName;
                builder.versionName = appVersionName;
                builder.versionCode = moduleName;
                builder.name = appName;
                builder.fileSize = appSize;
                builder.extras = null;
                builder.adId = adId;
                builder.pid = appPkgId;
                builder.source = "minisite";
                builder.extraInfo = null;
                builder.reportUrl = reportUrl;
                builder.did = reportId;
                builder.cpiParam = environmentTag;
                builder.minVersionCode = reportActionResult;
                builder.gpUrl = appInfo;
                builder.url = openURL;
                builder.trackUrls = trackUrls;
                builder.adInfo = "";
                final ActionReporter actionReporter = new ActionReporter();
                final ActionTracker actionTracker = new ActionTracker();
                builder.actionReporter = actionReporter;
                builder.actionTracker = actionTracker;
                builder.actionType = reportActionType;
                builder.portal = portal;
                builder.allowLoadData = allowLoadData;
                com.brivatix.bridge.ActionHelper.getDownloadHandler().startDownload(context, new DownloadRequest(builder));
                return;
            }

            // Fallback when url is empty or no handler exists: the same fields go to
            // startDownload, then targetUrl is opened.
            final DownloadRequest.Builder builder = new DownloadRequest.Builder();
            builder.packageName = pkgName;
            builder.versionName = appVersionName;
            builder.versionCode = moduleName;
            builder.name = appName;
            builder.fileSize = appSize;
            builder.extras = null;
            builder.adId = adId;
            builder.pid = appPkgId;
            builder.source = "minisite";
            builder.extraInfo = null;
            builder.reportUrl = reportUrl;
            builder.did = reportId;
            builder.cpiParam = environmentTag;
            builder.minVersionCode = reportActionResult;
            builder.gpUrl = appInfo;
            builder.url = openURL;
            builder.trackUrls = trackUrls;
            builder.adInfo = "";
            builder.actionType = reportActionType;
            builder.portal = portal;
            builder.allowLoadData = allowLoadData;
            final DownloadRequest reportParams = new DownloadRequest(builder);
            san.i.ActionHelper.startDownload(context, reportParams);
            com.brivatix.utils.ActionUtils.openUrl(context, targetUrl, pkgName, adId);
        } catch (Exception exception) {
            exception.getMessage();
        }
    }
}
