/*
 * Drives CPI tracking. A rate-limited sync compares stored install items with installed packages
 * and records install stats. A background task reports queued offline items from the config
 * manager and offline track URLs read from the track database. A successful report removes the
 * reported records; on a false result they stay for a later run.
 */
package san.v;

import android.content.Context;
import android.text.TextUtils;

import androidx.activity.result.b_2;

import com.applovin.exoplayer2.a.z_2;
import com.brivatix.ads.Task;
import com.brivatix.ads.TaskHelper;
import com.brivatix.bridge.SyncBridge;
import com.brivatix.utils.CloudConfig;
import com.brivatix.utils.ContextHolder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import san.db.CpiTrackDbHelper;
import san.frequency.FrequencyHelper;
import san.log.Logger;
import san.stats.CpiStats;
import san.s.AdConfigManager;
import san.store.CpiOfflineItem;
import san.store.CpiTrackItem;
import san.store.InstallItem;
import san.track.CpiUtils;
import san.track.TrackType;
import san.track.TrackUrlReporter;

public final class CpiSyncHelper {
    /**
     * TrackUrlTask runs reportCpiOffline and then reportOfflineTrackUrls on a background thread.
     */
    public static void startTrackUrlTask() {
        TaskHelper.getInstance().run(new TrackUrlTask("Track.Url"));
    }

    /**
     * Every item's URLs go into one list reported with tracker "-1". The callback gets the whole
     * item list, so on success all items are removed together, not per URL.
     */
    public static void reportCpiOffline() {
        final List<CpiOfflineItem> cpiItemList = AdConfigManager.getInstance(ContextHolder.getContext()).getOfflineCpiItems();
        if (cpiItemList.isEmpty()) {
            return;
        }
        List<String> advertiserTrackUrlList = new ArrayList<>();
        for (CpiOfflineItem cpiItem : cpiItemList) {
            advertiserTrackUrlList.addAll(cpiItem.getTrackUrls());
        }
        // Items can exist without URLs; then nothing is reported and nothing is removed.
        if (advertiserTrackUrlList.isEmpty()) {
            return;
        }
        TrackUrlReporter.reportTrackUrls(
                advertiserTrackUrlList,
                TrackType.CPI_OFFLINE,
                "-1",
                new CpiResultCallback(cpiItemList));
    }

    public static void onOfflineReported(CpiTrackItem cpiTrackItem, boolean setupOffline) {
        doOfflineCallback(cpiTrackItem, setupOffline);
    }

    public static void onCompleteList(List list, boolean setupOffline) {
        doCompleteList(list, setupOffline);
    }

    private static void doCompleteList(List list, boolean setupOffline) {
        // Only a true result removes; false keeps the items so a later run retries them.
        if (setupOffline) {
            AdConfigManager.getInstance(ContextHolder.getContext()).removeCpiItems(list);
        }
    }

    private static void doOfflineCallback(CpiTrackItem item, boolean setupOffline) {
        if (setupOffline) {
            // deleteByIds takes a list, so the single id is wrapped in one.
            ArrayList<Integer> targetCpiTrackId = new ArrayList<>();
            targetCpiTrackId.add(item.getId());
            CpiTrackDbHelper.getInstance().deleteByIds(targetCpiTrackId);
        }
    }

