/*
 * Loads one ad placement: the constructor copies the fields of an AdRequestConfig, load() passes
 * them to an AdRequest builder, runs the request and parses the JSON reply, and isValid() and
 * getPlacement() read the Placement that a successful load stores. That stored Placement is the
 * state these calls share, so load() must come first; until it succeeds, isValid() returns false
 * and getPlacement() returns null.
 */
package san.loader;

import android.content.Context;
import android.text.TextUtils;

import java.util.List;

import org.json.JSONObject;

public final class AdLoader {

    private Context context;

    private int type;

    private String appKey;

    private String slotId;

    private int adChoice;

    private String adSource;

    private String extra;

    private long timeout;

    private int width;

    private int height;

    private int count;

    private int format;

    private int errorCode = -1;

    private String adUnit;

    private long startTime;

    private long endTime;

    private int pageIndex;

    private int pageSize;

    private boolean flag = false;

    private AdRequestConfig.Listener listener;

    private boolean testMode;

    private san.placement.Placement placement;

    private List<san.ad.AdItem> adItems;

    private String sceneId;

    private String scene;

    private long localExtras = -1;

    /**
     * Fails fast on a null context; every other value is read from the config once here, so later
     * reassignment of the config's fields does not reach this loader, while objects such as the
     * listener and the ad list stay shared references.
     */
    public AdLoader(Context context, int type, AdRequestConfig message) {
        if (context == null) {
            throw new IllegalStateException("context cannot be null");
        }
        this.context = context;
        this.type = type;
        appKey = message.appKey;
        this.slotId = message.slotId;
        adChoice = message.adChoice;
        adSource = message.adSource;
        extra = message.extra;
        timeout = message.timeout;
        width = message.width;
        height = message.height;
        this.count = message.count;
        format = message.format;
        errorCode = message.errorCode;
        this.flag = message.flag;
        adUnit = message.adUnit;
        startTime = message.startTime;
        endTime = message.endTime;
        pageIndex = message.pageIndex;
        pageSize = message.pageSize;
        listener = message.listener;
        testMode = message.testMode;
        adItems = message.adItems;
        sceneId = message.sceneId;
        scene = message.scene;
        localExtras = message.localExtras;
    }

    public final JSONObject load() {
        try {
            AdRequest.Builder requestBuilder = new AdRequest.Builder(context, "212")
                    .setBaseParams(appKey, slotId, adChoice, adSource, extra, timeout,
                            width, height, type, count,
                            flag, scene)
                    .setFormat(format)
                    .setErrorCode(errorCode)
                    .setAdUnit(adUnit)
                    .setStartTime(startTime)
                    .setEndTime(endTime)
                    .setPageIndex(pageIndex)
                    .setPageSize(pageSize)
                    .setListener(listener)
                    .setTestMode(testMode)
                    .setAdItems(adItems)
                    .setSceneId(sceneId)
                    .setLocalExtras(localExtras);
            String response = new AdRequest(requestBuilder).execute();
            // TextUtils treats both null and "" as empty, so either ends the load with null and
            // leaves any earlier placement in place.
            if (TextUtils.isEmpty(response)) {
                return null;
            }
            JSONObject responseJSONObj = new JSONObject(response);
            // first ad of the first placement
            JSONObject ads = responseJSONObj.getJSONArray("placements").getJSONObject(0).getJSONArray("").getJSONObject(0);
            // The placement is parsed from the same object that is returned and tagged with the
            // same "212" value given to the builder, so callers get both the raw JSON and its
            // parsed form.
            placement = new san.placement.Placement(ads);
            placement.setType("212");
            return ads;
        } catch (Exception e) {

        }
        // Reached when any step throws, for example a missing placements key or an empty array in
        // the reply; the stored placement then keeps its previous value.
        return null;
    }

    public final boolean isValid() {
        // True only after a successful load whose placement also reports itself valid.
        return placement != null && placement.isValid();
    }

    public final san.placement.Placement getPlacement() {
        return placement;
    }
}
