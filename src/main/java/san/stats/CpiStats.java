/*
 * Builds flat string maps for install (CPI), app-market, browser, jump, download, tracking and
 * file-system events, hands them to StatsCollector, and catches and logs exceptions raised in the
 * guarded steps. The CPI-related reports take attribution fields from CpiManager: a CpiRecord for
 * the package and, when one is found, the AdRecord matched by the record's recordId or by package
 * alone, with CpiRecord extras as the fallback. Three private senders differ only in logging:
 * sendEvent also writes a debug line, while sendEventWithContext and sendEventQuiet pass straight
 * through; a few reports call onEventWithRate directly. Some keys, event ids and log tags are
 * produced at run time by decode or decodeChars, which share static state in DecodeState and
 * XorState under those classes' locks. reportCpi, buildParams and delete also write back to
 * storage: the CPI record's status, timestamp and extras, AdRecord extras, and an ad_settings
 * entry that reportCpi consumes.
 */
package san.stats;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.media.d_2;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;

import com.brivatix.ads.Task;
import com.brivatix.ads.TaskHelper;
import com.brivatix.utils.AppInfoUtils;
import com.brivatix.utils.ConfigUtils;
import com.brivatix.utils.ContextHolder;
import com.brivatix.utils.SettingsStore;
import com.brivatix.utils.StorageUtils;
import com.brivatix.utils.VersionInfo;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

import san.analytics.StatsCollector;
import san.browser.DownloadStatus;
import san.codec.DecodeState;
import san.codec.XorState;
import san.config.ConfigSwitch;
import san.config.FeatureSwitch;
import san.cpi.AdRecord;
import san.cpi.CpiManager;
import san.cpi.CpiRecord;
import san.device.DeviceChecker;
import san.download.AppInfo;
import san.download.DownloadItem;
import san.file.FileItem;
import san.file.Storage;
import san.helper.AppHelper;
import san.helper.InstallConfig;
import san.helper.TrackReporter;
import san.helper.TrackType;
import san.log.Logger;
import san.net.NetworkUtils;
import san.track.TrackerInfo;

/**
 * Reports CPI, jump, download and file events to the stats collector.
 * <p>
 * stateA and stateB are rolling counters; on some parities a report deliberately
 * fails with an exception.
 */
public final class CpiStats {
    // Lookup tables and key for the string decoders.
    public static short[] shortTable;
    /**
     * Added to decode's puIndex to locate the table entry that holds a stored length, and again in
     * the start index from which decode reads characters backwards. It applies to whichever of
     * byteTable or shortTable decode uses, so each call site's puIndex plus this base selects the
     * run of stored values behind one key or event id.
     */
    public static int decodeBase = 1315257482;
    public static byte[] byteTable = {};
    /**
     * Added to decode's cplusCode to give the first character of each decoded string. Each later
     * character is built relative to the one before it, so changing this value shifts every
     * decoded key and event id that the reports send.
     */
    public static int charBase = -1902636658;
    /**
     * Added to decode's curOffset to get the output length. When that sum is -1, the length is
     * instead read from the table and this bias is added to the stored entry as well.
     */
    public static int indexBias = 58;
    /**
     * Passed to XorState.prepare and multiplied by each character's distance from the key in
     * decodeChars. The product is combined with chars and then cast to char, so only its low 16
     * bits affect the output.
     */
    public static long xorKey = -7905430866776089578L;
    /**
     * Every assignment to stateA and stateB takes one of them plus a positive constant, modulo
     * 128. Starting from 1 and 0, both therefore stay within 0..127. They are read and written
     * without synchronization from whatever thread calls a report.
     */
    private static int stateA = 1;
    private static int stateB;

    /**
     * Sends an event carrying adid, url and pkg_name plus a start_way entry. The event id comes
     * from decode, and the map goes through sendEventQuiet, so no debug line is written. A failure
     * while the first three entries are built returns early. A later failure is logged under
     * Stats.Common and the event is dropped.
     */
    public static void reportStartWay(Context context, String adid, String url, String pkg, boolean not_gp) {
        LinkedHashMap<String, String> params;
        try {
            // A LinkedHashMap keeps keys in insertion order, so the order of the put calls is the
            // order StatsCollector iterates. Putting an existing key again replaces its value but
            // keeps the key's first position.
            params = new LinkedHashMap<>();
            params.put("adid", adid);
            params.put("url", url);
            params.put("pkg_name", pkg);
        } catch (Exception e) {
            Logger.error("Stats.Common", e);
            return;
        }
        String startWay;
        if (not_gp) {
            int next = stateA + 1;
            stateB = next % 128;
            if (next % 2 != 0) {
                int check = 64 / 0;
            }
            startWay = "";
        } else {
            int next = stateA + 47;
            stateB = next % 128;
            int parity = next % 2;
            startWay = "";
        }
        try {
            params.put("start_way", startWay);
            // The five decode arguments are fixed constants offset by platform calls made on zero
            // or empty inputs. They must stay exactly as written, together with the tables,
            // because any change alters the decoded event id that sendEventQuiet receives.
            int firstChar = 1902636741 - Color.argb(0, 0, 0, 0);
            int offset = -1315257349 - KeyEvent.keyCodeFromString("");
            short add = (short) (TextUtils.indexOf("", "", 0) - 42);
            byte mask = (byte) (TextUtils.getTrimmedLength("") - 95);
            float minVolume = AudioTrack.getMinVolume();
            int length = -42 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
            Object[] out = new Object[1];
            decode(firstChar, offset, add, mask, length, out);
            // intern() returns the canonical instance of the decoded string. Repeated reports
            // therefore hand StatsCollector the same String object for the same event id.
            sendEventQuiet(context, ((String) out[0]).intern(), params);
        } catch (Exception e) {
            Logger.error("Stats.Common", e);
        }
    }

    /**
     * Forwards the event to StatsCollector.onEvent and then writes statId and the map's contents
     * to the Stats.CPI debug log. The log line is built only after onEvent returns, so an
     * exception from the collector skips it and propagates to the calling report's catch block,
     * which logs it under Stats.CPI.
     */
    private static void sendEvent(Context _context, String statId, HashMap<String, String> value) {
        StatsCollector.onEvent(_context, statId, value);
        Logger.debug("Stats.CPI",
                new StringBuilder("#onEvent[").append(statId).append("]  Info = ").append(value.toString()).toString());
        int next = stateA + 55;
        stateB = next % 128;
        if (next % 2 == 0) {
            return;
        }
        throw null;
    }

    /**
     * Reports Start_AppMarket for url and pkg_name, with start_way set to browser when clickGP is
     * true and to market_app otherwise. When clickGP is false, it also checks whether the package
     * com.android.vending is installed and puts one entry under a decoded key. When clickGP is
     * true, both that check and the decode are skipped. Any exception in the guarded steps is
     * logged under Stats.Common and ends the report without sending.
     */
    public static void reportMarketStart(Context context, String url, String pkg, boolean clickGP, boolean useWebView) {
        LinkedHashMap<String, String> params;
        String gpValue;
        try {
            params = new LinkedHashMap<>();
            params.put("url", url);
            params.put("pkg_name", pkg);
            params.put("start_way", clickGP ? "browser" : "market_app");
            gpValue = "";
        } catch (Exception e) {
            Logger.error("Stats.Common", e);
            return;
        }
        String forceGp;
        if (useWebView) {
            forceGp = "";
        } else {
            int next = stateB + 63;
            stateA = next % 128;
            int parity = next % 2;
            forceGp = "";
        }
        // The gpCheck block lets the clickGP case jump straight to sending. Only the market_app
        // path performs the install lookup and the decode call.
        gpCheck: {
            boolean gpInstalled;
            try {
                params.put("force_gp", forceGp);
                if (clickGP) {
                    break gpCheck;
                }
                // The installed check uses ContextHolder.getContext(), while the event is sent
                // with the context argument. The two can differ when a caller passes another
                // context.
                gpInstalled = AppHelper.isAppInstalled(ContextHolder.getContext(), "com.android.vending");
            } catch (Exception e) {
                Logger.error("Stats.Common", e);
                return;
            }
            // As at the other decode sites, the arguments combine constants with platform calls.
            // Editing either changes the key under which this extra entry lands.
            int firstChar = 1885859547 - Color.rgb(0, 0, 0);
            int offset = -1315257334 - TextUtils.getTrimmedLength("");
            short add = (short) (12 - KeyEvent.keyCodeFromString(""));
            byte mask = (byte) (128 - AndroidCharacter.getMirror('0'));
            float complexToFloat = TypedValue.complexToFloat(0);
            Object[] out = new Object[1];
            decode(firstChar, offset, add, mask, (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) - 43, out);
            String gpKey = ((String) out[0]).intern();
            if (gpInstalled) {
                int next = stateA + 49;
                stateB = next % 128;
                if (next % 2 != 0) {
                    int check = 45 / 0;
                }
                gpValue = "";
            }
            try {
                params.put(gpKey, gpValue);
            } catch (Exception e) {
                Logger.error("Stats.Common", e);
                return;
            }
        }
        try {
            // Start_AppMarket is sent whether or not the gpCheck block was skipped. It goes
            // through sendEventQuiet, so a successful send leaves no log line.
            sendEventQuiet(context, "Start_AppMarket", params);
        } catch (Exception e) {
            Logger.error("Stats.Common", e);
            return;
        }
        int next = stateB + 115;
        stateA = next % 128;
        int parity = next % 2;
    }

    /**
     * Reports UF_Mads_RedirectError with the failing url, the errorCode as decimal text (for
     * example -2 becomes "-2") and the description. It sends through sendEvent, so the map also
     * reaches the Stats.CPI debug log. Any exception is logged under the same tag instead of
     * propagating.
     */
    public static void reportRedirectError(int errorCode, String errorDecription, String failingUrl) {
        try {
            LinkedHashMap<String, String> params = new LinkedHashMap<>();
            params.put("failingUrl", failingUrl);
            params.put("errorCode", new StringBuilder().append(errorCode).toString());
            params.put("description", errorDecription);
            sendEvent(ContextHolder.getContext(), "UF_Mads_RedirectError", params);
        } catch (Exception e) {
            Logger.error("Stats.CPI", e);
            return;
        }
        int next = stateB + 61;
        stateA = next % 128;
        int parity = next % 2;
    }

    /**
     * Passes the event straight to StatsCollector.onEvent with no debug line, like sendEventQuiet.
     * It is used by reportCpi, reportJumpAsync, reportAppActive, reportInstall and
     * reportBrowserDownload, each of which catches exceptions thrown by onEvent and logs them.
     */
    private static void sendEventWithContext(Context context, String statId, HashMap<String, String> value) {
        int next = stateA + 95;
        stateB = next % 128;
        int parity = next % 2;
        StatsCollector.onEvent(context, statId, value);
        int after = stateB + 107;
        stateA = after % 128;
        int afterParity = after % 2;
    }

    /**
     * Reports Start_Browser for an intent's target package, data uri, status and optional error. A
     * null intent returns before anything is built. The uri entry is added only when the intent
     * has data, and the error entry only when error is non-empty, so consumers must treat both as
     * optional. A null package is still put under pkg.
     */
    public static void reportIntent(Intent intent, String status, String error) {
        int next = stateA + 121;
        stateB = next % 128;
        int parity = next % 2;
        if (intent == null) {
            return;
        }
        try {
            String pkg = intent.getPackage();
            Uri data = intent.getData();
            LinkedHashMap<String, String> params = new LinkedHashMap<>();
            params.put("pkg", pkg);
            if (data != null) {
                int uriStep = stateB + 3;
                stateA = uriStep % 128;
                int uriParity = uriStep % 2;
                params.put("uri", data.toString());
                if (uriParity == 0) {
                    throw null;
                }
            }
            params.put("status", status);
            // TextUtils.isEmpty is true for both null and zero-length strings, so either one
            // leaves the error key out of the map.
            if (!TextUtils.isEmpty(error)) {
                int errorStep = stateA + 93;
                stateB = errorStep % 128;
                int errorParity = errorStep % 2;
                params.put("error", error);
            }
            sendEventQuiet(ContextHolder.getContext(), "Start_Browser", params);
        } catch (Exception e) {
            Logger.error("Stats.Common", e);
        }
    }