    /**
     * Synchronized so that two callers can't both pass the interval check before the time is
     * recorded. The interval comes from cloud key "inter_sycn", default 300000 ms (five minutes).
     * The stats call logs the decision even when the request is skipped.
     */
    public static synchronized void syncCpi(final boolean forceQuery, final String adFrom) {
        Context context = ContextHolder.getContext();
        long frequent = CloudConfig.getInstance().getLongConfig(context, "inter_sycn", 300000);
        boolean isNeedRequest = FrequencyHelper.isIntervalPassed(ContextHolder.getContext(), "CPISYNC", frequent);
        CpiStats.statsSyncRequest(ContextHolder.getContext(), adFrom, isNeedRequest);
        if (!isNeedRequest) {
            return;
        }
        // The time is recorded before the background work starts, so a sync that fails later still
        // counts toward the interval.
        FrequencyHelper.recordTime(ContextHolder.getContext(), "CPISYNC");
        TaskHelper.getInstance()
                .run(
                        new Task() {
                            @Override
                            public void execute() {
                                if (CloudConfig.isActionReportEnabled(
                                        ContextHolder.getContext())) {

                                    // Action reporting runs as its own task and does not wait for
                                    // the install scan below.
                                    TaskHelper.getInstance().run(new ActionReportTask());
                                }

                                // One try covers the whole scan, so an exception stops the
                                // remaining items, but onSyncFinished below still runs.
                                try {
                                    List<InstallItem> items = AdConfigManager.getInstance(ContextHolder.getContext()).getInstallItems();
                                    if (items != null && items.size() != 0) {
                                        for (final InstallItem item : items) {
                                            // Items lacking a package name or a download URL are
                                            // skipped.
                                            if (!TextUtils.isEmpty(item.packageName)
                                                    && !TextUtils.isEmpty(item.downloadUrl)) {
                                                if (!CpiUtils.isAppInstalled(
                                                        ContextHolder.getContext(),
                                                        item.packageName)) {
                                                    // A stored item whose package is not installed is
                                                    // set to XZ_SUCCESS and saved through the config
                                                    // manager.
                                                    item.status =
                                                            InstallItem.Status.XZ_SUCCESS
                                                                    .toInt();
                                                    AdConfigManager.getInstance(ContextHolder.getContext())
                                                            .updateInstallItem(item);
                                                } else {
                                                    // OBB counts only when an obb path exists and the
                                                    // "hasObb" extra is exactly "true".
                                                    boolean hasObb =
                                                            !TextUtils.isEmpty(item.obbPath)
                                                                    && "true".equals(
                                                                            item.getExtra(
                                                                                    "hasObb"));
                                                    final boolean itemInstalled =
                                                            CpiUtils.isPackageReady(
                                                                    item.packageName, hasObb);
                                                    // Install stats are recorded only when
                                                    // isPackageReady confirms the package.
                                                    if (itemInstalled) {
                                                        CpiStats.statsInstalled(item);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                } catch (Exception ignore) {
                                }

                                // Called with the caller's original flags once the scan has ended,
                                // normally or by exception.
                                SyncBridge.onSyncFinished(forceQuery, adFrom);
                            }
                        });
    }

    private static void retryOfflineReport() {
        CpiTrackDbHelper cpiDbHelper = CpiTrackDbHelper.getInstance();
        String offlineConfig = CloudConfig.getString(ContextHolder.getContext(), "mads_cpi_config");
        // Default query limit is 20. A "mads_cpi_config" JSON with an int "offline_limit"
        // overrides it, e.g. {"offline_limit":5} passes 5; malformed JSON keeps 20.
        int offlineLimit = 20;
        if (!TextUtils.isEmpty(offlineConfig)){
            try {
                JSONObject configObject = new JSONObject(offlineConfig);
                if(configObject.has("offline_limit")){
                    offlineLimit = configObject.getInt("offline_limit");
                }
            }catch (Exception ignore){

            }
        }

        List<CpiTrackItem> cpiTrackItemList = cpiDbHelper.queryOfflineItems(offlineLimit);

        if (cpiTrackItemList.isEmpty()) {
            return;
        }
        try {
            for (final CpiTrackItem cpiTrackItem : cpiTrackItemList) {
                List<String> offlineUrls = cpiTrackItem.getOfflineUrls();
                List<String> fillOfflineUrls = new ArrayList<>();
                for (String url : offlineUrls) {
                    long timestamp = cpiTrackItem.getTimestamp();
                    // 填充离线上报占位符
                    if (url.contains("{ISOFFLINE}")) {
                        url = url.replace("{ISOFFLINE}", "true");
                    }
                    if (url.contains("{TIMESTAMP}")) {
                        // The timestamp is the item's stored one, e.g. "&t={TIMESTAMP}" with
                        // 1700000000000 becomes "&t=1700000000000"; replace substitutes every
                        // occurrence.
                        url = url.replace("{TIMESTAMP}", String.valueOf(timestamp));
                    }
                    fillOfflineUrls.add(url);
                }
                String retryTracker = cpiTrackItem.getTrackerId();
                // Each item is reported separately with its own tracker id, so its callback acts
                // on that item alone.
                TrackUrlReporter.reportTrackUrls(
                        fillOfflineUrls,
                        TrackType.OFFLINE,
                        retryTracker,
                        new z_2(cpiTrackItem, 23));
            }
        } catch (Exception e) {
            // An exception ends the loop, so items after the failing one wait for a later call.
            Logger.error(
                    "CPIRetryReportHelper",
                    "report offline track urls exception!",
                    e);
        }
    }

    /**
     * Same flow as retryOfflineReport: read the limit, query offline items, fill placeholders,
     * report each item with its own callback.
     */
    public static void reportOfflineTrackUrls() {
        CpiTrackDbHelper cpiDbHelper = CpiTrackDbHelper.getInstance();
        String offlineConfig = CloudConfig.getString(ContextHolder.getContext(), "mads_cpi_config");
        // Default limit 20, overridden by an int "offline_limit" in "mads_cpi_config"; unparsable
        // config keeps 20.
        int offlineLimit = 20;
        if (!TextUtils.isEmpty(offlineConfig)){
            try {
                JSONObject configObject = new JSONObject(offlineConfig);
                if(configObject.has("offline_limit")){
                    offlineLimit = configObject.getInt("offline_limit");
                }
            }catch (Exception ignore){

            }
        }

        List<CpiTrackItem> cpiTrackItemList = cpiDbHelper.queryOfflineItems(offlineLimit);
        if (cpiTrackItemList.isEmpty()) {
            return;
        }

        try {
            for (final CpiTrackItem cpiTrackItem : cpiTrackItemList) {
                List<String> offlineUrls = cpiTrackItem.getOfflineUrls();
                List<String> fillOfflineUrls = new ArrayList<>();
                for (String url : offlineUrls) {
                    long timestamp = cpiTrackItem.getTimestamp();
                    // 填充离线上报占位符
                    if (url.contains("{ISOFFLINE}")) {
                        url = url.replace("{ISOFFLINE}", "true");
                    }
                    if (url.contains("{TIMESTAMP}")) {
                        url = url.replace("{TIMESTAMP}", String.valueOf(timestamp));
                    }
                    fillOfflineUrls.add(url);
                }
                String retryTracker = cpiTrackItem.getTrackerId();
                // Reported per item with that item's tracker id and its own callback object.
                TrackUrlReporter.reportTrackUrls(
                        fillOfflineUrls,
                        TrackType.OFFLINE,
                        retryTracker,
                        new b_2(cpiTrackItem, 21));
            }
        } catch (Exception e) {
            // Logged only; the remaining items wait for the next run of this method.
            Logger.error(
                    "CPIRetryReportHelper",
                    "report offline track urls exception!",
                    e);
        }
    }
}
