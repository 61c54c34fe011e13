// Stand-in for the news server's feed endpoints (external_news_cList, external_news_list,
// external_news_recommend_list) and interest labels (external_news_recommend_labels,
// external_news_report_rlabels), which can't be had here. It serves the channels, labels and news
// items of news.json next to this file: news newest first, filtered by channel and keyword, in the
// pages the request asks for (page from 1, size items each), with the comments posted and the likes
// reported to DetailEndpoints counted in; each user's chosen labels are kept.
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class NewsEndpoints {
    static final Path DATA_FILE = Paths.get("stubs", "standin", "news.json");
    static final int DEFAULT_SIZE = 20;

    private static final Gson GSON = new Gson();
    private static final Map<String, String> USER_LABELS = new HashMap<>();

    private NewsEndpoints() {
    }

    public static void register() {
        StandInServer.register("/external_news_cList", request -> ok(load().getAsJsonArray("channels")));
        StandInServer.register("/external_news_list", request ->
                page(request, request.param("channel"), request.param("kw")));
        StandInServer.register("/external_news_recommend_list", request -> page(request, null, null));
        StandInServer.register("/external_news_recommend_labels", request -> ok(load().getAsJsonArray("labels")));
        StandInServer.register("/external_news_report_rlabels", NewsEndpoints::reportLabels);
    }

    /** Stores the user's labels when the request names some, and answers the user's labels, comma-separated. */
    static synchronized String reportLabels(StandInServer.Request request) {
        String user = request.param("userId");
        String labels = request.param("labels");
        if (labels != null && !labels.isEmpty()) {
            USER_LABELS.put(user, labels);
        }
        return ok(USER_LABELS.getOrDefault(user, ""));
    }

    /** The items of a channel (all channels when null) whose title holds the keyword, one page. */
    static String page(StandInServer.Request request, String channel, String keyword) throws IOException {
        int page = Math.max(1, number(request.param("page"), 1));
        int size = Math.max(1, number(request.param("size"), DEFAULT_SIZE));
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : load().getAsJsonArray("news")) {
            JsonObject item = element.getAsJsonObject();
            if (channel != null && !channel.isEmpty() && !channel.equals(item.get("channel").getAsString())) {
                continue;
            }
            if (keyword != null && !keyword.isEmpty() && !item.get("title").getAsString()
                    .toLowerCase(Locale.ROOT).contains(keyword.toLowerCase(Locale.ROOT))) {
                continue;
            }
            item.addProperty("newId", item.get("id").getAsString());
            item.addProperty("link", StandInServer.baseUrl() + DetailEndpoints.ARTICLE_PATH + "?id=" + item.get("id").getAsString());
            item.addProperty("commentsNum", DetailEndpoints.commentCount(item.get("id").getAsString()));
            item.addProperty("agreeNum", item.get("agreeNum").getAsInt() + DetailEndpoints.actionCount(item.get("id").getAsString(), "1"));
            found.add(item);
        }
        found.sort(Comparator.comparingLong((JsonObject item) -> item.get("releaseTime").getAsLong()).reversed());
        int from = Math.min(found.size(), (page - 1) * size);
        int to = Math.min(found.size(), from + size);
        JsonArray source = new JsonArray();
        found.subList(from, to).forEach(source::add);
        Map<String, Object> models = new LinkedHashMap<>();
        models.put("hasNext", to < found.size());
        models.put("source", source);
        return ok(models);
    }

    private static int number(String text, int fallback) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    static JsonObject load() throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(DATA_FILE), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static String ok(Object data) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", 0);
        answer.put("message", "success");
        answer.put("data", data);
        return GSON.toJson(answer);
    }
}