    /**
     * Sends SYNC_W only when the SYNC_W feature switch is enabled, treating an unset switch as
     * off. The event carries the portal type and the date_not_sync flag rendered by
     * String.valueOf, so true becomes "true". Failures are logged under Stats.Common.
     */
    public static void reportSync(Context context, String type, boolean date_not_sync) {
        int next = stateB + 29;
        stateA = next % 128;
        if (!FeatureSwitch.isEnabled("SYNC_W", false)) {
            return;
        }
        try {
            LinkedHashMap<String, String> params = new LinkedHashMap<>();
            params.put("portal", type);
            params.put("", String.valueOf(date_not_sync));
            sendEventQuiet(context, "SYNC_W", params);
        } catch (Exception e) {
            Logger.error("Stats.Common", e);
            return;
        }
        int after = stateB + 33;
        stateA = after % 128;
        if (after % 2 != 0) {
            return;
        }
        throw null;
    }

    /**
     * Same pass-through to StatsCollector.onEvent as sendEventWithContext. It is used by
     * reportStartWay, reportMarketStart, reportIntent and reportSync, whose failures are logged
     * under Stats.Common.
     */
    private static void sendEventQuiet(Context _context, String statId, HashMap<String, String> value) {
        int next = stateB + 77;
        stateA = next % 128;
        int parity = next % 2;
        StatsCollector.onEvent(_context, statId, value);
        int after = stateA + 39;
        stateB = after % 128;
        int afterParity = after % 2;
    }

    /**
     * Queues reportCpi on TaskHelper instead of running it on the caller's thread. The task is
     * named with a decoded string and captures the context, the record and the third argument. The
     * CpiRecord is therefore read and mutated later on the task's thread, so callers should not
     * change it after this call. The third argument becomes reportCpi's pkg, which reportCpi uses
     * for package lookups and the pkg_name entry.
     */
    public static void reportAsync(@NonNull Context _context, @NonNull CpiRecord message, String _portal) {
        TaskHelper instance = TaskHelper.getInstance();
        int firstChar = Drawable.resolveOpacity(0, 0) + 1902636723;
        int offset = -1315257473 - Gravity.getAbsoluteGravity(0, 0);
        short add = (short) (40 - (ViewConfiguration.getFadingEdgeLength() >> 16));
        byte mask = (byte) ((ViewConfiguration.getJumpTapTimeout() >> 16) - 107);
        int length = View.resolveSize(0, 0) - 34;
        Object[] out = new Object[1];
        decode(firstChar, offset, add, mask, length, out);
        String taskName = ((String) out[0]).intern();
        instance.run(new Task(taskName) {
            @Override
            public final void execute() {
                CpiStats.reportCpi(_context, message, _portal);
            }
        });
        int next = stateB + 43;
        stateA = next % 128;
        if (next % 2 != 0) {
            return;
        }
        throw null;
    }

