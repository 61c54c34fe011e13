package melletor.report;

import org.json.JSONException;
import org.json.JSONObject;

/** Results handed back to a web page. */
public final class EventReporter {

    private EventReporter() {
    }

    /** A result object carrying the result code; callers add their own fields. */
    public static JSONObject jsonOf(String code) {
        JSONObject json = new JSONObject();
        try {
            json.put("code", code);
        } catch (JSONException ignored) {
        }
        return json;
    }
}
