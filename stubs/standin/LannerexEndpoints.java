// Stand-in for the lannerex event server (the in-house analytics collector's upload host, which can't
// be had): keeps every uploaded event. The app uploads here when its "lannerex.upload.url" setting
// names UPLOAD_PATH on this server.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class LannerexEndpoints {
    public static final String UPLOAD_PATH = "/lannerex/v1/upload";

    /** The events received, oldest first. */
    public static final List<JsonObject> EVENTS = new CopyOnWriteArrayList<>();

    private LannerexEndpoints() {
    }

    public static void register() {
        StandInServer.register(UPLOAD_PATH, request -> {
            for (JsonElement event : JsonParser.parseString(request.body).getAsJsonObject().getAsJsonArray("events")) {
                EVENTS.add(event.getAsJsonObject());
            }
            return "{\"result_code\":200}";
        });
    }
}