    /**
     * Builds and sends the Mads_AZ event for a CPI record. Only if the send succeeds does it mark
     * the record AZ_SUCCESS, replace its timestamp with the package install time and save it
     * through CpiManager. Attribution comes from the AdRecord found by recordId or, without one,
     * by package. Exceptions in the guarded steps are routed through the failed label to one error
     * log under a decoded tag, and the stored record then keeps its previous state.
     */
    public static void reportCpi(Context context, CpiRecord message, String pkg) {
        long cpuTime = android.os.Process.getElapsedCpuTime();
        int firstChar = (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 1902636762;
        int offset = -1315257431 - (ViewConfiguration.getLongPressTimeout() >> 16);
        short add = (short) ((ViewConfiguration.getScrollBarSize() >> 8) + 85);
        float maxVolume = AudioTrack.getMaxVolume();
        byte mask = (byte) (-25 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
        int length = TextUtils.getOffsetAfter("", 0) - 46;
        Object[] out = new Object[1];
        decode(firstChar, offset, add, mask, length, out);
        // timeKey is used in three places: as the params key for the install time, as the message
        // extra that is checked inside exfo, and as the key under which the install time is saved
        // into the message's extras when that extra is missing.
        String timeKey = ((String) out[0]).intern();
        Exception error;
        failed: {
            int networkType;
            LinkedHashMap<String, String> params;
            try {
                params = new LinkedHashMap<>();
                // getPackageInfo returns null when the package is not found, so versionCode gets
                // the default text and versionName becomes "-1". A package already removed when
                // this runs is still reported, with those placeholders.
                PackageInfo info = AppHelper.getPackageInfo(context, pkg);
                String versionName;
                String versionCode;
                if (info != null) {
                    versionName = info.versionName;
                    versionCode = new StringBuilder().append(info.versionCode).toString();
                } else {
                    versionCode = "";
                    versionName = "-1";
                }
                params.put("pkg_name", pkg);
                params.put("pkg", pkg);
                params.put("", versionName);
                params.put("", versionCode);
                params.put("portal", message.portal);
                // The network type is read inside the guarded step. Its key is decoded afterwards
                // with decodeChars, and the type is put as its decimal text.
                networkType = NetworkUtils.getNetworkType();
            } catch (Exception e) {
                error = e;
                break failed;
            }
            long realtime = SystemClock.elapsedRealtime();
            int networkOffset = (realtime < 0L ? -1 : realtime == 0L ? 0 : 1) - 1;
            Object[] networkOut = new Object[1];
            decodeChars("", networkOffset, networkOut);
            String networkKey = ((String) networkOut[0]).intern();
            AdRecord click;
            try {
                params.put(networkKey, String.valueOf(networkType));
                // A recordId ties the install to one specific AdRecord. Without it, the lookup
                // uses whatever getAdRecord returns for the package, which may be null when no ad
                // record is stored.
                if (!TextUtils.isEmpty(message.recordId)) {
                    click = CpiManager.getInstance(context).findAdRecord(message.recordId, pkg);
                } else {
                    click = CpiManager.getInstance(context).getAdRecord(pkg);
                }
            } catch (Exception e) {
                error = e;
                break failed;
            }
            int next = stateB + 115;
            stateA = next % 128;
            int parity = next % 2;
            String extraKey;
            String extraValue;
            String adExtra;
            // The filled, fromRecord and withAdId labels select one of three fill paths. A
            // matching portal with a click copies the ad record's fields, adding its adId when
            // present. A matching portal without a click adds only the message's recordId. Any
            // other portal adds downid and the stored cpiparam. After the block, extraKey and
            // extraValue hold one last pair to put.
            filled: {
                fromRecord: {
                    withAdId: {
                        try {
                            boolean emptyPortal = TextUtils.equals(message.portal, "");
                            extraKey = "";
                            if (emptyPortal) {
                                if (click != null) {
                                    // adExtra is taken from the click here. Inside exfo it is
                                    // written only when non-empty; on the paths that skip the
                                    // click, adExtra is set to the default and contributes
                                    // nothing.
                                    adExtra = click.getExtra("");
                                    if (!TextUtils.isEmpty(click.placementId)) {
                                        params.put("placement_id", click.placementId);
                                    }
                                    if (TextUtils.isEmpty(click.adId)) {
                                        break fromRecord;
                                    }
                                    break withAdId;
                                }
                                if (!TextUtils.isEmpty(message.recordId)) {
                                    params.put("", message.recordId);
                                }
                            } else {
                                if (!TextUtils.isEmpty(message.downloadId)) {
                                    params.put("downid", message.downloadId);
                                }
                                // The cpiparam value stored in ad_settings under the package name
                                // plus "cpiparam" is read and then removed, so only the first
                                // report for a package carries it. A second reportCpi for the same
                                // package gets getString's default. buildParams and
                                // reportTrackResult read the same key without removing it.
                                String paramKey = new StringBuilder().append(pkg).append("cpiparam").toString();
                                params.put("cpiparam",
                                        new SettingsStore(ContextHolder.getContext(), "ad_settings")
                                        .getString(paramKey, ""));
                                String removeKey = new StringBuilder().append(pkg).append("cpiparam").toString();
                                new SettingsStore(ContextHolder.getContext(), "ad_settings").remove(removeKey);
                            }
                            // On both message-only paths, the message's sourcetype extra becomes
                            // extraValue and is written under extraKey after the block.
                            extraValue = message.getExtra("sourcetype");
                            adExtra = "";
                            break filled;
                        } catch (Exception e) {
                            error = e;
                            break failed;
                        }
                    }
                    int adIdStep = stateB + 87;
                    stateA = adIdStep % 128;
                    int adIdParity = adIdStep % 2;
                    try {
                        if (adIdParity != 0) {
                            params.put("", click.adId);
                            break fromRecord;
                        }
                        params.put("", click.adId);
                        throw null;
                    } catch (Exception e) {
                        error = e;
                        break failed;
                    }
                }
                try {
                    // The record path copies the ad attribution fields without null checks, so the
                    // map can hold null values. sourcetype prefers the ad record's own value and
                    // falls back to the message's sourcetype extra when that is empty.
                    params.put("did", click.did);
                    params.put("cpiparam", click.cpiParam);
                    params.put("pid", click.pid);
                    params.put("", click.getExtra(""));
                    params.put("creative_id", click.creativeId);
                    params.put("formatid", click.formatId);
                    params.put("adnet", click.adnet);
                    String sourceType = click.sourceType;
                    params.put("sourcetype",
                            TextUtils.isEmpty(sourceType) ? message.getExtra("sourcetype") : sourceType);
                    // On this path extraValue is the ad record's downloadId, which the shared put
                    // after the block writes.
                    extraValue = click.downloadId;
                    extraKey = "";
                } catch (Exception e) {
                    error = e;
                    break failed;
                }
            }
            try {
                params.put(extraKey, extraValue);
                // sub_portal is optional and appears only when the message carries a non-empty sub
                // portal.
                if (!TextUtils.isEmpty(message.subPortal)) {
                    int subStep = stateA + 11;
                    stateB = subStep % 128;
                    int subParity = subStep % 2;
                    params.put("sub_portal", message.subPortal);
                }
            } catch (Exception e) {
                error = e;
                break failed;
            }
            long installTime;
            try {
                // interval_time is measured from message.timestamp, which still holds the value
                // stored before this report. For example, a record stamped at 1,000,000 ms and
                // reported at 1,060,000 ms gives "60000". The timestamp is replaced by the install
                // time only after the event is sent.
                params.put("interval_time", String.valueOf(System.currentTimeMillis() - message.timestamp));
                // installTime is reused three times: it is reported under timeKey, may be saved
                // into the message extras inside exfo, and is finally written to
                // message.timestamp.
                installTime = AppHelper.getInstallTime(ContextHolder.getContext(), pkg);
                params.put(timeKey, String.valueOf(installTime));
                params.put("upgrade", message.isUpgrade ? "true" : "false");
            } catch (Exception e) {
                error = e;
                break failed;
            }
            long laterCpuTime = android.os.Process.getElapsedCpuTime();
            int appFirstChar = 1902636764 - (laterCpuTime < 0L ? -1 : laterCpuTime == 0L ? 0 : 1);
            float laterVolume = AudioTrack.getMaxVolume();
            int appOffset = -1315257403 - (laterVolume > 0.0F ? 1 : laterVolume == 0.0F ? 0 : -1);
            short appAdd = (short) (Gravity.getAbsoluteGravity(0, 0) - 85);
            byte appMask = (byte) (View.resolveSizeAndState(0, 0, 0) - 54);
            int appLength = -49 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
            Object[] appOut = new Object[1];
            decode(appFirstChar, appOffset, appAdd, appMask, appLength, appOut);
            // Decoded key for the AppInfoUtils.getAppInfo value. It is put into params at the
            // start of the exfo block, so it survives even when exfo itself is dropped.
            String appKey = ((String) appOut[0]).intern();
            // JSON failures only drop the "exfo" entry; the event is still sent.
            exfo: {
                JSONObject extra;
                boolean immediateReport;
                try {
                    int sdkVersion = VersionInfo.sdkVersionCode;
                    params.put(appKey, AppInfoUtils.getAppInfo(context, pkg));
                    params.put("gp_version", AppHelper.getGpVersion(context));
                    // Without an ad click, no exfo entry is built. The app info and gp_version
                    // entries above are already in params, and the event is still sent.
                    if (click == null) {
                        break exfo;
                    }
                    if (!TextUtils.isEmpty(click.getExtra("action_track"))) {
                        // The click's action_track value is reported here with code 10004, the ad
                        // id and the package. This path does not remove action_track from the
                        // stored record. buildParams removes it after reporting with code 10005.
                        TrackReporter.report(click.getExtra("action_track"), click.adId, pkg, 10004);
                    }
                    extra = new JSONObject();
                    try {
                        extra.put("jump_type",
                                click.getExtra("action_type") != null ? click.getExtra("action_type") : "unknown");
                        // open_inner_xz is the text of a config boolean whose default is the
                        // negation of DeviceChecker.isSupported(). An unsupported device therefore
                        // reports "true" unless the configuration says otherwise.
                        extra.put("open_inner_xz",
                                ConfigSwitch.getBoolean("", !DeviceChecker.isSupported()) ? "true" : "false");
                        extra.put("sdk_version", "");
                        extra.put("app_version", VersionInfo.getAppVersion(ContextHolder.getContext()));
                        immediateReport = message.immediateReport;
                    } catch (JSONException e) {
                        break exfo;
                    }
                } catch (Exception e) {
                    error = e;
                    break failed;
                }
                String immediate;
                // immediate_report carries message.immediateReport as "true" or "false".
                if (!immediateReport) {
                    immediate = "false";
                } else {
                    int immediateStep = stateB + 41;
                    stateA = immediateStep % 128;
                    if (immediateStep % 2 == 0) {
                        throw null;
                    }
                    immediate = "true";
                }
                boolean installed;
                try {
                    StringBuilder builder;
                    try {
                        extra.put("immediate_report", immediate);
                        // trackstatus is the message's trackStatus as decimal text.
                        extra.put("trackstatus", new StringBuilder().append(message.trackStatus).toString());
                        builder = new StringBuilder();
                    } catch (JSONException e) {
                        break exfo;
                    }
                    try {
                        // getIntExtra falls back to -3, so a record that never stored
                        // s2s_track_status reports "-3".
                        extra.put("", builder.append(message.getIntExtra("s2s_track_status", -3)).toString());
                        installed = AppHelper.isAppInstalled(context, pkg);
                    } catch (JSONException e) {
                        break exfo;
                    }
                } catch (Exception e) {
                    error = e;
                    break failed;
                }
                if (installed) {
                    int installedStep = stateA + 37;
                    stateB = installedStep % 128;
                    int installedParity = installedStep % 2;
                }
                String installedValue = "";
                boolean hasAdCache;
                String adCache = "";
                try {
                    try {
                        int keyFirstChar = KeyEvent.normalizeMetaState(0) + 1902636763;
                        float complexToFloat = TypedValue.complexToFloat(0);
                        int keyOffset = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) - 1315257396;
                        short keyAdd = (short) (81 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                        byte keyMask = (byte) ((android.os.Process.myPid() >> 22) + 80);
                        float pointLength = PointF.length(0.0F, 0.0F);
                        int keyLength = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) - 45;
                        Object[] installedOut = new Object[1];
                        decode(keyFirstChar, keyOffset, keyAdd, keyMask, keyLength, installedOut);
                        extra.put(((String) installedOut[0]).intern(), installedValue);
                        // Thresholds in seconds: 3600, 21600, 43200, 86400, 172800 and 259200 are
                        // 1, 6, 12, 24, 48 and 72 hours. An al_upload_time of 0, which is also the
                        // default when the setting is absent, reports "-1". Otherwise the elapsed
                        // seconds are bucketed by ConfigUtils.formatRange; for example, 7200
                        // seconds lies between the first two thresholds.
                        float[] ranges = {3600.0F, 21600.0F, 43200.0F, 86400.0F, 172800.0F, 259200.0F};
                        long uploadTime = new SettingsStore(ContextHolder.getContext(), "Settings")
                                .getLong("al_upload_time", 0L);
                        extra.put("", uploadTime == 0L ? "-1"
                                : ConfigUtils.formatRange((System.currentTimeMillis() - uploadTime) / 1000.0F, ranges));
                        // The installed-app counts from AppHelper are written as decimal text;
                        // other_ic holds getOtherAppCount().
                        int appCount = AppHelper.getAppCount();
                        extra.put("", new StringBuilder().append(appCount).toString());
                        int otherCount = AppHelper.getOtherAppCount();
                        extra.put("other_ic", new StringBuilder().append(otherCount).toString());
                        // The click's ad_cache extra is read once to test it and again to copy it.
                        // When it is absent, exfo gets the default ad_cache value.
                        hasAdCache = click.getExtra("ad_cache") != null;
                        if (hasAdCache) {
                            adCache = click.getExtra("ad_cache");
                        }
                    } catch (JSONException e) {
                        break exfo;
                    }
                } catch (Exception e) {
                    error = e;
                    break failed;
                }
                if (hasAdCache) {
                    int cacheStep = stateB + 3;
                    stateA = cacheStep % 128;
                    int cacheParity = cacheStep % 2;
                } else {
                    int cacheStep = stateB + 11;
                    stateA = cacheStep % 128;
                    if (cacheStep % 2 == 0) {
                        int check = 73 / 0;
                    }
                    adCache = "";
                }
                String portalKey;
                boolean hasPortalKey;
                try {
                    try {
                        extra.put("ad_cache", adCache);
                        // actived falls back to "0" when the message has no actived extra.
                        String actived = message.getExtra("actived");
                        extra.put("actived", TextUtils.isEmpty(actived) ? "0" : actived);
                        // If the message already carries a value under timeKey, exfo gets a
                        // decoded flag of "1" plus that stored value. Otherwise the flag is "0"
                        // and the current install time is stored in the message extras. That extra
                        // persists only if the final send and updateCpiRecord both run.
                        if (!TextUtils.isEmpty(message.getExtra(timeKey))) {
                            int slopOffset = ViewConfiguration.getWindowTouchSlop() >> 8;
                            Object[] flagOut = new Object[1];
                            decodeChars("", slopOffset, flagOut);
                            extra.put(((String) flagOut[0]).intern(), "1");
                            extra.put(timeKey, message.getExtra(timeKey));
                        } else {
                            int indexOffset = TextUtils.indexOf("", "", 0);
                            Object[] flagOut = new Object[1];
                            decodeChars("", indexOffset, flagOut);
                            extra.put(((String) flagOut[0]).intern(), "0");
                            message.putExtra(timeKey, String.valueOf(installTime));
                        }
                        // The portal key prefers the message's portal_key extra, then the message
                        // portal, then the click's portal_key extra. Only the resolved key decides
                        // whether appendCommonExtra merges common_extra into exfo.
                        if (TextUtils.isEmpty(message.getExtra("portal_key"))) {
                            portalKey = message.portal;
                        } else {
                            portalKey = message.getExtra("portal_key");
                        }
                        hasPortalKey = !TextUtils.isEmpty(portalKey);
                    } catch (JSONException e) {
                        break exfo;
                    }
                } catch (Exception e) {
                    error = e;
                    break failed;
                }
                if (!hasPortalKey) {
                    int portalStep = stateA + 21;
                    stateB = portalStep % 128;
                    int portalParity = portalStep % 2;
                    try {
                        portalKey = click.getExtra("portal_key");
                    } catch (Exception e) {
                        error = e;
                        break failed;
                    }
                }
                boolean hasAdExtra;
                try {
                    // appendCommonExtra writes into the same JSONObject, so common_extra keys can
                    // overwrite entries such as jump_type or actived that were put above.
                    if (AppHelper.isCommonExtraPortal(portalKey)) {
                        appendCommonExtra(extra, click, message);
                    }
                    hasAdExtra = !TextUtils.isEmpty(adExtra);
                } catch (Exception e) {
                    error = e;
                    break failed;
                }
                // The ad record's extra is added last among the JSON entries, and only when
                // non-empty.
                if (hasAdExtra) {
                    int adExtraStep = stateA + 3;
                    stateB = adExtraStep % 128;
                    int adExtraParity = adExtraStep % 2;
                    try {
                        try {
                            extra.put("", adExtra);
                        } catch (JSONException e) {
                            break exfo;
                        }
                        if (adExtraParity != 0) {
                            throw null;
                        }
                    } catch (Exception e) {
                        error = e;
                        break failed;
                    }
                }
                try {
                    // exfo is serialized once all JSON entries are in place. A JSONException
                    // earlier in the block jumps past this put, so the event then carries no exfo
                    // at all.
                    params.put("exfo", extra.toString());
                } catch (Exception e) {
                    error = e;
                    break failed;
                }
            }
            try {
                // Because the send comes before the record update, a failed send leaves the stored
                // record as it was. message.timestamp switches from the record's time to the
                // install time only here.
                sendEventWithContext(context, "Mads_AZ", params);
                message.status = CpiRecord.Status.AZ_SUCCESS.toInt();
                message.timestamp = installTime;
                CpiManager.getInstance(ContextHolder.getContext()).updateCpiRecord(message);
                return;
            } catch (Exception e) {
                error = e;
            }
        }
        // Shared error exit for every failure routed through the failed label. The log tag is
        // decoded only on this path.
        int tagOffset = TextUtils.getOffsetAfter("", 0);
        Object[] tagOut = new Object[1];
        decodeChars("", tagOffset, tagOut);
        Logger.error(((String) tagOut[0]).intern(), error);
    }

    /**
     * Reports a jump action for a portal, url and package. It attaches attribution from the CPI
     * record found by package and url and from its AdRecord, found by recordId or by package. exfo
     * carries jump_type as the decimal text of jumpType, open_inner_xz and the click's extra. The
     * event id is decoded with decodeChars and sent through sendEventWithContext; failures in the
     * guarded steps end in one error log.
     */
    public static void reportJumpAsync(String _portal, String actionType, String _url, String _pkg, boolean jump_app,
            boolean isAd, int jumpType) {
        Exception error;
        failed: {
            Context context;
            LinkedHashMap<String, String> params;
            CpiRecord message;
            AdRecord click;
            try {
                context = ContextHolder.getContext();
                params = new LinkedHashMap<>();
                params.put("portal", _portal);
                params.put("action", actionType);
                params.put("url", _url);
                params.put("pkg", _pkg);
                message = CpiManager.getInstance(ContextHolder.getContext()).getCpiRecord(_pkg, _url);
                // message can be null when no CPI record matches the package and url. The ad
                // lookup then falls back to the package alone.
                if (message != null && !TextUtils.isEmpty(message.recordId)) {
                    click = CpiManager.getInstance(ContextHolder.getContext()).findAdRecord(message.recordId, _pkg);
                } else {
                    click = CpiManager.getInstance(ContextHolder.getContext()).getAdRecord(_pkg);
                }
            } catch (Exception e) {
                error = e;
                break failed;
            }
            int next = stateB + 33;
            stateA = next % 128;
            int parity = next % 2;
            String adExtra;
            filled: {
                putAdId: {
                    try {
                        // Without a click, only the message's recordId and sourcetype are added.
                        // adExtra is set to the default, so exfo later gets no ad extra.
                        if (click == null) {
                            if (message != null) {
                                if (!TextUtils.isEmpty(message.recordId)) {
                                    params.put("", message.recordId);
                                }
                                params.put("sourcetype", message.getExtra("sourcetype"));
                            }
                            adExtra = "";
                            break filled;
                        }
                        if (TextUtils.isEmpty(click.adId)) {
                            break putAdId;
                        }
                    } catch (Exception e) {
                        error = e;
                        break failed;
                    }
                    int adIdStep = stateA + 9;
                    stateB = adIdStep % 128;
                    int adIdParity = adIdStep % 2;
                    try {
                        params.put("", click.adId);
                    } catch (Exception e) {
                        error = e;
                        break failed;
                    }
                }
                String sourceType;
                boolean hasSourceType;
                try {
                    // The ad fields are copied without null checks, so downid, did, cpiparam and
                    // the others may carry null values when the record lacks them.
                    params.put("downid", click.downloadId);
                    if (!TextUtils.isEmpty(click.placementId)) {
                        params.put("placement_id", click.placementId);
                    }
                    params.put("", click.getExtra(""));
                    params.put("did", click.did);
                    params.put("cpiparam", click.cpiParam);
                    params.put("pid", click.pid);
                    params.put("creative_id", click.creativeId);
                    params.put("formatid", click.formatId);
                    params.put("adnet", click.adnet);
                    sourceType = click.sourceType;
                    hasSourceType = !TextUtils.isEmpty(sourceType);
                } catch (Exception e) {
                    error = e;
                    break failed;
                }
                // When the click has no sourcetype, the message's sourcetype extra is used if a
                // message exists. Otherwise the click's own value is reported unchanged.
                if (!hasSourceType) {
                    int sourceStep = stateB + 69;
                    stateA = sourceStep % 128;
                    if (sourceStep % 2 == 0) {
                        throw null;
                    }
                    try {
                        if (message != null) {
                            sourceType = message.getExtra("sourcetype");
                        }
                    } catch (Exception e) {
                        error = e;
                        break failed;
                    }
                }
                try {
                    params.put("sourcetype", sourceType);
                    adExtra = click.getExtra("");
                } catch (Exception e) {
                    error = e;
                    break failed;
                }
            }
            try {
                if (message != null && !TextUtils.isEmpty(message.subPortal)) {
                    params.put("sub_portal", message.subPortal);
                }
            } catch (Exception e) {
                error = e;
                break failed;
            }
            // Decoded key for the jump_app flag, which is reported as "true" or "false".
            int firstChar = 1902636755 - (ViewConfiguration.getFadingEdgeLength() >> 16);
            int offset = -1315257482 - KeyEvent.getDeadChar(0, 0);
            float scrollFriction = ViewConfiguration.getScrollFriction();
            String innerValue = "";
            byte mask = (byte) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 50);
            int length = View.combineMeasuredStates(0, 0) - 48;
            Object[] out = new Object[1];
            decode(firstChar, offset, (short) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 28), mask,
                    length, out);
            String jumpAppKey = ((String) out[0]).intern();
            // JSON failures only drop the "exfo" entry; the event is still sent.
            exfo: {
                JSONObject extra;
                try {
                    // The jump_app entry lands in params before the JSON work, so it is sent even
                    // when exfo is dropped.
                    params.put(jumpAppKey, jump_app ? "true" : "false");
                    try {
                        extra = new JSONObject();
                        extra.put("jump_type", String.valueOf(jumpType));
                    } catch (JSONException e) {
                        break exfo;
                    }
                } catch (Exception e) {
                    error = e;
                    break failed;
                }
                if (isAd) {
                    int adStep = stateB + 37;
                    stateA = adStep % 128;
                    int adParity = adStep % 2;
                }
                try {
                    try {
                        extra.put("open_inner_xz", innerValue);
                        if (!TextUtils.isEmpty(adExtra)) {
                            extra.put("", adExtra);
                        }
                        params.put("exfo", extra.toString());
                    } catch (JSONException e) {
                        break exfo;
                    }
                } catch (Exception e) {
                    error = e;
                    break failed;
                }
            }
            try {
                // The event id is decoded inside the final guarded step, so a decode failure is
                // logged like a send failure.
                float complexToFloat = TypedValue.complexToFloat(0);
                int eventOffset = complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1;
                Object[] eventOut = new Object[1];
                decodeChars("", eventOffset, eventOut);
                sendEventWithContext(context, ((String) eventOut[0]).intern(), params);
                return;
            } catch (Exception e) {
                error = e;
            }
        }
        // The error log's tag is decoded here, only after a failure.
        int tagOffset = android.os.Process.getThreadPriority(0) + 20 >> 6;
        Object[] tagOut = new Object[1];
        decodeChars("", tagOffset, tagOut);
        Logger.error(((String) tagOut[0]).intern(), error);
    }

    /**
     * Reports AD_CPIPackageUpgraded with the new and old version names, and both version codes as
     * decimal text; for example, versionCode 42 becomes "42". It sends through sendEvent, so the
     * map is also debug-logged, and failures are logged under Stats.CPI.
     */
    public static void reportPackageUpgraded(String pkgName, String versionName, int versionCode, String oldVersionName,
            int oldVersionCode) {
        try {
            LinkedHashMap<String, String> params = new LinkedHashMap<>();
            params.put("pkgname", pkgName);
            params.put("version_name", versionName);
            params.put("version_code", String.valueOf(versionCode));
            params.put("old_version_name", oldVersionName);
            params.put("old_version_code", String.valueOf(oldVersionCode));
            sendEvent(ContextHolder.getContext(), "AD_CPIPackageUpgraded", params);
        } catch (Exception e) {
            Logger.error("Stats.CPI", e);
            return;
        }
        int next = stateB + 73;
        stateA = next % 128;
        int parity = next % 2;
    }

    /**
     * Reports browser_xz_app for a browser download, with size written as decimal text under
     * size_ex and the current DownloadStatus status. Failures are logged under a tag that is
     * decoded only on that path, and no event is sent.
     */
    public static void reportBrowserDownload(String contentId, String name, long size, String source, String mimeType,
            String portal) {
        try {
            Context context = ContextHolder.getContext();
            LinkedHashMap<String, String> params = new LinkedHashMap<>();
            params.put("content_id", contentId);
            params.put("name", name);
            params.put("size_ex", String.valueOf(size));
            params.put("source", source);
            params.put("portal", portal);
            params.put("mimeType", mimeType);
            params.put("status", DownloadStatus.getInstance(ContextHolder.getContext()).getStatus());
            sendEventWithContext(context, "browser_xz_app", params);
        } catch (Exception e) {
            int tagOffset = View.combineMeasuredStates(0, 0);
            Object[] tagOut = new Object[1];
            decodeChars("", tagOffset, tagOut);
            Logger.error(((String) tagOut[0]).intern(), e);
            return;
        }
        int next = stateB + 73;
        stateA = next % 128;
        if (next % 2 != 0) {
            return;
        }
        throw null;
    }

    /**
     * Reports AD_CPIPackageAdded with the package name, version, version code, duration and the
     * AppInfoUtils.getAppInfo value under a decoded key. The key is decoded between two separately
     * guarded map-building steps; a failure in either is logged under Stats.CPI and nothing is
     * sent.
     */
    public static void reportPackageAdded(String pkgName, String version, int versionCode, long duration) {
        LinkedHashMap<String, String> params;
        try {
            params = new LinkedHashMap<>();
            params.put("pkgname", pkgName);
            params.put("version", version);
            params.put("version_code", String.valueOf(versionCode));
        } catch (Exception e) {
            Logger.error("Stats.CPI", e);
            return;
        }
        int firstChar = 1902636763 - View.MeasureSpec.getSize(0);
        int offset = (android.os.Process.myPid() >> 22) - 1315257404;
        float minVolume = AudioTrack.getMinVolume();
        short add = (short) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) - 85);
        byte mask = (byte) (AndroidCharacter.getMirror('0') - 102);
        int length = TextUtils.getOffsetAfter("", 0) - 49;
        Object[] out = new Object[1];
        decode(firstChar, offset, add, mask, length, out);
        String appKey = ((String) out[0]).intern();
        try {
            params.put(appKey, AppInfoUtils.getAppInfo(ContextHolder.getContext(), pkgName));
            params.put("duration", String.valueOf(duration));
            sendEvent(ContextHolder.getContext(), "AD_CPIPackageAdded", params);
        } catch (Exception e) {
            Logger.error("Stats.CPI", e);
            return;
        }
        int next = stateB + 83;
        stateA = next % 128;
        int parity = next % 2;
    }

    /**
     * Reports activity for a DownloadItem's package along one of two paths. An installed package
     * reports its install time and the result of AppHelper.checkActive. An uninstalled package
     * reports a saved value from its CPI record, or nothing at all. Both paths then add the url,
     * attribution from the given AdRecord or the CPI record, and a book entry, and send under a
     * decoded event id. A missing AppInfo returns silently, with no event and no log.
     */
    public static void reportAppActive(DownloadItem item, AdRecord record) {
        Exception error;
        failed: {
            Context context;
            LinkedHashMap<String, String> params;
            String pkg;
            CpiRecord message;
            activity: {
                String activeValue;
                installed: {
                    String savedValue;
                    useSaved: {
                        try {
                            context = ContextHolder.getContext();
                            params = new LinkedHashMap<>();
                            AppInfo appInfo = item.getAppInfo();
                            // A DownloadItem without AppInfo has no package to look up, so the
                            // report is abandoned.
                            if (appInfo == null) {
                                return;
                            }
                            pkg = appInfo.getPackageName();
                            message = CpiManager.getInstance(context).getCpiRecord(pkg, "");
                            boolean isInstalled = AppHelper.isAppInstalled(context, pkg);
                            activeValue = "";
                            // An installed package sets a decoded flag to "1" and skips the
                            // saved-value checks; the install-time and checkActive path runs
                            // instead.
                            if (isInstalled) {
                                int flagOffset = ImageFormat.getBitsPerPixel(0) + 1;
                                Object[] flagOut = new Object[1];
                                decodeChars("", flagOffset, flagOut);
                                params.put(((String) flagOut[0]).intern(), "1");
                                break installed;
                            }
                            // An uninstalled package with no CPI record has nothing to report, so
                            // the method returns silently.
                            if (message == null) {
                                return;
                            }
                            int firstChar = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1902636763;
                            int offset = -1315257432 - (byte) KeyEvent.getModifierMetaStateMask();
                            long packedChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            short add = (short) ((packedChild < 0L ? -1 : packedChild == 0L ? 0 : 1) + 86);
                            byte mask = (byte) ((ViewConfiguration.getFadingEdgeLength() >> 16) - 26);
                            long packedChildAgain = ExpandableListView.getPackedPositionForChild(0, 0);
                            int length = -47 - (packedChildAgain < 0L ? -1 : packedChildAgain == 0L ? 0 : 1);
                            Object[] out = new Object[1];
                            decode(firstChar, offset, add, mask, length, out);
                            savedValue = message.getExtra(((String) out[0]).intern());
                            // Records already at AZ_SUCCESS or ACTIVE go straight to the
                            // saved-value path, even when the saved value is empty. delete leaves
                            // a record ACTIVE when it does not schedule removal.
                            if (message.status == CpiRecord.Status.AZ_SUCCESS.toInt()
                                    || message.status == CpiRecord.Status.ACTIVE.toInt()) {
                                break useSaved;
                            }
                        } catch (Exception e) {
                            error = e;
                            break failed;
                        }
                        int statusStep = stateA + 57;
                        stateB = statusStep % 128;
                        int statusParity = statusStep % 2;
                        checkEmpty: {
                            try {
                                if (statusParity == 0) {
                                    if (message.status != CpiRecord.Status.NO_ACTIVE.toInt()) {
                                        break checkEmpty;
                                    }
                                    break useSaved;
                                }
                                int status = message.status;
                                int noActive = CpiRecord.Status.NO_ACTIVE.toInt();
                                int check = 20 / 0;
                                if (status == noActive) {
                                    break useSaved;
                                }
                            } catch (Exception e) {
                                error = e;
                                break failed;
                            }
                        }
                        // For other statuses, the saved value is used when it is non-empty, or
                        // when the message's actived extra equals "1". If neither holds, the
                        // method returns without sending anything.
                        try {
                            if (!TextUtils.isEmpty(savedValue)) {
                                break useSaved;
                            }
                        } catch (Exception e) {
                            error = e;
                            break failed;
                        }
                        int activedStep = stateA + 101;
                        stateB = activedStep % 128;
                        int activedParity = activedStep % 2;
                        try {
                            if (activedParity == 0) {
                                if ("1".equals(message.getExtra("actived"))) {
                                    break useSaved;
                                }
                                return;
                            }
                            "1".equals(message.getExtra("actived"));
                            throw null;
                        } catch (Exception e) {
                            error = e;
                            break failed;
                        }
                    }
                    // The saved-value path reports the saved value under a decoded key and a
                    // decoded flag of "0". is_actived takes the message's actived extra, falling
                    // back to activeValue when that extra is empty.
                    try {
                        int firstChar = 1902636763 - (ViewConfiguration.getScrollBarSize() >> 8);
                        int offset = -1315257431 - (ViewConfiguration.getLongPressTimeout() >> 16);
                        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        short add = (short) ((fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 85);
                        byte mask = (byte) (ExpandableListView.getPackedPositionType(0L) - 26);
                        long threadTime = SystemClock.currentThreadTimeMillis();
                        int length = (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) - 47;
                        Object[] out = new Object[1];
                        decode(firstChar, offset, add, mask, length, out);
                        params.put(((String) out[0]).intern(), savedValue);
                        int flagOffset = ViewConfiguration.getLongPressTimeout() >> 16;
                        Object[] flagOut = new Object[1];
                        decodeChars("", flagOffset, flagOut);
                        params.put(((String) flagOut[0]).intern(), "0");
                        String actived = message.getExtra("actived");
                        params.put("is_actived", !TextUtils.isEmpty(actived) ? actived : activeValue);
                    } catch (Exception e) {
                        error = e;
                        break failed;
                    }
                    int doneStep = stateB + 65;
                    stateA = doneStep % 128;
                    int doneParity = doneStep % 2;
                    break activity;
                }
                // The installed path reports the install time from AppHelper.getInstallTime, as
                // decimal text, under a decoded key.
                int firstChar = 1902636763 - (ViewConfiguration.getLongPressTimeout() >> 16);
                int offset = Color.blue(0) - 1315257431;
                float maxVolume = AudioTrack.getMaxVolume();
                short add = (short) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 84);
                byte mask = (byte) (-27 - ImageFormat.getBitsPerPixel(0));
                float scrollFriction = ViewConfiguration.getScrollFriction();
                int length = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 47;
                Object[] out = new Object[1];
                decode(firstChar, offset, add, mask, length, out);
                String timeKey = ((String) out[0]).intern();
                boolean extraEnabled;
                checked: {
                    noMessage: {
                        try {
                            params.put(timeKey,
                                    new StringBuilder().append(AppHelper.getInstallTime(context, pkg)).toString());
                            if (message == null) {
                                break noMessage;
                            }
                        } catch (Exception e) {
                            error = e;
                            break failed;
                        }
                        int urlStep = stateA + 97;
                        stateB = urlStep % 128;
                        int urlParity = urlStep % 2;
                        try {
                            // extraEnabled is true only when a CPI record exists with a non-empty
                            // url and one of its extras equals "true". It is passed to
                            // AppHelper.checkActive together with the package.
                            if (!TextUtils.isEmpty(message.url) && message.getExtra("").equals("true")) {
                                extraEnabled = true;
                                break checked;
                            }
                        } catch (Exception e) {
                            error = e;
                            break failed;
                        }
                    }
                    extraEnabled = false;
                }
                boolean activeChecked;
                try {
                    activeChecked = AppHelper.checkActive(pkg, extraEnabled);
                } catch (Exception e) {
                    error = e;
                    break failed;
                }
                // A positive checkActive result changes the is_actived value written below. A
                // negative result keeps the value set earlier.
                if (activeChecked) {
                    int activeStep = stateB + 47;
                    stateA = activeStep % 128;
                    if (activeStep % 2 == 0) {
                        throw null;
                    }
                    activeValue = "";
                }
                try {
                    params.put("is_actived", activeValue);
                } catch (Exception e) {
                    error = e;
                    break failed;
                }
            }
            source: {
                String sourceKey;
                String sourceValue;
                sourceFilled: {
                    String sourceType;
                    typeFilled: {
                        typeFromMessage: {
                            recordIdDone: {
                                try {
                                    // A download item in state 7 reports its download url; any
                                    // other state reports its source url.
                                    String url = item.getState() == 7 ? item.getDownloadUrl() : item.getSourceUrl();
                                    params.put("pkg", pkg);
                                    params.put("url", url);
                                    sourceKey = "";
                                    // An explicit AdRecord takes priority over the CPI record for
                                    // attribution. Its fields are copied even when null, except
                                    // placement_id and the ad id, which are added only when
                                    // non-empty.
                                    if (record != null) {
                                        if (!TextUtils.isEmpty(record.placementId)) {
                                            params.put("placement_id", record.placementId);
                                        }
                                        if (!TextUtils.isEmpty(record.adId)) {
                                            params.put("", record.adId);
                                        }
                                        params.put("did", record.did);
                                        params.put("pid", record.pid);
                                        params.put("", record.getExtra(""));
                                        params.put("creative_id", record.creativeId);
                                        params.put("adnet", record.adnet);
                                        sourceType = record.sourceType;
                                        // If the ad record has no sourcetype and a CPI record
                                        // exists, the CPI record's sourcetype extra is used
                                        // instead.
                                        if (TextUtils.isEmpty(sourceType) && message != null) {
                                            break typeFromMessage;
                                        }
                                        break typeFilled;
                                    }
                                    // With neither record, the whole source section is skipped, so
                                    // no sourcetype or downid entry is added.
                                    if (message == null) {
                                        break source;
                                    }
                                    if (TextUtils.isEmpty(message.recordId)) {
                                        break recordIdDone;
                                    }
                                } catch (Exception e) {
                                    error = e;
                                    break failed;
                                }
                                int idStep = stateA + 123;
                                stateB = idStep % 128;
                                int idParity = idStep % 2;
                                try {
                                    if (idParity == 0) {
                                        params.put("", message.recordId);
                                        break recordIdDone;
                                    }
                                    params.put("", message.recordId);
                                    throw null;
                                } catch (Exception e) {
                                    error = e;
                                    break failed;
                                }
                            }
                            // Without an AdRecord, the final pair written after the block is the
                            // message's sourcetype extra.
                            try {
                                sourceValue = message.getExtra("sourcetype");
                                break sourceFilled;
                            } catch (Exception e) {
                                error = e;
                                break failed;
                            }
                        }
                        int typeStep = stateB + 31;
                        stateA = typeStep % 128;
                        int typeParity = typeStep % 2;
                        try {
                            sourceType = message.getExtra("sourcetype");
                        } catch (Exception e) {
                            error = e;
                            break failed;
                        }
                    }
                    // With an AdRecord, sourcetype, downid and an optional page_portal are added.
                    // The final pair holds a JSON object serialized as text, containing the
                    // record's extra when that extra is non-empty.
                    try {
                        params.put("sourcetype", sourceType);
                        params.put("downid", record.downloadId);
                        String pagePortal = record.getExtra("page_portal");
                        if (!TextUtils.isEmpty(pagePortal)) {
                            params.put("page_portal", pagePortal);
                        }
                        JSONObject extra = new JSONObject();
                        String adExtra = record.getExtra("");
                        if (!TextUtils.isEmpty(adExtra)) {
                            extra.put("", adExtra);
                        }
                        sourceValue = extra.toString();
                    } catch (Exception e) {
                        error = e;
                        break failed;
                    }
                    int doneStep = stateB + 99;
                    stateA = doneStep % 128;
                    int doneParity = doneStep % 2;
                    sourceKey = "";
                }
                try {
                    params.put(sourceKey, sourceValue);
                } catch (Exception e) {
                    error = e;
                    break failed;
                }
            }
            // book is the message's is_book extra when the message has non-empty bookInfo.
            // Otherwise, including when there is no message, it is "2".
            book: {
                try {
                    if (message != null) {
                        if (!TextUtils.isEmpty(message.subPortal)) {
                            params.put("sub_portal", message.subPortal);
                        }
                        if (!TextUtils.isEmpty(message.bookInfo)) {
                            params.put("book", message.getExtra("is_book"));
                            break book;
                        }
                    }
                    params.put("book", "2");
                } catch (Exception e) {
                    error = e;
                    break failed;
                }
                int bookStep = stateB + 79;
                stateA = bookStep % 128;
                int bookParity = bookStep % 2;
            }
            try {
                int firstChar = 1902636723 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                int offset = -1315257419 - (keyTimeout < 0L ? -1 : keyTimeout == 0L ? 0 : 1);
                short add = (short) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) - 58);
                float maxVolume = AudioTrack.getMaxVolume();
                byte mask = (byte) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 15);
                int length = View.getDefaultSize(0, 0) - 41;
                Object[] out = new Object[1];
                decode(firstChar, offset, add, mask, length, out);
                // The event id is decoded and sent in the same guarded step, so either failure
                // ends in the decoded-tag error log.
                sendEventWithContext(context, ((String) out[0]).intern(), params);
                return;
            } catch (Exception e) {
                error = e;
            }
        }
        int tagOffset = ExpandableListView.getPackedPositionGroup(0L);
        Object[] tagOut = new Object[1];
        decodeChars("", tagOffset, tagOut);
        Logger.error(((String) tagOut[0]).intern(), error);
    }

    /**
     * Finishes a CPI record after its install report. When the mode check passes, it schedules
     * removal of the record by package, using delete_delay from the mads_cpi_config JSON (default
     * 15000). Otherwise it marks the record ACTIVE, sets actived to "1" and saves it.
     */
    private static void delete(CpiRecord record) {
        int next = stateB + 69;
        stateA = next % 128;
        if (next % 2 != 0 ? InstallConfig.getMode() == 1 : InstallConfig.getMode() == 0) {
            int delayStep = stateA + 55;
            stateB = delayStep % 128;
            int delayParity = delayStep % 2;
            int deleteDelay = 15000;
            try {
                // A missing or empty config keeps 15000. Malformed JSON is caught and also keeps
                // 15000. A non-numeric delete_delay makes optInt return its fallback of 15000.
                String cpiConfig = ConfigUtils.getConfig(ContextHolder.getContext(), "mads_cpi_config");
                if (!TextUtils.isEmpty(cpiConfig)) {
                    deleteDelay = new JSONObject(cpiConfig).optInt("delete_delay", 15000);
                    int configStep = stateB + 79;
                    stateA = configStep % 128;
                    int configParity = configStep % 2;
                }
            } catch (Exception e) {
                // keep the default delay
            }
            // Negative configured delays are clamped: a delete_delay of -500 becomes 0, while
            // 30000 stays 30000.
            int delay = Math.max(deleteDelay, 0);
            TaskHelper.getInstance().run(new Task(delay) {
                @Override
                public final void execute() {
                    // The task reads record.pkg only when it runs, so a change to that field
                    // before then changes which stored record is deleted.
                    CpiManager.getInstance(ContextHolder.getContext()).deleteCpiRecord(record.pkg);
                }
            });
            return;
        }
        record.status = CpiRecord.Status.ACTIVE.toInt();
        record.putExtra("actived", "1");
        // The record stays stored with ACTIVE status and actived "1". reportAppActive treats both
        // as reasons to use the saved value.
        CpiManager.getInstance(ContextHolder.getContext()).updateCpiRecord(record);
    }

    /**
     * Copies each top-level key of a common_extra JSON string into jsonObject. The string is taken
     * from the AdRecord first, falling back to the CPI record's extra when the ad record is null
     * or its value is empty. Existing keys are overwritten; for example, a common_extra holding
     * jump_type replaces the jump_type reportCpi wrote. Malformed JSON fails while parsing, before
     * any key is copied, and is logged under a decoded tag.
     */
    private static void appendCommonExtra(JSONObject jsonObject, AdRecord record, CpiRecord message) {
        int next = stateA + 67;
        int mod = next % 128;
        stateB = mod;
        if (next % 2 != 0) {
            throw null;
        }
        Exception error;
        failed: {
            String commonExtra;
            if (record != null) {
                mod += 45;
                stateA = mod % 128;
                int parity = mod % 2;
                try {
                    commonExtra = record.getExtra("common_extra");
                } catch (Exception e) {
                    error = e;
                    break failed;
                }
                if (parity == 0) {
                    int check = 51 / 0;
                }
            } else {
                commonExtra = "";
            }
            try {
                if (TextUtils.isEmpty(commonExtra)) {
                    int messageStep = stateB + 87;
                    stateA = messageStep % 128;
                    int messageParity = messageStep % 2;
                    commonExtra = message.getExtra("common_extra");
                }
                if (!TextUtils.isEmpty(commonExtra)) {
                    // The string is parsed fully before the loop, so an invalid string leaves
                    // jsonObject untouched.
                    JSONObject common = new JSONObject(commonExtra);
                    Iterator<String> keys = common.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        // opt returns nested objects and arrays as they are, so they are copied as
                        // JSON values rather than flattened to text.
                        jsonObject.put(key, common.opt(key));
                    }
                }
                return;
            } catch (Exception e) {
                error = e;
            }
        }
        int tagOffset = Drawable.resolveOpacity(0, 0);
        Object[] tagOut = new Object[1];
        decodeChars("", tagOffset, tagOut);
        Logger.error(((String) tagOut[0]).intern(), error);
    }

    /**
     * Builds the map for reportInstall from a CPI record: portal, url and pkg first, then
     * attribution that depends on the portal, then an optional sub_portal and interval_time. When
     * the portal matches the compared constant, it looks up the AdRecord. If that record holds
     * action_track, it reports it with code 10005 and strips it from the stored record, so a later
     * lookup finds none. For other portals, cpiparam is read from ad_settings without being
     * removed.
     */
    private static HashMap<String, String> buildParams(CpiRecord message) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("portal", message.portal);
        params.put("url", message.url);
        params.put("pkg", message.pkg);
        boolean emptyPortal = "".equals(message.portal);
        if (emptyPortal) {
            AdRecord record;
            if (!TextUtils.isEmpty(message.recordId)) {
                int next = stateB + 105;
                stateA = next % 128;
                if (next % 2 == 0) {
                    record = CpiManager.getInstance(ContextHolder.getContext())
                            .findAdRecord(message.recordId, message.pkg);
                    int check = 38 / 0;
                } else {
                    record = CpiManager.getInstance(ContextHolder.getContext())
                            .findAdRecord(message.recordId, message.pkg);
                }
            } else {
                record = CpiManager.getInstance(ContextHolder.getContext()).getAdRecord(message.pkg);
            }
            if (record != null) {
                if (!TextUtils.isEmpty(record.getExtra("action_track"))) {
                    int trackStep = stateA + 21;
                    stateB = trackStep % 128;
                    int trackParity = trackStep % 2;
                    TrackReporter.report(record.getExtra("action_track"), record.adId, record.pkgName, 10005);
                    if (!TextUtils.isEmpty("action_track")) {
                        int removeStep = stateB + 107;
                        stateA = removeStep % 128;
                        int removeParity = removeStep % 2;
                        try {
                            JSONObject extras;
                            // A record with no extras starts from an empty JSON object. Stored
                            // extras that are not valid JSON stay untouched through the catch, but
                            // updateAdRecord below still runs.
                            if (!TextUtils.isEmpty(record.extras)) {
                                extras = new JSONObject(record.extras);
                            } else {
                                extras = new JSONObject();
                            }
                            extras.remove("action_track");
                            record.extras = extras.toString();
                        } catch (JSONException e) {
                            // keep the stored extras unchanged
                        }
                    }
                    // The ad record is saved whenever action_track was reported, whether or not
                    // the extras were rewritten.
                    CpiManager.getInstance(ContextHolder.getContext()).updateAdRecord(record);
                }
                if (!TextUtils.isEmpty(record.placementId)) {
                    params.put("placement_id", record.placementId);
                }
                if (!TextUtils.isEmpty(record.adId)) {
                    int idStep = stateA + 59;
                    stateB = idStep % 128;
                    int idParity = idStep % 2;
                    params.put("", record.adId);
                }
                params.put("downid", record.downloadId);
                params.put("did", record.did);
                params.put("cpiparam", record.cpiParam);
                params.put("pid", record.pid);
                params.put("creative_id", record.creativeId);
                params.put("formatid", record.formatId);
                params.put("adnet", record.adnet);
                params.put("", record.getExtra(""));
                String sourceType = record.sourceType;
                // sourcetype prefers the ad record's value and falls back to the message's
                // sourcetype extra when that is empty.
                params.put("sourcetype", TextUtils.isEmpty(sourceType) ? message.getExtra("sourcetype") : sourceType);
                try {
                    JSONObject extra = new JSONObject();
                    // real_time falls back to "0" when the message has none.
                    String realTime = message.getExtra("real_time");
                    extra.put("real_time", TextUtils.isEmpty(realTime) ? "0" : realTime);
                    if (!TextUtils.isEmpty(message.getExtra("actived"))) {
                        int flagOffset = ViewConfiguration.getMaximumDrawingCacheSize() >> 24;
                        Object[] flagOut = new Object[1];
                        decodeChars("", flagOffset, flagOut);
                        extra.put(((String) flagOut[0]).intern(), "1");
                    } else {
                        int flagOffset = TextUtils.getOffsetBefore("", 0);
                        Object[] flagOut = new Object[1];
                        decodeChars("", flagOffset, flagOut);
                        extra.put(((String) flagOut[0]).intern(), "0");
                        int activeStep = stateA + 53;
                        stateB = activeStep % 128;
                        int activeParity = activeStep % 2;
                    }
                    // ad_cache is read twice from the record; when it is absent, the default is
                    // written.
                    extra.put("ad_cache", record.getExtra("ad_cache") != null ? record.getExtra("ad_cache") : "");
                    String adExtra = record.getExtra("");
                    if (!TextUtils.isEmpty(adExtra)) {
                        extra.put("", adExtra);
                    }
                    // Android's JSONObject.put removes the key when given a null value, so a
                    // message without is_background leaves that key out of exfo.
                    extra.put("is_background", message.getExtra("is_background"));
                    params.put("exfo", extra.toString());
                } catch (JSONException e) {
                    // leave "exfo" out
                }
            } else {
                // Without an ad record, only the message's recordId, when present, and its
                // sourcetype extra are added.
                if (!TextUtils.isEmpty(message.recordId)) {
                    params.put("", message.recordId);
                }
                params.put("sourcetype", message.getExtra("sourcetype"));
            }
        } else {
            if (!TextUtils.isEmpty(message.downloadId)) {
                params.put("downid", message.downloadId);
            }
            String paramKey = d_2.C(new StringBuilder(), message.pkg, "cpiparam");
            params.put("cpiparam",
                    new SettingsStore(ContextHolder.getContext(), "ad_settings").getString(paramKey, ""));
            params.put("sourcetype", message.getExtra("sourcetype"));
        }
        if (!TextUtils.isEmpty(message.subPortal)) {
            params.put("sub_portal", message.subPortal);
        }
        // interval_time is the milliseconds between now and message.timestamp; for example, a
        // record stamped 5,000 ms ago gives "5000".
        params.put("interval_time", String.valueOf(System.currentTimeMillis() - message.timestamp));
        return params;
    }

    /**
     * Sends the install event built by buildParams under a decoded id, then calls delete for the
     * record. If building or sending throws, delete is skipped and the error is logged under a
     * decoded tag, so the CPI record is not finished. Any AdRecord update that buildParams already
     * made stays saved.
     */
    public static void reportInstall(CpiRecord message) {
        int next = stateB + 65;
        stateA = next % 128;
        int parity = next % 2;
        try {
            HashMap<String, String> param = buildParams(message);
            Context context = ContextHolder.getContext();
            long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            int firstChar = 1902636724 - (keyTimeout < 0L ? -1 : keyTimeout == 0L ? 0 : 1);
            int offset = -1315257450 - View.MeasureSpec.getSize(0);
            short add = (short) (24 - TextUtils.getCapsMode("", 0, 0));
            long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
            byte mask = (byte) (-101 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1));
            long packedChild = ExpandableListView.getPackedPositionForChild(0, 0);
            int length = (packedChild < 0L ? -1 : packedChild == 0L ? 0 : 1) - 37;
            Object[] out = new Object[1];
            decode(firstChar, offset, add, mask, length, out);
            // delete runs only after a successful send, so a record is never removed or marked
            // ACTIVE without its install event having been handed to the collector.
            sendEventWithContext(context, ((String) out[0]).intern(), param);
            delete(message);
        } catch (Exception e) {
            float maxVolume = AudioTrack.getMaxVolume();
            int tagOffset = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1;
            Object[] tagOut = new Object[1];
            decodeChars("", tagOffset, tagOut);
            Logger.error(((String) tagOut[0]).intern(), e);
            return;
        }
        int after = stateA + 29;
        stateB = after % 128;
        int afterParity = after % 2;
    }

    /**
     * Reports CPIRequest_Result for one CPI request. It carries result as "true" or "false", the
     * request's identifiers, its numbers as decimal text, the optional extraId, extraInfo and
     * errorMsg, and a fixed is_batch of "false". use_goAsync reflects InstallConfig.useGoAsync().
     * The event is sent through sendEvent, so the map is debug-logged, and any exception is logged
     * under Stats.CPI.
     */
    public static void reportCpiRequestResult(boolean isSuccess, String title, String detail, String pkgName,
            String versionName, int versionCode, int pkgType, int extraType, int appStatus, int portal,
            String subPortal, int isRetry, String errorMsg, String isOfflineAd, String extraInfo, String extraId,
            long duration) {
        try {
            LinkedHashMap<String, String> params = new LinkedHashMap<>();
            String result;
            if (isSuccess) {
                result = "true";
            } else {
                int next = stateA + 77;
                stateB = next % 128;
                int parity = next % 2;
                result = "false";
            }
            params.put("result", result);
            if (!TextUtils.isEmpty(extraId)) {
                int idStep = stateB + 97;
                stateA = idStep % 128;
                int idParity = idStep % 2;
                params.put("", extraId);
            }
            params.put("pkg_type", new StringBuilder().append(pkgType).toString());
            params.put("", new StringBuilder().append(extraType).toString());
            params.put("portal", new StringBuilder().append(portal).toString());
            params.put("title", title);
            long threadTime = SystemClock.currentThreadTimeMillis();
            int firstChar = 1902636759 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1);
            long threadTimeAgain = SystemClock.currentThreadTimeMillis();
            int offset = (threadTimeAgain < -1L ? -1 : threadTimeAgain == -1L ? 0 : 1) - 1315257312;
            float scrollFriction = ViewConfiguration.getScrollFriction();
            short add = (short) (-69 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
            long threadTimeLast = SystemClock.currentThreadTimeMillis();
            byte mask = (byte) (-43 - (threadTimeLast < -1L ? -1 : threadTimeLast == -1L ? 0 : 1));
            int length = -48 - android.os.Process.getGidForName("");
            Object[] out = new Object[1];
            decode(firstChar, offset, add, mask, length, out);
            // detail goes under a decoded key, placed after title in the map's order.
            params.put(((String) out[0]).intern(), detail);
            params.put("pkgname", pkgName);
            params.put("pkgvername", versionName);
            params.put("pkgvercode", new StringBuilder().append(versionCode).toString());
            params.put("app_status", new StringBuilder().append(appStatus).toString());
            params.put("sub_portal", subPortal);
            params.put("is_retry", new StringBuilder().append(isRetry).toString());
            params.put("isOfflineAd", isOfflineAd);
            params.put("duration", String.valueOf(duration));
            if (!TextUtils.isEmpty(extraInfo)) {
                int infoStep = stateB + 93;
                stateA = infoStep % 128;
                int infoParity = infoStep % 2;
                params.put("", extraInfo);
                if (infoParity == 0) {
                    throw null;
                }
            }
            if (!TextUtils.isEmpty(null)) {
                int extraStep = stateA + 15;
                stateB = extraStep % 128;
                int extraParity = extraStep % 2;
                params.put("extra", null);
            }
            // error_msg appears only when errorMsg is non-empty.
            if (!TextUtils.isEmpty(errorMsg)) {
                int errorStep = stateA + 31;
                stateB = errorStep % 128;
                int errorParity = errorStep % 2;
                params.put("error_msg", errorMsg);
            }
            params.put("is_batch", "false");
            // use_goAsync is String.valueOf of InstallConfig.useGoAsync(), read at the moment of
            // reporting.
            params.put("use_goAsync", String.valueOf(InstallConfig.useGoAsync()));
            sendEvent(ContextHolder.getContext(), "CPIRequest_Result", params);
        } catch (Exception e) {
            Logger.error("Stats.CPI", e);
        }
    }

    /**
     * Reports AR_PI_Result comparing an old and a new tracker. Entries ending in _o come from
     * oldAdk and those ending in _n from newAdk, and each side is added only when it is non-null.
     * pkg_type and the category entry share keys, so when both trackers are present the new values
     * replace the old ones while keeping their first position. With only oldAdk, they hold the old
     * values.
     */
    public static void reportAdChange(boolean isSuccess, String pkg, TrackerInfo oldAdk, TrackerInfo newAdk, String msg) {
        try {
            LinkedHashMap<String, String> params = new LinkedHashMap<>();
            // result is the boolean's text, "true" or "false".
            params.put("result", new StringBuilder().append(isSuccess).toString());
            if (oldAdk != null) {
                params.put("adid_o", oldAdk.getAdId());
                params.put("tracker_o", oldAdk.getTracker());
                params.put("timestamp_o", new StringBuilder().append(oldAdk.getTimestamp()).toString());
                params.put("group_id_o", new StringBuilder().append(oldAdk.getGroupId()).toString());
                params.put("pkg_type", new StringBuilder().append(oldAdk.getPkgType()).toString());
                params.put("", new StringBuilder().append(oldAdk.getCategory()).toString());
            }
            if (newAdk != null) {
                params.put("adid_n", newAdk.getAdId());
                params.put("tracker_n", newAdk.getTracker());
                params.put("timestamp_n", new StringBuilder().append(newAdk.getTimestamp()).toString());
                params.put("group_id_n", new StringBuilder().append(newAdk.getGroupId()).toString());
                params.put("pkg_type", new StringBuilder().append(newAdk.getPkgType()).toString());
                params.put("", new StringBuilder().append(newAdk.getCategory()).toString());
                int next = stateB + 13;
                stateA = next % 128;
                int parity = next % 2;
            }
            params.put("pkg", pkg);
            params.put("msg", msg);
            sendEvent(ContextHolder.getContext(), "AR_PI_Result", params);
        } catch (Exception e) {
            Logger.error("Stats.CPI", e);
        }
    }

    /**
     * Reports TS_CreateFileError for a folder: its parent path, name, the parent's existence and
     * writability, free space under the Storage root, the error message and the caller.
     * AppHelper.prepareFile runs before any lookup. Failures during reporting are logged with the
     * error passed in, not with the exception raised here, and nothing is sent.
     */
    public static void reportFileCreateError(Context _context, FileItem folder, Throwable error, String caller) {
        int next = stateB + 29;
        stateA = next % 128;
        int parity = next % 2;
        AppHelper.prepareFile(folder);
        FileItem parentFolder;
        String path;
        try {
            parentFolder = folder.getParent();
        } catch (Exception e) {
            Logger.error("BasicStats.Net", error);
            return;
        }
        // A folder without a parent reports the default file_path and file_info values.
        if (parentFolder == null) {
            path = "";
        } else {
            int pathStep = stateB + 91;
            stateA = pathStep % 128;
            int pathParity = pathStep % 2;
            try {
                path = parentFolder.getPath();
            } catch (Exception e) {
                Logger.error("BasicStats.Net", error);
                return;
            }
            if (pathParity == 0) {
                throw null;
            }
        }
        try {
            String folderName = folder.getName();
            // For a parent that exists but is read-only, file_info reads "path exist:true, path
            // can write:false".
            String folderInfo = parentFolder != null
                    ? new StringBuilder("path exist:").append(parentFolder.exists()).append(", path can write:")
                    .append(parentFolder.canWrite()).toString() : "";
            // Free space is measured under Storage's root path, not the folder's own path, and
            // formatted by StorageUtils.formatSize.
            String freeSpace = StorageUtils.formatSize(
                    StorageUtils.getAvailableSpace(Storage.getInstance(_context).rootPath));
            String errMsg = error.getMessage();
            LinkedHashMap<String, String> params = new LinkedHashMap<>();
            params.put("file_path", path);
            params.put("file_name", folderName);
            params.put("file_info", folderInfo);
            params.put("free_space", freeSpace);
            params.put("error", errMsg);
            params.put("from", caller);
            // Sent with onEventWithRate and a rate argument of 0.
            StatsCollector.onEventWithRate(_context, "TS_CreateFileError", params, 0);
        } catch (Exception e) {
            Logger.error("BasicStats.Net", error);
        }
    }

    /**
     * Reports a track result for a portal, url and package, with result and a fixed track_type of
     * "2". When the portal matches the compared constant, attribution comes from the AdRecord,
     * found by the CPI record's recordId or by package, and the source goes under source_type.
     * Otherwise a CPI record adds sub_portal, downid, the ad_settings cpiparam (read without
     * removal) and sourcetype under extraKey. The event id is decoded and sent through sendEvent.
     */
    public static void reportTrackResult(String _portal, String _url, String _pkg, String status, String name) {
        try {
            LinkedHashMap<String, String> params = new LinkedHashMap<>();
            params.put("portal", _portal);
            params.put("url", _url);
            params.put("pkg", _pkg);
            params.put("name", name);
            // The CPI record is looked up by package and url and may be null; both branches check
            // for that.
            CpiRecord message = CpiManager.getInstance(ContextHolder.getContext()).getCpiRecord(_pkg, _url);
            String extraKey = "";
            if (!"".equals(_portal)) {
                if (message != null) {
                    int portalStep = stateA + 11;
                    stateB = portalStep % 128;
                    int portalParity = portalStep % 2;
                    if (portalParity != 0) {
                        TextUtils.isEmpty(message.subPortal);
                        throw null;
                    }
                    if (!TextUtils.isEmpty(message.subPortal)) {
                        params.put("sub_portal", message.subPortal);
                    }
                    if (!TextUtils.isEmpty(message.downloadId)) {
                        params.put("downid", message.downloadId);
                    }
                    String paramKey = new StringBuilder().append(_pkg).append("cpiparam").toString();
                    params.put("cpiparam",
                            new SettingsStore(ContextHolder.getContext(), "ad_settings").getString(paramKey, ""));
                    // The message's sourcetype extra is written under extraKey, not under
                    // sourcetype.
                    params.put(extraKey, message.getExtra("sourcetype"));
                }
            } else {
                AdRecord click;
                if (message == null) {
                    click = CpiManager.getInstance(ContextHolder.getContext()).getAdRecord(_pkg);
                } else {
                    int recordStep = stateB + 81;
                    stateA = recordStep % 128;
                    int recordParity = recordStep % 2;
                    if (recordParity == 0) {
                        TextUtils.isEmpty(message.recordId);
                        throw null;
                    }
                    if (!TextUtils.isEmpty(message.recordId)) {
                        click = CpiManager.getInstance(ContextHolder.getContext()).findAdRecord(message.recordId, _pkg);
                    } else {
                        click = CpiManager.getInstance(ContextHolder.getContext()).getAdRecord(_pkg);
                    }
                }
                // Without a click, only the message's recordId and sourcetype extra are added, and
                // only when a message exists.
                if (click == null) {
                    if (message != null) {
                        if (!TextUtils.isEmpty(message.recordId)) {
                            params.put("", message.recordId);
                        }
                        params.put("sourcetype", message.getExtra("sourcetype"));
                    }
                } else {
                    if (!TextUtils.isEmpty(click.placementId)) {
                        params.put("placement_id", click.placementId);
                    }
                    if (!TextUtils.isEmpty(click.adId)) {
                        int idStep = stateA + 51;
                        stateB = idStep % 128;
                        int idParity = idStep % 2;
                        params.put("", click.adId);
                        if (idParity != 0) {
                            int check = 27 / 0;
                        }
                    }
                    params.put("downid", click.downloadId);
                    params.put("did", click.did);
                    params.put("cpiparam", click.cpiParam);
                    params.put("pid", click.pid);
                    params.put("creative_id", click.creativeId);
                    params.put("formatid", click.formatId);
                    params.put("adnet", click.adnet);
                    String sourceType = click.sourceType;
                    // This branch writes the source under source_type, while the other reports in
                    // this class use sourcetype.
                    params.put("source_type", TextUtils.isEmpty(sourceType) && message != null
                            ? message.getExtra("sourcetype") : sourceType);
                }
                if (message != null && !TextUtils.isEmpty(message.subPortal)) {
                    // The sub portal is written under extraKey in this branch, not under
                    // sub_portal.
                    params.put(extraKey, message.subPortal);
                }
            }
            params.put("result", status);
            // track_type is the fixed text "2".
            params.put("track_type", String.valueOf(2));
            Context context = ContextHolder.getContext();
            int firstChar = 1902636722 - android.os.Process.getGidForName("");
            int offset = ExpandableListView.getPackedPositionChild(0L) - 1315257300;
            long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
            short add = (short) (-44 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1));
            float maxVolume = AudioTrack.getMaxVolume();
            byte mask = (byte) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 72);
            int length = View.getDefaultSize(0, 0) - 36;
            Object[] out = new Object[1];
            decode(firstChar, offset, add, mask, length, out);
            sendEvent(context, ((String) out[0]).intern(), params);
        } catch (Exception e) {
            Logger.error("Stats.CPI", e);
        }
    }

    /**
     * Reports an event with a label, package, type, gp_version, app info under a decoded key, the
     * portal saved in ad_az_settings, pid and creative id. The event id is decoded after the map
     * is complete and sent with onEventWithRate at rate 0. Failures at either stage are logged
     * under Stats.CPI.
     */
    public static void reportAzEvent(String label, String pkg, int type, String pid, String creativeId) {
        LinkedHashMap<String, String> params;
        try {
            params = new LinkedHashMap<>();
            params.put("", label);
            params.put("pkg_name", pkg);
            params.put("type", String.valueOf(type));
            params.put("gp_version", AppHelper.getGpVersion(ContextHolder.getContext()));
        } catch (Exception e) {
            Logger.error("Stats.CPI", e);
            return;
        }
        int firstChar = 1902636762 - ExpandableListView.getPackedPositionChild(0L);
        int offset = KeyEvent.keyCodeFromString("") - 1315257404;
        short add = (short) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) - 85);
        long cpuTime = android.os.Process.getElapsedCpuTime();
        byte mask = (byte) ((cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) - 55);
        int length = AndroidCharacter.getMirror('0') - 97;
        Object[] out = new Object[1];
        decode(firstChar, offset, add, mask, length, out);
        String appKey = ((String) out[0]).intern();
        try {
            params.put(appKey, AppInfoUtils.getAppInfo(ContextHolder.getContext(), pkg));
            // The portal is read from ad_az_settings under the package name plus "_portal". For
            // package com.example.app the key is com.example.app_portal, and getString's default
            // is used when it is absent.
            params.put("portal",
                    new SettingsStore(ContextHolder.getContext(), "ad_az_settings")
                    .getString(new StringBuilder().append(pkg).append("_portal").toString(), ""));
            params.put("pid", pid);
            params.put("creative_id", creativeId);
            Context context = ContextHolder.getContext();
            int eventFirstChar = ExpandableListView.getPackedPositionChild(0L) + 1902636724;
            int eventOffset = -1315257320 - View.getDefaultSize(0, 0);
            short eventAdd = (short) (-7 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
            byte eventMask = (byte) (12 - android.os.Process.getGidForName(""));
            int eventLength = -49 - TextUtils.lastIndexOf("", '0');
            Object[] eventOut = new Object[1];
            decode(eventFirstChar, eventOffset, eventAdd, eventMask, eventLength, eventOut);
            StatsCollector.onEventWithRate(context, ((String) eventOut[0]).intern(), params, 0);
        } catch (Exception e) {
            Logger.error("Stats.CPI", e);
            return;
        }
        int next = stateA + 27;
        stateB = next % 128;
        int parity = next % 2;
    }

    /**
     * On the main looper's thread, the jump report is handed to TaskHelper as a JumpReportTask. On
     * any other thread, reportJumpAsync runs inline with isAd set to true.
     */
    public static void reportTaskRun(String _portal, String actionType, String _url, String _pkg, boolean jump_app,
            int jumpType) {
        int next = stateA + 7;
        stateB = next % 128;
        if (next % 2 == 0) {
            // Comparing the main Looper with Looper.myLooper() tests whether the caller is on the
            // main thread; myLooper() is null on threads without a Looper, which counts as off the
            // main thread.
            if (Looper.getMainLooper() == Looper.myLooper()) {
                TaskHelper.getInstance().run(new JumpReportTask(_portal, actionType, _url, _pkg, jump_app, jumpType));
                return;
            }
            reportJumpAsync(_portal, actionType, _url, _pkg, jump_app, true, jumpType);
            int after = stateB + 31;
            stateA = after % 128;
            int parity = after % 2;
            return;
        }
        Looper.getMainLooper();
        Looper.myLooper();
        throw null;
    }

    /**
     * Reports a download result with pid, url, the message, the package, the time cost under a
     * decoded key, result and source. The event id is decoded too, and the event goes through
     * onEventWithRate with rate 100. The map is built in two guarded steps around the key decode,
     * so a failure in either is logged under Stats.Common and nothing is sent.
     */
    public static void reportDownload(String pid, String msg, String url, String packageName, long timeCost,
            String result, String source) {
        LinkedHashMap<String, String> params;
        try {
            params = new LinkedHashMap<>();
            params.put("pid", pid);
            params.put("", msg);
            params.put("url", url);
            params.put("", packageName);
        } catch (Exception e) {
            Logger.error("Stats.Common", e);
            return;
        }
        int firstChar = 1902636758 - (KeyEvent.getMaxKeyCode() >> 16);
        float minVolume = AudioTrack.getMinVolume();
        int offset = -1315257384 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
        short add = (short) ((ViewConfiguration.getPressedStateDuration() >> 16) - 15);
        byte mask = (byte) (View.resolveSize(0, 0) + 83);
        int length = (android.os.Process.getThreadPriority(0) + 20 >> 6) - 45;
        Object[] out = new Object[1];
        decode(firstChar, offset, add, mask, length, out);
        String costKey = ((String) out[0]).intern();
        Context context;
        try {
            // timeCost is written as decimal text, for example 1500 becomes "1500".
            params.put(costKey, new StringBuilder().append(timeCost).toString());
            params.put("result", result);
            params.put("source", source);
            context = ContextHolder.getContext();
        } catch (Exception e) {
            Logger.error("Stats.Common", e);
            return;
        }
        int eventFirstChar = View.combineMeasuredStates(0, 0) + 1902636735;
        int eventOffset = TextUtils.getTrimmedLength("") - 1315257372;
        short eventAdd = (short) ((android.os.Process.myPid() >> 22) + 107);
        byte eventMask = (byte) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 6);
        int eventLength = -34 - KeyEvent.getDeadChar(0, 0);
        Object[] eventOut = new Object[1];
        decode(eventFirstChar, eventOffset, eventAdd, eventMask, eventLength, eventOut);
        String eventId = ((String) eventOut[0]).intern();
        try {
            // Only this report passes rate 100; the other rate-based reports pass 0.
            StatsCollector.onEventWithRate(context, eventId, params, 100);
        } catch (Exception e) {
            Logger.error("Stats.Common", e);
            return;
        }
        int next = stateA + 85;
        stateB = next % 128;
        int parity = next % 2;
    }

    // Decodes a string from the lookup tables into ctx[0].
    private static void decode(int cplusCode, int puIndex, short maxOffset, byte minOffset, int curOffset, Object[] ctx) {
        // The output length is curOffset plus indexBias. When that sum is -1, the length is read
        // from the table at decodeBase + puIndex plus indexBias, and reading starts one entry
        // later. The first character is cplusCode + charBase. Each following character adds
        // ((entry + maxOffset) ^ minOffset) to the previous character, with entries read backwards
        // from the start index. A length of zero or less produces a string with no characters.
        String result;
        // DecodeState's index, current, previous and count are static and shared by every caller,
        // so the whole decode runs under DecodeState.lock. Without the lock, two threads would
        // interleave those fields and corrupt each other's output.
        synchronized (DecodeState.lock) {
            StringBuilder decodeBuilder = new StringBuilder();
            int bias = CpiStats.indexBias;
            int length = curOffset + bias;
            int fromTable;
            if (length == -1) {
                fromTable = 1;
            } else {
                fromTable = 0;
            }
            if (fromTable != 0) {
                byte[] bytes = byteTable;
                if (bytes != null) {
                    // The length entry is read from byteTable when it is non-null and from
                    // shortTable otherwise. The character loop below makes the same choice, so one
                    // call never mixes the two tables.
                    length = (byte) (bytes[decodeBase + puIndex] + bias);
                } else {
                    length = (short) (shortTable[decodeBase + puIndex] + bias);
                }
            }
            if (length > 0) {
                // Reading starts at puIndex + length - 2 + decodeBase, one entry further when the
                // length came from the table, and moves down by one entry per character.
                DecodeState.index = puIndex + length - 2 + decodeBase + (fromTable != 0 ? 1 : 0);
                decodeBuilder.append(DecodeState.current = (char) (cplusCode + charBase));
                DecodeState.previous = DecodeState.current;
                DecodeState.count = 1;
                while (DecodeState.count < length) {
                    byte[] bytes = byteTable;
                    if (bytes != null) {
                        byte value = bytes[DecodeState.index--];
                        // The sum is cast back to byte (or short) before the xor, so it wraps
                        // within that type; the addition to the previous character is then cast to
                        // char and wraps within 16 bits.
                        DecodeState.current = (char) (DecodeState.previous + ((byte) (value + maxOffset) ^ minOffset));
                    } else {
                        short value = shortTable[DecodeState.index--];
                        DecodeState.current = (char) (DecodeState.previous + ((short) (value + maxOffset) ^ minOffset));
                    }
                    decodeBuilder.append(DecodeState.current);
                    DecodeState.previous = DecodeState.current;
                    DecodeState.count++;
                }
            }
            result = decodeBuilder.toString();
        }
        // The result is published through the caller's array only after the lock is released.
        ctx[0] = result;
    }

    /**
     * Draws a uniform value in 0..hit-1, so the draw succeeds with chance 1 in hit; for example, 1
     * in 10 for hit 10. true is returned only when the draw succeeds and the following counter
     * step is odd. Random.nextInt throws IllegalArgumentException when hit is zero or negative.
     */
    public static boolean randomHit(int hit) {
        int nextInt = new Random().nextInt(hit);
        boolean result = false;
        if (nextInt < 1) {
            int next = stateB + 37;
            stateA = next % 128;
            if (next % 2 != 0) {
                result = true;
            }
        }
        return result;
    }

    // Decodes an xor-encoded string into out[0]; the first four chars are the key.
    private static void decodeChars(String encoded, int offset, Object[] out) {
        // A null encoded string passes a null array on to XorState.prepare.
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        String result;
        synchronized (XorState.lock) {
            // XorState's position and offset are static, so the loop runs under XorState.lock for
            // the same reason decode holds DecodeState.lock.
            char[] decoded = XorState.prepare(xorKey, chars, offset);
            for (XorState.position = 4; XorState.position < decoded.length; XorState.position++) {
                XorState.offset = XorState.position - 4;
                int index = XorState.position;
                // Each later char is xored with the key char at position % 4 and with (position -
                // 4) * xorKey cut to 16 bits. Position 4 therefore uses a multiplier of zero and
                // is xored with the key char alone.
                decoded[index] = (char) (int) (decoded[index] ^ decoded[index % 4] ^ XorState.offset * xorKey);
            }
            // The result starts at index 4, so the key chars never appear in it.
            result = new String(decoded, 4, decoded.length - 4);
        }
        out[0] = result;
    }

    /**
     * Reports TS_FileNotCanWrite for a folder, like reportFileCreateError, but it tolerates a null
     * error: the error message and exception_class are then reported as null. Otherwise
     * exception_class holds the error's simple class name, for example IOException. Failures
     * during reporting are logged with the exception raised here.
     */
    public static void reportFileNotWritable(Context context, FileItem folder, Throwable error) {
        int next = stateB + 123;
        stateA = next % 128;
        int parity = next % 2;
        Exception failure;
        failed: {
            AppHelper.prepareFile(folder);
            FileItem parentFolder;
            try {
                parentFolder = folder.getParent();
            } catch (Exception e) {
                failure = e;
                break failed;
            }
            if (parity == 0) {
                int check = 8 / 0;
            }
            try {
                // A folder without a parent reports the default path and file_info values.
                String path = parentFolder != null ? parentFolder.getPath() : "";
                String folderName = folder.getName();
                String folderInfo = "";
                if (parentFolder != null) {
                    folderInfo = new StringBuilder("path exist:").append(parentFolder.exists())
                            .append(", path can write:").append(parentFolder.canWrite()).toString();
                } else {
                    int infoStep = stateA + 61;
                    stateB = infoStep % 128;
                    int infoParity = infoStep % 2;
                }
                String freeSpace = StorageUtils.formatSize(
                        StorageUtils.getAvailableSpace(Storage.getInstance(context).rootPath));
                // The null checks here let callers report a folder that is not writable without
                // having caught a Throwable.
                String errorMessage = error != null ? error.getMessage() : null;
                LinkedHashMap<String, String> params = new LinkedHashMap<>();
                params.put("file_path", path);
                params.put("file_name", folderName);
                params.put("file_info", folderInfo);
                params.put("free_space", freeSpace);
                String exceptionClass;
                if (error != null) {
                    exceptionClass = error.getClass().getSimpleName();
                } else {
                    int classStep = stateB + 7;
                    stateA = classStep % 128;
                    int classParity = classStep % 2;
                    exceptionClass = null;
                }
                params.put("exception_class", exceptionClass);
                params.put("error", errorMessage);
                // Sent with onEventWithRate and a rate argument of 0, like the other file reports.
                StatsCollector.onEventWithRate(context, "TS_FileNotCanWrite", params, 0);
            } catch (Exception e) {
                failure = e;
                break failed;
            }
            int doneStep = stateB + 35;
            stateA = doneStep % 128;
            if (doneStep % 2 != 0) {
                return;
            }
            throw null;
        }
        Logger.error("BasicStats.Net", failure);
    }

    /**
     * Reports Mads_TrackerUrl for one tracker request: its type, host, url (replaced under some
     * configurations), result, retry count, duration and an extra value. It is sent with
     * onEventWithRate at rate 0, and failures are logged under Stats.CPI.
     */
    public static void reportTrackerUrl(TrackType type, String host, String result, int retryCount, long duration,
            String extraValue, boolean hasUa, String url) {
        try {
            LinkedHashMap<String, String> params = new LinkedHashMap<>();
            params.put("type", type.toString());
            params.put("host", host);
            int trackType = 0;
            boolean configured = false;
            try {
                // track_type comes from the source_load_config JSON. A missing config, bad JSON or
                // a missing field all leave it at 0.
                String config = ConfigUtils.getConfig(ContextHolder.getContext(), "source_load_config");
                if (!TextUtils.isEmpty(config)) {
                    trackType = new JSONObject(config).optInt("track_type", 0);
                    configured = true;
                }
            } catch (Exception e) {
                // fall back to the default track type
            }
            if (configured) {
                int configStep = stateB + 33;
                stateA = configStep % 128;
                int configParity = configStep % 2;
            }
            // The url is replaced for track_type 0, and for track_type 1 only on SHOW events. For
            // example, track_type 1 with a non-SHOW type, or track_type 2 with any type, keeps the
            // caller's url.
            if (trackType == 0 || (type == TrackType.SHOW && trackType == 1)) {
                int urlStep = stateB + 7;
                stateA = urlStep % 128;
                int urlParity = urlStep % 2;
                url = "";
            }
            params.put("url", url);
            params.put("result", result);
            // retryCount and duration are written as decimal text; for example, 3 retries become
            // "3".
            params.put("retryCount", String.valueOf(retryCount));
            params.put("duration", String.valueOf(duration));
            params.put("", extraValue);
            if (hasUa) {
                int uaStep = stateA + 79;
                stateB = uaStep % 128;
                int uaParity = uaStep % 2;
            }
            params.put("has_ua", "");
            StatsCollector.onEventWithRate(ContextHolder.getContext(), "Mads_TrackerUrl", params, 0);
        } catch (Exception e) {
            Logger.error("Stats.CPI", e);
        }
    }
}
