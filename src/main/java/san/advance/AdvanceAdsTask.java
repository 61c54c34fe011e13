/*
 * Requests ads for several groups of placement ids in turn, one request per group, and sends each
 * outcome to reporting. For each group it builds an underscore key from the ids and records it. It
 * then configures an AdRequest with the mode's endpoint and with timeouts from the "mads_config"
 * JSON, and runs it with a callback that classifies errors. A non-empty response is parsed as
 * JSON, reported as a success and passed to ResponseHandler with the stored callbacks. RunTracker
 * begin and finish calls bracket the whole loop.
 */
package san.advance;

import android.text.TextUtils;

import com.brivatix.ads.AdError;
import com.brivatix.ads.Task;
import com.brivatix.utils.ConfigHelper;
import com.brivatix.utils.ContextHolder;
import com.brivatix.utils.RequestListener;
import com.brivatix.utils.RequestRecorder;

import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import org.json.JSONObject;

import san.clock.StartClock;
import san.log.Logger;
import san.report.LoadReporter;
import san.request.AdRequest;
import san.request.LoadType;
import san.request.RequestCallback;
import san.response.FailedUnitsListener;
import san.response.ResponseHandler;
import san.settings.AdSettings;
import san.stats.LoadStats;
import san.tracking.RunTracker;

final class AdvanceAdsTask extends  Task {
    /**
     * Each element is itself a list of placement id strings, and each inner list gets one request.
     */
    final List groups;
    /**
     * Picks the endpoint through AdSettings.getEndpoint and is also set on the request builder.
     */
    final int mode;
    final RequestListener listener;
    final List callbacks;

    public AdvanceAdsTask(String name, List groups, RequestListener listener, int mode, List callbacks) {
        super(name);
        this.groups = groups;
        this.listener = listener;
        this.mode = mode;
        this.callbacks = callbacks;
    }

