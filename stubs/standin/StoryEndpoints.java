// Stand-in for the news server's novel endpoints (story tab): the novel categories, the most popular
// and the trending novels, read from the small data file story_novels.json beside this class and
// served a page at a time as the app's NovelCategoryList / NovelByCategoryList models carry them
// ({"list": [...], "total": n}), in the news server's {code, message, data} answer.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public final class StoryEndpoints {

    static final String DATA_FILE = "stubs/standin/story_novels.json";

    private StoryEndpoints() {
    }

    public static void register() {
        StandInServer.register(path("external_novel_categories"), request -> page(request, "categories"));
        StandInServer.register(path("external_novel_popular"), request -> page(request, "popular"));
        StandInServer.register(path("external_novel_trending"), request -> page(request, "trending"));
    }

    /** The path the app's news client asks for an endpoint name under. */
    private static String path(String name) {
        return "/" + name;
    }

    /** One page of a list of the data file: page counts from 1, size defaults to 10. */
    private static String page(StandInServer.Request request, String name) throws IOException {
        JsonArray all = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(DATA_FILE)),
                StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonArray(name);
        int page = Math.max(1, number(request.param("page"), 1));
        int size = Math.max(1, number(request.param("size"), 10));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
            list.add(all.get(i));
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.addProperty("total", all.size());
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 0);
        answer.addProperty("message", "success");
        answer.add("data", data);
        return answer.toString();
    }

    private static int number(String text, int fallback) {
        try {
            return text == null ? fallback : Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
