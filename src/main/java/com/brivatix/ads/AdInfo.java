/*
 * Holds per-source state for one placement request: identity from a config JSON, scheduling
 * timings, the bid, header-bidding results, and the load status with timestamps. The start and
 * return intervals combine the configured delays and waits with the source's rank.
 * updateLoadStatus stamps start and end times. Those times feed getRemainedDelayTime, the finished
 * checks and getStatsInfo.
 */
package com.brivatix.ads;

import android.text.TextUtils;

import androidx.annotation.IntDef;
import androidx.annotation.IntRange;

import com.brivatix.utils.StringUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

import san.ad.AdBase;
import san.bx.AdAction;
import san.bidding.AdActionBuilder;
import san.bidding.HBResultData;
import san.config.AnchorConfig;
import san.loader.LoaderClassResolver;

public class AdInfo extends AdBase {

    /**
     * Limits load-status ints to the LoadStatus constants at compile time only; with source
     * retention, nothing checks them at run time.
     */
    @IntDef({LoadStatus.STATUS_INIT, LoadStatus.STATUS_START, LoadStatus.STATUS_SUCCEED,
              LoadStatus.STATUS_FAILED, LoadStatus.STATUS_FAILED_CANCEL,
              LoadStatus.STATUS_HB_FAILED, LoadStatus.STATUS_FAILED_PACING,
              LoadStatus.STATUS_FAILED_CAPPING})
    @Retention(RetentionPolicy.SOURCE)
    public @interface LoadStatusValue {}

    /**
     * Numeric order matters: hasFinished treats every value from STATUS_FAILED upward as a failed
     * end state. Any new failure code must be numbered above 3, and any non-final state below it.
     */
    public interface LoadStatus {
        int STATUS_INIT = -1;
        int STATUS_START = 1;
        int STATUS_SUCCEED = 2;
        int STATUS_FAILED = 3;
        int STATUS_FAILED_CANCEL = 4;
        int STATUS_HB_FAILED = 5;
        int STATUS_FAILED_PACING = 6;
        int STATUS_FAILED_CAPPING = 7;
    }

    /**
     * Resolved once when the class loads; the constructor uses it as the substring that marks an
     * anchor source in the network name.
     */
    private static final String madsMark = StringUtils.resolve("");

    protected String placementId;
    protected String rid;
    protected String detailId;
    protected String networkName;
    protected String spotId;
    protected @LoadStatusValue int loadStatus = LoadStatus.STATUS_INIT;
    protected AdFormat adFormat;
    protected AdSize adSize = null;
    protected String loaderClassName;
    protected Map<String, String> localExtras;
    protected String sid;
    /**
     * When true and level is non-negative, level drives the start and return intervals instead of
     * index.
     */
    private boolean levelMode;
    private boolean anchorItem;
    private boolean headerBidding;
    private int level;
    private int index;
    private int loadAdNum = 1;
    private AdAction adAction;
    private String passengerHBParams;
    private HBResultData hbResultData;
    private AdError adError;
    private long waitTime = 0L;
    private long anchorWaitTime = 0L;
    /**
     * -1 means no bid; setBid ignores non-positive values.
     */
    private long bid = -1;
    private long delayTime = 0L;
    /**
     * These four timestamps are wall-clock milliseconds and stay -1 until set.
     */
    private long placementStartTime = -1;
    private long loadStartTime = -1;
    private long loadEndTime = -1;
    private long placementEndTime = -1;
    private boolean fromCache = false;
    private boolean coldStart = false;
    protected String loadTiming;
    protected String loadMode;
    private long loadAst = -1;
    private boolean firstLoad = true;

