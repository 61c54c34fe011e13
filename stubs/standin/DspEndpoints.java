// Stand-in for the DSP ad server (/advert/get and its two report endpoints), which can't be had
// here: every resource slot gets one placeholder ad of advertType ("2": the app loads a network
// native ad for the slot, with the DSP's own ad as its fallback; "3": the app renders the DSP's
// ad), with the day and hour caps and show interval below; reports are kept in REPORTS.
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonParser;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class DspEndpoints {
    /** The caps each slot's ad carries: a day cap, an hour cap and minutes between shows. */
    public static volatile int ceilDay = 5;
    public static volatile int ceilHour = 2;
    public static volatile int showInterval = 0;
    public static volatile String advertType = "2";
    /** Path and body of each report received. */
    public static final List<String> REPORTS = new CopyOnWriteArrayList<>();

    private DspEndpoints() {
    }

    public static void register() {
        StandInServer.register("/advert/get", request -> {
            String slot = JsonParser.parseString(request.body).getAsJsonObject().get("resource_dic_id").getAsString();
            Map<String, Object> own = Map.of(
                    "id", "standin-" + slot,
                    "diversion_type", 2,
                    "scene_name", "standin",
                    "material", Map.of("title", "Ad", "description", "Placeholder ad", "button_desc", "Open"),
                    "diversion_detail", Map.of("package_name", "com.example.placeholder",
                            "forward_url", StandInServer.baseUrl() + "/advert/landing"));
            Map<String, Object> ad = new HashMap<>(own);
            ad.putAll(Map.of(
                    "advert_type", advertType,
                    "ad_source_detail", slot,
                    "dune_safe_detail", own,
                    "ceil_day", ceilDay,
                    "ceil_hour", ceilHour,
                    "show_interval", showInterval));
            return new Gson().toJson(Map.of("code", 200, "data", ad));
        });
        for (String path : new String[]{"/advert/reportWarn", "/advert/reportCount"}) {
            StandInServer.register(path, request -> {
                REPORTS.add(path + " " + request.body);
                return "{\"code\":200,\"data\":\"\"}";
            });
        }
    }
}
