/*
 * Turns a server ad response into stored ad records, play queue records and a list of ad keys for
 * the caller. The ads of each entry in the placements array are read, and each ad becomes one
 * AdData per target pos_id, with valid ones collected as pairs of data and raw JSON. When the rule
 * queue is enabled, each placement's play_queue is also saved as a record. After the loop the
 * records and ads are saved, an AdReportTask for the saved ads is handed to TaskHelper, and the
 * callback gets the keys. Any exception instead sends the callback an empty list.
 */
package san.response;

import android.text.TextUtils;
import android.util.Pair;

import com.brivatix.ads.Task;
import com.brivatix.ads.TaskHelper;
import com.brivatix.utils.CloudConfig;
import com.brivatix.utils.ContextHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import san.data.PlacementType;
import san.log.Logger;

/**
 * 资源请求完成后的处理类。
 */
final class AdResponseTask extends Task {
    /**
     * Holds the pos_ids the caller wants, held as a raw List and matched with contains against
     * strings. When the list is non-empty and filtering is on, ad pos_ids not in it are dropped.
     */
    final List filterList;
    final PlacementType placementInfo;
    final ResultCallback callback;
    final String extra;

    /**
     * The parsed response, of which only placements and update_reservation are read.
     */
    final JSONObject rspObj;

    /**
     * When true, the stored pos_ids of reserved ads are left untouched.
     */
    final boolean isInformationFlowBidding;

    public AdResponseTask(String msg, JSONObject rspObj, List filterList, final PlacementType placementInfo, final String extra, final boolean isInformationFlowBidding, final ResultCallback callback) {
        super(msg);
        this.rspObj = rspObj;
        this.filterList = filterList;
        this.placementInfo = placementInfo;
        this.extra = extra;
        this.isInformationFlowBidding = isInformationFlowBidding;
        this.callback = callback;
    }