    /**
     * Missing config keys fall back to defaults: level -1, a delay of 1000 ms, waits of 0 and
     * level mode off.
     */
    public AdInfo(String placementId, String rid, JSONObject adIdInfo) {
        this.placementId = placementId;
        this.rid = rid;
        spotId = adIdInfo.optString("identity");
        networkName = adIdInfo.optString("name");
        anchorItem = networkName.contains(madsMark);
        // For anchors the marker is replaced by "mads", so later ids and stats carry the
        // normalised name.
        networkName = anchorItem ? networkName.replace(madsMark, "mads") : networkName;
        bid = adIdInfo.optLong("");
        level = adIdInfo.optInt("level", -1);
        headerBidding = (adIdInfo.optInt("") == 1);
        delayTime = adIdInfo.optLong("delay_time", 1 * 1000);
        waitTime = adIdInfo.optLong("wait_time", 0);
        anchorWaitTime = adIdInfo.optLong("anchor_wait_time", 0);
        levelMode = adIdInfo.optBoolean("support_level", false);
    }

    /**
     * Leaves the network name null, so getNetworkId and the other methods that read it need
     * setNetworkId first.
     */
    public AdInfo(String placementId, String spotId, String rid) {
        this.placementId = placementId;
        this.spotId = spotId;
        this.rid = rid;
    }

    /**
     * Builds at most once and caches the result, so later calls ignore actionString. For a
     * non-header-bidding source nothing is built, and each call returns null.
     */
    public AdAction buildParams(String actionString) {
        if (adAction == null) {
            if (headerBidding) {
                adAction = AdActionBuilder.build(actionString, networkName);
            }
        }
        return adAction;
    }