	@Override
    public final void execute() {
        RunTracker.begin(ContextHolder.getContext(), "advance_get_ads");
        // An exception in one group's work is caught at the bottom of the loop, so the remaining
        // groups are still requested.
        for (final List group : (List<List>) groups) {
            try {
                final long startTime = System.currentTimeMillis();
                StringBuffer buffer = new StringBuffer();
                // Builds the group key by adding an underscore after each id, e.g. ["p1", "p2"]
                // gives "p1_p2_". The same key is used for recording and for the reports.
                for (String placementId : (List<String>) group) {
                    buffer.append(placementId);
                    buffer.append("_");
                }
                // A fresh UUID per group ties this request to its success or error report.
                final String requestId = UUID.randomUUID().toString();
                RequestRecorder.getInstance().record(buffer.toString());
                final StringBuffer finalBuffer = buffer;
                AdRequest.Builder adchoiceRequest = new AdRequest.Builder(ContextHolder.getContext(), group, listener).setMode(mode).setEndpoint(AdSettings.getEndpoint(mode));
                // Both timeouts start at 30000 ms and change only when the config holds the
                // matching key.
                int readTimeout = 30000;
                int connectTimeout = readTimeout;
                try {
                    // Each timeout lookup has its own try block, so a missing or unparsable config
                    // leaves that timeout at its default.
                    String config = ConfigHelper.getConfig(ContextHolder.getContext(), "mads_config");
                    if (!TextUtils.isEmpty(config)) {
                        JSONObject configJo = new JSONObject(config);
                        if (configJo.has("advance_connect_timeout")) {
                            connectTimeout = configJo.optInt("advance_connect_timeout", 30000);
                        }
                    }
                } catch (Exception e) {
                    Logger.log("MadsConfig", e);
                }
                try {
                    String config = ConfigHelper.getConfig(ContextHolder.getContext(), "mads_config");
                    if (!TextUtils.isEmpty(config)) {
                        JSONObject configJo = new JSONObject(config);
                        if (configJo.has("advance_read_timeout")) {
                            readTimeout = configJo.optInt("advance_read_timeout", 30000);
                        }
                    }
                } catch (Exception e2) {
                    Logger.log("MadsConfig", e2);
                }
                adchoiceRequest = adchoiceRequest.setTimeouts(connectTimeout, readTimeout).setRequestId(requestId);
                final String result = new AdRequest(adchoiceRequest).execute(new RequestCallback() {
                    @Override
                    public final void onResponse(String url) {
                    }

                    @Override
                    public final void onError(String errType, String errMsg) {
                        AdError error;
                        // Measured inside the callback, so it spans from this group's start to the
                        // moment the error was delivered.
                        long loadTime = System.currentTimeMillis() - startTime;
                        // Maps the error type to an ad error
                        int typeIndex = -1;
                        // The hashCode match followed by equals maps "Server", "Network" and
                        // "BUILD" to indices 0, 1 and 2. Any other type, including one that only
                        // shares a hash, stays at -1 and becomes UNKNOWN_ERROR.
                        switch (errType.hashCode()) {
                            case -1821959325:
                                if (errType.equals("Server")) {
                                    typeIndex = 0;
                                    break;
                                }
                                break;
                            case -786828786:
                                if (errType.equals("Network")) {
                                    typeIndex = 1;
                                    break;
                                }
                                break;
                            case 63557198:
                                if (errType.equals("BUILD")) {
                                    typeIndex = 2;
                                    break;
                                }
                                break;
                        }
                        switch (typeIndex) {
                            case 0:
                                error = AdError.SERVER_ERROR;
                                break;
                            case 1:
                                error = AdError.NETWORK_ERROR;
                                break;
                            case 2:
                                error = AdError.INTERNAL_ERROR;
                                break;
                            default:
                                error = AdError.UNKNOWN_ERROR;
                                break;
                        }
                        // With reporting enabled the failure goes to LoadReporter. Otherwise
                        // LoadStats gets it, together with the time since StartClock's start and
                        // the info recorded for this key.
                        if (AdSettings.isReportEnabled(ContextHolder.getContext())) {
                            LoadReporter.report(requestId, "false", error.getErrorMessage(), "", group.toString(), finalBuffer.toString(), error.getErrorCode(), errMsg, loadTime, "advance");
                        } else {
                            LoadStats.reportResult(false, finalBuffer.toString(), requestId, requestId, false, error.getErrorCode(), errMsg, "advance", loadTime, "-2", startTime - StartClock.getStartTime(), RequestRecorder.getInstance().getInfo(finalBuffer.toString()));
                        }
                    }
                });
                // An empty response moves on to the next group
                if (TextUtils.isEmpty(result)) {
                    // Continuing here still requests the remaining groups and reaches RunTracker.finish.
                    continue;
                }
                // A response that is not valid JSON throws here and lands in the catch below,
                // which reports the group's units as failed.
                JSONObject rsp = new JSONObject(result);
                boolean hasMultipleGroups;
                final StringBuffer finalBuffer2 = buffer;
                long loadTime = System.currentTimeMillis() - startTime;
                if (AdSettings.isReportEnabled(ContextHolder.getContext())) {
                    LoadReporter.report(requestId, "true", "", "", group.toString(), finalBuffer2.toString(), 200, "", loadTime, "advance");
                } else {
                    LoadStats.reportResult(true, finalBuffer2.toString(), requestId, requestId, true, 200, "", "advance", loadTime, "-2", startTime - StartClock.getStartTime(), RequestRecorder.getInstance().getInfo(finalBuffer2.toString()));
                }
                // True whenever the task holds more than one group, whichever group is being
                // handled. With two groups, both handle calls get true.
                if (groups.size() > 1) {
                    hasMultipleGroups = true;
                } else {
                    hasMultipleGroups = false;
                }
                ResponseHandler.handle(callbacks, rsp, LoadType.ADVANCE, requestId, hasMultipleGroups, new FailedUnitsListener() {
                    @Override
                    public final void onFailed(List<String> unitIds) {
                        LoadStats.reportFailedUnits(ContextHolder.getContext(), Arrays.toString(group.toArray()), unitIds);
                    }
                });
            } catch (Exception e) {
                // The key is rebuilt because the one from the try block is out of scope here. It
                // is then reported with a null unit list.
                StringBuffer buffer = new StringBuffer();
                for (String placementId : (List<String>) group) {
                    buffer.append(placementId);
                    buffer.append("_");
                }
                LoadStats.reportFailedUnits(ContextHolder.getContext(), buffer.toString(), null);
            }
        }
        // Runs after every group has been attempted, pairing with the begin call at the top.
        RunTracker.finish(ContextHolder.getContext(), "advance_get_ads");
    }
}
