// Stand-in for Firebase Remote Config's fetch server: answers the Firebase stand-in
// (com.google.firebase.remoteconfig.FirebaseRemoteConfig) with the values of remote_config.json
// next to this file, as the project's console would hold them. Tests change a value with set().
package standin;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class RemoteConfigEndpoints {
    public static final String FETCH_PATH = "/remoteconfig/v1/namespaces/firebase:fetch";
    static final Path DATA_FILE = Paths.get("stubs", "standin", "remote_config.json");

    private static final Map<String, String> VALUES = new ConcurrentHashMap<>();

    private RemoteConfigEndpoints() {
    }

    public static void register() {
        reset();
        StandInServer.register(FETCH_PATH, request -> {
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("entries", new LinkedHashMap<>(VALUES));
            answer.put("state", VALUES.isEmpty() ? "NO_TEMPLATE" : "UPDATE");
            return new Gson().toJson(answer);
        });
    }

    /** Sets the value the next fetch serves. */
    public static void set(String key, String value) {
        VALUES.put(key, value);
    }

    /** Serves the shipped values again. */
    public static void reset() {
        VALUES.clear();
        VALUES.putAll(load());
    }

    private static Map<String, String> load() {
        try {
            String json = new String(Files.readAllBytes(DATA_FILE), StandardCharsets.UTF_8);
            Map<String, String> values = new Gson().fromJson(json, new TypeToken<Map<String, String>>() {}.getType());
            return values == null ? Collections.emptyMap() : values;
        } catch (IOException e) {
            return Collections.emptyMap();
        }
    }
}