    @Override
    public final void execute() {
        try {
            ArrayList<String> results = new ArrayList<>();

            ArrayList<Pair<san.data.AdData, String>> reportRequests = new ArrayList<>();
            ArrayList<san.data.PlayQueueRecord> rspProperties = new ArrayList<>();
            // A missing placements array gives zero iterations, so the callback gets an empty
            // list.
            JSONArray Allplacements = rspObj.optJSONArray("placements");
            int placementCount = Allplacements != null ? Allplacements.length() : 0;
            for (int j = 0; j < placementCount; j++) {
                JSONObject pp = Allplacements.getJSONObject(j);
                String posid = pp.optString("pos_id");

                // Unlike pos_id, ads is read with getJSONArray, so a placement without it throws
                // and the whole response yields an empty result.
                JSONArray ads = Allplacements
                        .getJSONObject(j)
                        .getJSONArray("ads");
                // This is read from the top-level object inside the placement loop, so the
                // reservation hook runs once per placement while that list is non-empty.
                JSONArray reserveIds = rspObj.optJSONArray("update_reservation");
                if(reserveIds!=null && reserveIds.length()!=0) {
                    com.brivatix.bridge.BridgeHelper.onReservationUpdate();
                }
                // Set for each ad from that ad's own pos_ids.
                boolean isReserve = false;
                for (int i = 0; i < ads.length(); ++i) {
                    isReserve = false;
                    JSONObject jo = ads.getJSONObject(i);
                    ArrayList<String>posIds = new ArrayList<>();
                    if (jo.has("pos_ids")) {
                        JSONArray tempPosIds = jo.optJSONArray("pos_ids");
                        if (tempPosIds != null && tempPosIds.length() > 0) {
                            // Without the rule queue the ad is marked as reserved and its pos_ids
                            // are filtered, while with the rule queue every pos_id is kept
                            // unfiltered.
                            if (!san.rule.RuleQueueConfig.isEnabled(ContextHolder.getContext())) {
                                isReserve = true;
                                for (int jposid = 0; jposid < tempPosIds.length(); ++jposid) {
                                    // 每个pos_id都重新读取一次过滤配置
                                    boolean canParser = true;
                                    String jsonStr = CloudConfig.getString(ContextHolder.getContext(), "ad_advance_info");
                                    if (!TextUtils.isEmpty(jsonStr)) {
                                        try {
                                            JSONObject configJson = new JSONObject(jsonStr);
                                            // Filtering stays on when the key is absent or the
                                            // config cannot be read, and when the key is present
                                            // its boolean value decides.
                                            if (configJson.has("is_filter_posids")) {
                                                canParser = configJson.optBoolean("is_filter_posids");
                                            }
                                        } catch (Exception e) {
                                            Logger.error("MadsConfig", e);
                                        }
                                    }
                                    // With filterList [a] and ad pos_ids [a, b], posIds becomes
                                    // [a]. With filterList [c] both are skipped, and the fallback
                                    // below assigns the placement's pos_id.
                                    if (canParser && filterList != null && filterList.size() > 0 && !filterList.contains(tempPosIds.getString(jposid))) {
                                        continue;
                                    }
                                    posIds.add(tempPosIds.getString(jposid));
                                }
                            } else {
                                for (int jposid = 0; jposid < tempPosIds.length(); ++jposid) {
                                    posIds.add(tempPosIds.getString(jposid));
                                }
                            }
                        }
                    }
                    // An ad with no usable pos_ids falls back to the enclosing placement's pos_id,
                    // so every ad yields at least one candidate record.
                    if (posIds.isEmpty()) {
                        posIds.add(posid);
                    }
                    for (String tempPosId : posIds) {
                        // A fresh AdData is built for each pos_id so that each record carries its
                        // own pos_id, and results gets one key per valid copy.
                        san.data.AdData easyAdData = new san.data.AdData(jo, (byte) 0);
                        if (easyAdData.isValid()) {
                            easyAdData.setPosId(tempPosId);
                            easyAdData.setPlacementType(placementInfo.name());
                            easyAdData.setExtra(this.extra);
                            reportRequests.add(new Pair<>(easyAdData, jo.toString()));
                            results.add(easyAdData.getKey());
                        }
                    }
                    // For reserved ads outside information-flow bidding, the stored pos_id list
                    // for the ad_id is replaced by those of its entries that this response no
                    // longer lists.
                    if (isReserve && !isInformationFlowBidding) {
                        String itemId = jo.optString("ad_id");
                        List<String> losePosIds = san.store.AdStore.getInstance().getPosIds(itemId);
                        losePosIds.removeAll(posIds);
                        san.store.AdStore.getInstance().savePosIds(losePosIds, itemId);

                        if (!losePosIds.isEmpty()) {
                            Arrays.toString(losePosIds.toArray());
                        }
                    }
                }

                // This is checked per placement, separately from the per-ad check, and the record
                // keeps the whole play_queue as a string under the placement's pos_id.
                if (san.rule.RuleQueueConfig.isEnabled(ContextHolder.getContext())) {
                    //保存播放队列数据
                    JSONArray playQueue = pp.optJSONArray("play_queue");
                    if (playQueue != null) {
                        san.data.PlayQueueRecord rspProperty = new san.data.PlayQueueRecord();
                        // Only the first entry supplies the ad_id and cid, and the start index is
                        // 0. An empty play_queue throws here, and the outer catch then ends the
                        // task with nothing saved and an empty result.
                        JSONObject adItem = playQueue.getJSONObject(0);
                        rspProperty.setPosId(posid);
                        rspProperty.setQueue(playQueue.toString());
                        rspProperty.setAdId(adItem.optString("ad_id"));
                        rspProperty.setCid(adItem.optString("cid"));
                        rspProperty.setIndex(0);
                        rspProperties.add(rspProperty);
                        // The timestamp is set after the record is already in the list, and the
                        // record is saved only after all placements are parsed.
                        rspProperty.updateTime();
                    }
                }
            }

            //保存播放队列数据
            if (rspProperties.size() > 0) {
                // The play queue records are saved in one call for all placements, before the ads.
                san.store.AdStore.getInstance().savePlayQueueRecords(rspProperties);
            }

            if (!reportRequests.isEmpty()) {
                if (san.log.Logger.isDebug()) {
                    for (Pair<san.data.AdData, String> reportRequest : reportRequests) {
                        reportRequest.first.getAdId();
                        reportRequest.first.getPosId();
                        reportRequest.first.getKey();
                    }
                }
                // The report task is given the same list that was just saved.
                san.store.AdStore.getInstance().saveAds(reportRequests);
                // 上报任务单独执行。
                TaskHelper.getInstance().run(new AdReportTask(reportRequests));
            }

            if (callback != null) {
                // Only keys of ads that passed isValid are returned. If any parsing step throws,
                // the catch below returns an empty list instead.
                callback.onResult(results);
            }
        } catch (Exception e) {
            e.getMessage();
            // This is also reached when the callback itself throws, in which case the callback is
            // called a second time with an empty list.
            if (callback != null) {
                callback.onResult(new ArrayList<>());
            }
        }
    }
}
