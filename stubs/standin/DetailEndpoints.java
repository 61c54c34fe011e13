// Stand-in for the news server's comment and behaviour endpoints (external_news_comments_list,
// forward_news_news_comments, external_news_behavior) and its article pages (the items' link: a plain
// page with the title and source of the news.json item), which can't be had here. Posted comments are
// kept per news item and listed newest first in the pages the request asks for (page from 1, size
// items each); each behaviour report (action 1 like, 2 share, 7 open) is counted per news item and
// action, a like once per user. Search (external_news_list with kw) is NewsEndpoints' feed.
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class DetailEndpoints {
    static final String ARTICLE_PATH = "/news_article";
    private static final Gson GSON = new Gson();
    private static final Map<String, List<Map<String, Object>>> COMMENTS = new HashMap<>();
    private static final Map<String, Integer> ACTIONS = new HashMap<>();
    private static final Set<String> LIKES = new HashSet<>();
    private static long lastCommentId;

    private DetailEndpoints() {
    }

    public static void register() {
        StandInServer.register("/external_news_comments_list", DetailEndpoints::comments);
        StandInServer.register("/forward_news_news_comments", DetailEndpoints::postComment);
        StandInServer.register("/external_news_behavior", DetailEndpoints::behavior);
        StandInServer.register(ARTICLE_PATH, DetailEndpoints::article);
    }

    /** The article page of the news item with the id asked for. */
    static String article(StandInServer.Request request) throws Exception {
        for (JsonElement element : NewsEndpoints.load().getAsJsonArray("news")) {
            JsonObject item = element.getAsJsonObject();
            if (item.get("id").getAsString().equals(request.param("id"))) {
                return "<html><body><h1>" + item.get("title").getAsString() + "</h1><p>"
                        + item.get("source").getAsString() + "</p></body></html>";
            }
        }
        return "<html><body><p>No such article</p></body></html>";
    }

    /** One page of a news item's comments, newest first. */
    static synchronized String comments(StandInServer.Request request) {
        List<Map<String, Object>> all = COMMENTS.getOrDefault(request.param("newsId"), new ArrayList<>());
        int page = Math.max(1, number(request.param("page"), 1));
        int size = Math.max(1, number(request.param("size"), 20));
        int from = Math.min(all.size(), (page - 1) * size);
        int to = Math.min(all.size(), from + size);
        Map<String, Object> models = new LinkedHashMap<>();
        models.put("total", all.size());
        models.put("listData", new ArrayList<>(all.subList(from, to)));
        models.put("hasNext", to < all.size());
        return ok(models);
    }

    /** Stores a comment with text and answers it; an empty one is refused. */
    static synchronized String postComment(StandInServer.Request request) {
        String content = request.param("content");
        if (content == null || content.trim().isEmpty()) {
            return answer(-1, "empty comment", null);
        }
        String userId = request.param("userId");
        Map<String, Object> userInfo = new LinkedHashMap<>();
        userInfo.put("avatar", "");
        userInfo.put("nickName", "User " + userId);
        userInfo.put("userId", userId);
        Map<String, Object> comment = new LinkedHashMap<>();
        comment.put("content", content);
        comment.put("createTime", System.currentTimeMillis());
        comment.put("id", ++lastCommentId);
        comment.put("newsId", request.param("newsId"));
        comment.put("userInfo", userInfo);
        COMMENTS.computeIfAbsent(request.param("newsId"), id -> new ArrayList<>()).add(0, comment);
        return ok(comment);
    }

    /** Counts a behaviour report and answers the news item's count for that action. */
    static synchronized String behavior(StandInServer.Request request) {
        String newsId = request.param("newsId");
        String action = request.param("action");
        String key = newsId + "/" + action;
        if (!"1".equals(action) || LIKES.add(key + "/" + request.param("userId"))) {
            ACTIONS.merge(key, 1, Integer::sum);
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("newsId", newsId);
        result.put("action", action);
        result.put("count", ACTIONS.get(key));
        return ok(result);
    }

    static synchronized int commentCount(String newsId) {
        return COMMENTS.getOrDefault(newsId, new ArrayList<>()).size();
    }

    static synchronized int actionCount(String newsId, String action) {
        return ACTIONS.getOrDefault(newsId + "/" + action, 0);
    }

    private static int number(String text, int fallback) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static String ok(Object data) {
        return answer(0, "success", data);
    }

    private static String answer(int code, String message, Object data) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", code);
        answer.put("message", message);
        answer.put("data", data);
        return GSON.toJson(answer);
    }
}