    public AdFormat getAdFormat() {
        return adFormat;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    /**
     * Needs adFormat set first, which getLoaderClassName does. The size suffix comes from
     * AdSize.toString, such as 320*50 after the format name.
     */
    public String getAdType() {
        return adFormat.getName() + (adSize == null ? "" : adSize);
    }

    public long getBid() {
        return bid;
    }

    /**
     * Built once and cached, so a later setNetworkId is not reflected here.
     */
    public String getDetailId() {
        if (TextUtils.isEmpty(detailId)) {
            detailId =
                "[" + placementId + "_" + rid + "#" + networkName + "_" + spotId + ")]";
        }
        return detailId;
    }

    /**
     * Hides stored data for a non-header-bidding source, although hasHBSucceed still sees it.
     */
    public HBResultData getHBResultData() {
        if (headerBidding) {
            return hbResultData;
        }
        return null;
    }

    public int getIndex() {
        return index;
    }

    public int getLevel() {
        return level;
    }

    public int getLoadAdNum() {
        return loadAdNum;
    }

    public long getLoadAst() {
        return loadAst;
    }

    public long getLoadEndTime() {
        return loadEndTime;
    }

    public String getLoadMode() {
        return loadMode;
    }

    public long getLoadStartTime() {
        return loadStartTime;
    }

    @IntRange
    public @LoadStatusValue
    int getLoadStatus() {
        return loadStatus;
    }

    public String getLoadTiming() {
        return loadTiming;
    }

    /**
     * The class name is resolved and cached on the first call, but the format is stored on every
     * call. A later call with another format changes adFormat but not the returned name.
     */
    public String getLoaderClassName(AdFormat format) {
        if (TextUtils.isEmpty(loaderClassName)) {
            loaderClassName =
                LoaderClassResolver
                    .getLoaderClassName(networkName, format);
        }
        setAdFormat(format);
        return loaderClassName;
    }

    public Map<String, String> getLocalExtras() {
        return localExtras;
    }

    /**
     * The rank is level in level mode with level >= 0, otherwise index. Rank 0 returns at once.
     * Anchors use the start interval plus waitTime when level intervals are enabled, and
     * anchorWaitTime otherwise; other sources use waitTime. Example: an anchor with rank 2, delay
     * 1000 and wait 500, with intervals on, gives 2000 + 500 = 2500 ms.
     */
    public long getMinIntervalToReturn() {
        int confLevel = levelMode && level >= 0 ? level : index;
        if (confLevel == 0) {
            return 0L;
        } else if (anchorItem) {
            return AnchorConfig.isLevelIntervalEnabled() ?
                getMinIntervalToStart() + waitTime : anchorWaitTime;
        } else {
            return waitTime;
        }
    }

    /**
     * Rank times delayTime; for example, index 3 with the default 1000 ms delay gives 3000 ms.
     */
    public long getMinIntervalToStart() {
        int confLevel = levelMode && level >= 0 ? level : index;
        return confLevel * delayTime;
    }

    public String getNetworkId() {
        return networkName.toLowerCase(Locale.US);
    }

    public String getPassengerHBParams() {
        return passengerHBParams;
    }

    public long getPlacementEndTime() {
        return placementEndTime;
    }

    public String getPlacementId() {
        return placementId;
    }

    public long getPlacementStartTime() {
        return placementStartTime;
    }

    /**
     * The return interval minus the time since load end: a 2500 ms interval with an end 1000 ms
     * ago leaves 1500 ms. Before any load has ended, loadEndTime is -1, so the elapsed time is
     * huge and the result is negative.
     */
    public long getRemainedDelayTime() {
        return getMinIntervalToReturn()
            - Math.abs(System.currentTimeMillis() - getLoadEndTime());
    }

    public String getRid() {
        return rid;
    }

    public String getSid() {
        return sid;
    }

    public String getSpotId() {
        return spotId;
    }

    /**
     * Any put failure is swallowed and the object built so far is returned; the error code is "-1"
     * when no error was recorded.
     */
    public JSONObject getStatsInfo() {
        JSONObject statsInfo = new JSONObject();
        try {
            statsInfo.put("", spotId);
            statsInfo.put("", index);
            statsInfo.put("level", level);
            statsInfo.put("", placementStartTime);
            statsInfo.put("", loadStartTime);
            statsInfo.put("let", loadEndTime);
            statsInfo.put("", placementEndTime);
            statsInfo.put("", loadStatus);
            statsInfo.put("",
                (adError == null) ? "-1" : adError.getErrorCode());
            statsInfo.put("plat", networkName.toLowerCase(Locale.US));
            statsInfo.put("", bid);
            statsInfo.put("cache", fromCache ? 1 : 0);
            statsInfo.put("wait", getMinIntervalToReturn());
        } catch (Exception e) {
            // Do nothing
        }

        return statsInfo;
    }

    /**
     * True while the return interval has not yet run out since load end.
     */
    public boolean hasDelayTimeRestrictions() {
        return getRemainedDelayTime() > 0;
    }

    /**
     * Covers success and every failure variant by relying on the numeric order of LoadStatus.
     */
    public boolean hasFinished() {
        return loadStatus == LoadStatus.STATUS_SUCCEED
                || loadStatus >= LoadStatus.STATUS_FAILED;
    }

    public boolean hasHBSucceed() {
        return hbResultData != null;
    }

    public boolean hasSucceed() {
        return loadStatus == LoadStatus.STATUS_SUCCEED;
    }

    /**
     * A successful load counts only once its return interval has run out.
     */
    public boolean hasSucceedByPassingRestrictions() {
        return hasSucceed() && !hasDelayTimeRestrictions();
    }

    public boolean isAnchorItem() {
        return anchorItem;
    }

    public boolean isColdStart() {
        return coldStart;
    }

    public boolean isFirstLoad() {
        return firstLoad;
    }

    public boolean isHeaderBidding() {
        return headerBidding;
    }

    public boolean isIdle() {
        return loadStatus == LoadStatus.STATUS_INIT;
    }

    public boolean isRunning() {
        return loadStatus == LoadStatus.STATUS_START;
    }

    /**
     * Stamps the placement end time and records how the placement was loaded.
     */
    public void onPlacementStartEnd(String loadTiming, String loadMode) {
        placementEndTime = System.currentTimeMillis();
        this.loadTiming = loadTiming;
        this.loadMode = loadMode;
    }

    public void onPlacementStartLoad(String sid) {
        placementStartTime = System.currentTimeMillis();
        this.sid = sid;
    }

    public void setAdFormat(AdFormat adFormat) {
        this.adFormat = adFormat;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    /**
     * Ignores non-positive and unchanged bids, so this method never clears a stored bid.
     */
    public void setBid(long bid) {
        if (bid <= 0 || bid == this.bid) {
            return;
        }
        this.bid = bid;
    }

    public void setColdStart(boolean coldStart) {
        this.coldStart = coldStart;
    }

    public void setFirstLoad(boolean isFirstLoad) {
        firstLoad = isFirstLoad;
    }

    /**
     * A null leaves the bid unchanged; otherwise the bid becomes the price narrowed through an int
     * cast.
     */
    public void setHBResultData(HBResultData hbResultData) {
        this.hbResultData = hbResultData;
        bid = hbResultData == null ? bid : (int) hbResultData.getPrice();
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setLoadAdNum(int loadAdNum) {
        this.loadAdNum = loadAdNum;
    }

    public void setLoadAst(long loadAst) {
        this.loadAst = loadAst;
    }

    public void setLoadStartTime(long startTime) {
        loadStartTime = startTime;
    }

    public void setLoaderClassName(String loaderClassName) {
        this.loaderClassName = loaderClassName;
    }

    public void setLocalExtras(Map<String, String> localExtras) {
        this.localExtras = localExtras;
    }

    public void setNetworkId(String type) {
        this.networkName = type;
    }

    public void setPassengerHBParams(String passengerHBParams) {
        this.passengerHBParams = passengerHBParams;
    }

    /**
     * A debug string shaped like getDetailId, with scheduling and status fields added.
     */
    @Override
    public String toString() {
        return "[" + placementId + "_" + rid + "#" + networkName + "_" + spotId + "@"
                + (levelMode ? "LevelMode" : "")
                + ", level=" + level + ", index=" + index + "" + bid
                + ", intervalToStart=" + getMinIntervalToStart()
                + ", isAnchor=" + anchorItem + ", hasFilled=" + hasSucceed()
                + ", loadStats=" + loadStatus + "]";
    }

    /**
     * These overloads delegate to the three-argument form, passing no error and fromCache false
     * unless given.
     */
    public void updateLoadStatus(@LoadStatusValue int newStatus) {
        updateLoadStatus(newStatus, null, false);
    }

    public void updateLoadStatus(@LoadStatusValue int newStatus,
                                 AdError adError) {
        updateLoadStatus(newStatus, adError, false);
    }

    /**
     * A non-null error is kept even when the status does not change. A repeated status returns
     * early without new timestamps.
     */
    public void updateLoadStatus(@LoadStatusValue int newStatus,
                                 AdError adError, boolean fromCache) {
        if (adError != null) {
            this.adError = adError;
        }
        if (loadStatus == newStatus) {
            return;
        }
        loadStatus = newStatus;
        // START stamps the start time; SUCCEED records fromCache, then shares the end-state
        // handling.
        switch (loadStatus) {
            case LoadStatus.STATUS_INIT:
                break;
            case LoadStatus.STATUS_START:
                loadStartTime = System.currentTimeMillis();
                break;
            case LoadStatus.STATUS_SUCCEED:
                this.fromCache = fromCache;
                // Fall through.
            default:
                // Backfills the start when an end state arrives without START, so loadStartTime is
                // set whenever loadEndTime is. For example, going from INIT straight to FAILED
                // gives equal start and end times.
                if (loadStartTime <= 0) {
                    loadStartTime = System.currentTimeMillis();
                }
                loadEndTime = System.currentTimeMillis();
                break;
        }
    }

    public void updateLoadStatus(@LoadStatusValue int newStatus,
                                 boolean fromCache) {
        updateLoadStatus(newStatus, null, fromCache);
    }

}
