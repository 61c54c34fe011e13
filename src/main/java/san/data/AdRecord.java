/*
 * Holds the data for one ad record: unit and placement identifiers, timing values, lists of
 * tracking URLs, creative details and a JSON string of extra key/value pairs. The short
 * constructor delegates to the full one, passing empty strings for type, source, request id and
 * error text and zero for both codes. The full constructor parses a non-empty extraJson into an
 * ExtraData object once. putExtra later rewrites extraJson but leaves extraObject as it was.
 * setInfo fills the creative fields after construction and returns the same instance so calls can
 * be chained.
 */
package san.data;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdRecord {
    public String title;
    public String packageName;
    public List<String> trackUrls;
    public List<String> closeUrls;
    public List<String> clickUrls;
    public Long startTime;
    public Long endTime;
    public String adType;
    public String adSource;
    public String requestId;
    public String adUnitId;
    public String description;
    public String iconUrl;
    public String imageUrl;
    public String sourceId;
    public String landingUrl;
    public Long loadTime;
    public Long showTime;
    public int errorCode;
    public int formatCode;
    public String placement;
    public String errorText;
    public List<String> errorUrls;
    public String extra;
    public String extraJson;
    public Long expireTime;
    public String deepLink;
    public ExtraData extraObject;
    public String sourceName;

    public AdRecord(String adUnitId, String placement, Long startTime, Long endTime, Long loadTime, Long showTime, List<String> trackUrls, List<String> clickUrls, List<String> closeUrls, List<String> errorUrls, String extra, String extraJson, Long expireTime) {
        // Passes empty strings for adType, adSource, requestId and errorText, and 0 for errorCode
        // and formatCode, so records built this way never carry an error.
        this(adUnitId, placement, "", "", "", "", 0, 0, startTime, endTime, loadTime, showTime, trackUrls, clickUrls, closeUrls, errorUrls, extra, extraJson, expireTime);
    }

    /**
     * Adds or overwrites one key by parsing the current extraJson, or starting an empty object,
     * then putting the pair and serializing it back. A null or empty key or value is ignored, and
     * malformed existing JSON leaves extraJson unchanged because the exception is swallowed.
     * Example: {"a":"1"} followed by putExtra("b","2") becomes {"a":"1","b":"2"}.
     */
    public final void putExtra(String key, String value) {
        if(!TextUtils.isEmpty(value) && !TextUtils.isEmpty(key)) {
            try {
                JSONObject ex;
                if (!TextUtils.isEmpty(this.extraJson)) {
                    ex = new JSONObject(this.extraJson);
                } else {
                    ex = new JSONObject();
                }

                ex.put(key, value);
                this.extraJson = ex.toString();
            } catch (JSONException e) {
            }

        }
    }

    /**
     * Reparses extraJson on every call. It returns null for an empty key, an empty extraJson, a
     * missing key or malformed JSON.
     */
    public final String getExtraValue(String key) {
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(this.extraJson)) {
            try {
                return (new JSONObject(this.extraJson)).getString(key);
            } catch (JSONException e) {
                return null;
            }
        } else {
            return null;
        }
    }

    public AdRecord(String adUnitId, String placement, String adType, String adSource, String requestId, String error, int errorCode, int formatCode, Long startTime, Long endTime, Long loadTime, Long showTime, List<String> trackUrls, List<String> clickUrls, List<String> closeUrls, List<String> errorUrls, String extra, String extraJson, Long expireTime) {
        // These defaults are all overwritten by the parameter assignments below, so the fields end
        // up holding exactly what the caller passed, including null lists or null Long values.
        this.trackUrls = new ArrayList<>();
        this.closeUrls = new ArrayList<>();
        this.clickUrls = new ArrayList<>();
        this.errorUrls = new ArrayList<>();
        this.errorCode = 0;
        this.formatCode = 0;
        this.startTime = 0L;
        this.endTime = 0L;
        this.loadTime = 0L;
        this.showTime = 0L;
        this.adUnitId = adUnitId;
        this.placement = placement;
        this.adType = adType;
        this.adSource = adSource;
        this.requestId = requestId;
        this.errorText = error;
        this.errorCode = errorCode;
        this.formatCode = formatCode;
        this.startTime = startTime;
        this.endTime = endTime;
        this.loadTime = loadTime;
        this.showTime = showTime;
        this.trackUrls = trackUrls;
        this.clickUrls = clickUrls;
        this.closeUrls = closeUrls;
        this.errorUrls = errorUrls;
        this.extra = extra;
        this.extraJson = extraJson;
        this.expireTime = expireTime;
        // extraObject is built only for a non-empty extraJson and otherwise stays null, so callers
        // must check it before use.
        if (!TextUtils.isEmpty(extraJson)) {
            extraObject = new ExtraData(extraJson);
        }
    }

    public final AdRecord setInfo(String packageName, String title, String description, String iconUrl, String imageUrl, String landingUrl, String deepLink) {
        this.packageName = packageName;
        this.title = title;
        this.description = description;
        this.iconUrl = iconUrl;
        this.imageUrl = imageUrl;
        this.landingUrl = landingUrl;
        this.deepLink = deepLink;
        return this;
    }
}
