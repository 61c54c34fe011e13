/*
 * Packs each stored collector's events into JSON packets, encodes them and posts them over HTTP,
 * deleting stored events only after a successful post. upload walks the store's collectors and
 * sorts each packet into a normal or real-time array by its first event's flag. It stops early,
 * setting the over-limit flag, once the item limit would be passed. The normal array is posted
 * first and its events removed only on success; the real-time array is then sent through
 * uploadRealTime. postPacket records each attempt's elapsed time in lastCostMillis.
 */
package san.af;

import android.content.Context;

import com.brivatix.utils.AppInfo;
import com.brivatix.utils.HttpUtils;
import com.brivatix.utils.MiuiInfo;
import com.brivatix.utils.RealTimeUploadHook;
import com.brivatix.utils.UrlResolver;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import san.ab.Collector;
import san.ab.Event;
import san.ac.EventStore;
import san.ak.PacketEncoder;
import san.ca.HttpResponse;
import san.e.UploadUrls;
import san.log.Logger;
import san.n.UploadStats;
import san.z.OaidHelper;

public class UploadTask {
    private EventStore store;
    protected Exception lastException;
    protected long lastCostMillis;
    private boolean overLimit;

    /**
     * Catches every error itself, so a real-time failure never changes upload's result; the hook
     * and the stats report run on both the success and the failure path.
     */
    private void uploadRealTime(List<String> ids, JSONArray events) {
        if (events.length() == 0) {
            return;
        }
        long start = System.currentTimeMillis();
        try {
            boolean success = postPacket(events.toString(), true);
            if (success && !ids.isEmpty()) {
                this.store.removeEvents(ids);
            }
            RealTimeUploadHook.onFinished();
            UploadStats.report(success, null, "real_time_failed_re-upload", System.currentTimeMillis() - start);
        } catch (Exception e) {
            RealTimeUploadHook.onFinished();
            UploadStats.report(false, e, "real_time_failed_re-upload", System.currentTimeMillis() - start);
        }
    }

    /**
     * A lastCostMillis of -1 means no packet has been posted yet.
     */
    public UploadTask(EventStore eventsStore) {
        this.store = eventsStore;
        this.lastException = null;
        this.overLimit = false;
        this.lastCostMillis = -1;
    }

    public final boolean upload(Context context, int limitItems, String collectorId) {
        List<String> uploadIds = new ArrayList<>();
        List<String> realTimeIds = new ArrayList<>();
        JSONArray uploadEvents = new JSONArray();
        JSONArray realTimeEvents = new JSONArray();
        int count = 0;
        this.overLimit = false;
        Iterator iterator = ((ArrayList) this.store.getCollectors()).iterator();
        while (iterator.hasNext()) {
            Collector collector = (Collector) iterator.next();
            String id = collector.getId();
            // A null collectorId includes every collector; otherwise only the collector with that
            // id is skipped.
            if (collectorId == null || !collectorId.equals(id)) {
                List list = this.store.getEvents(id);
                // A collector is accepted while the total stays within the limit, or while no
                // normal packet is packed yet, so one oversized collector still goes out. With a
                // limit of 100, a first collector of 150 events is taken, and a next one of 10
                // (160 > 100) sets overLimit.
                if (count + list.size() <= limitItems || uploadEvents.length() <= 0) {
                    if (list.isEmpty()) {
                        // Empty collectors are still listed so that removeEvents clears them after
                        // a successful post.
                        uploadIds.add(id);
                    } else {
                        list.size();
                        try {
                            collector.initHeader(context);
                            JSONObject tmp = new JSONObject();
                            tmp.put("header", collector.getHeader());
                            tmp.put("events", Event.toJsonArray(list));
                            tmp.put("app_key", AppInfo.getAppKey(context));
                            if (MiuiInfo.isMiui()) {
                                tmp.put("miui_code", MiuiInfo.getVersionCode());
                                tmp.put("miui_name", MiuiInfo.getVersionName());
                            }
                            tmp.put("oaid", OaidHelper.getOaid(context));
                            // The whole collector is routed by its first event's real-time flag.
                            if (!(list.isEmpty() ? false : ((Event) list.get(0)).isRealTime())) {
                                uploadEvents.put(tmp);
                                uploadIds.add(id);
                            } else {
                                realTimeEvents.put(tmp);
                                realTimeIds.add(id);
                            }
                            count += list.size();
                        } catch (JSONException e) {
                            // The id is not recorded here, so this collector's events stay in the
                            // store for a later call.
                            Logger.error("Serialize this upload package failed!");
                        }
                    }
                } else {
                    // Limit reached: stop collecting and send what is already packed
                    this.overLimit = true;
                    break;
                }
            }
        }
        try {
            boolean result = true;
            if (uploadEvents.length() != 0 && !postPacket(uploadEvents.toString(), false)) {
                result = false;
            }
            // Events are removed only after a successful post, so a failed batch is sent again
            // next time.
            if (result && !uploadIds.isEmpty()) {
                this.store.removeEvents(uploadIds);
            }
            uploadRealTime(realTimeIds, realTimeEvents);
            return result;
        } catch (Exception e2) {
            Logger.e("SanStats.UploadTask", "result failed!", e2);
            this.lastException = e2;
            return false;
        }
    }

    public final boolean isOverLimit() {
        return this.overLimit;
    }

    public final boolean postPacket(String packetJson, boolean isRealTime) throws Exception {
        long start = System.currentTimeMillis();
        try {
            byte[] encodeData = PacketEncoder.encode(packetJson);
            // An empty encoding is turned into an IOException, which upload catches and stores as
            // lastException.
            if (encodeData.length == 0) {
                throw new IOException("encode packet failed!");
            }
            // The first encoded byte picks the normal upload URL; real-time packets use their own
            // URL.
            String url = (String) UrlResolver.resolve(isRealTime ? UploadUrls.getRealTimeUrl() : UploadUrls.getUploadUrl(encodeData[0])).first;
            Map<String, String> headers = new HashMap<>();
            headers.put("Accept-Charset", "UTF-8");
            // A URL without a query gains "?length=512" for a 512-byte body, and one with a query
            // gains "&length=512"; Locale.US keeps the digits ASCII.
            String format = url.contains("?") ? "%s&length=%d" : "%s?length=%d";
            Object[] objArr = new Object[]{url, encodeData.length};
            HttpResponse r = HttpUtils.post("upload_stats", String.format(Locale.US, format, objArr), headers, encodeData, 60000, 60000);
            r.getStatusCode();
            if (200 != r.getStatusCode()) {
                r.readErrorBody();
            }
            // Only status 200 counts as success; any other code, including other 2xx codes,
            // returns false.
            return r.getStatusCode() == 200;
        } finally {
            // Runs in finally so the cost is recorded even when encoding or the request throws.
            this.lastCostMillis = System.currentTimeMillis() - start;
        }
    }
}
