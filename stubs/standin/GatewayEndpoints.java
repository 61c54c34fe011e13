// Stand-in for the account gateway's sign-in part (POST /gateway/token, and /gateway/api with
// cmd_id "user"), which can't be had here. It issues visitor tokens, makes a verification code per
// phone number and prints it to the log (as the SMS would carry it), accepts the right code and
// refuses a wrong one, refuses a token it did not issue (401), and keeps each user with the Facebook / Google ids posted for it (the
// Google id comes with the token request; a Google sign-in posts only its access token).
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public final class GatewayEndpoints {

    static final int CODE_LENGTH = 6;
    static final int CODE_INTERVAL_S = 60;

    /** One account of the gateway. */
    static final class User {
        final String userId = "u" + UUID.randomUUID().toString().replace("-", "").substring(0, 12);
        String token;
        String type = "visitor";
        String countryTeleCode;
        String phone;
        String nickName;
        String facebookId;
        String googleId;
        boolean newUser = true;
    }

    private static final Map<String, User> BY_TOKEN = new HashMap<>();
    private static final Map<String, User> BY_PHONE = new HashMap<>();
    private static final Map<String, User> BY_FACEBOOK = new HashMap<>();
    private static final Map<String, User> BY_GOOGLE = new HashMap<>();
    private static final Map<String, String> CODES = new HashMap<>();
    private static final SecureRandom RANDOM = new SecureRandom();
    /** The code in the newest SMS sent: what the person's phone shows (AppHost types it for "SMS"). */
    public static volatile String newestSmsCode;
    private static final Gson GSON = new Gson();

    private GatewayEndpoints() {
    }

    public static void register() {
        StandInServer.register("/gateway/token", GatewayEndpoints::token);
        StandInServer.registerGateway("user", GatewayEndpoints::user);
    }

    /** The caller's user for its token; an unknown or empty token gets a new visitor. */
    static synchronized String token(StandInServer.Request request) {
        JsonObject data = data(request);
        User user = BY_TOKEN.get(string(data, "identity_id"));
        if (user == null) {
            user = signIn(new User());
        } else {
            user.newUser = false;
        }
        if (!string(data, "google_id").isEmpty()) {
            user.googleId = string(data, "google_id");
        }
        return answer(200, null, userInfo(user));
    }

    static synchronized String user(StandInServer.Request request) {
        JsonObject body = JsonParser.parseString(request.body).getAsJsonObject();
        JsonObject data = data(request);
        User caller = BY_TOKEN.get(string(data, "identity_id"));
        if (caller == null && !string(data, "identity_id").isEmpty()) {
            return answer(401, "invalid token", null);
        }
        switch (body.get("biz_type").getAsInt()) {
            case 20002: { // a verification code for a phone number
                String number = string(data, "country_tele_code") + string(data, "phone_code");
                StringBuilder code = new StringBuilder();
                for (int i = 0; i < CODE_LENGTH; i++) {
                    code.append(RANDOM.nextInt(10));
                }
                CODES.put(number, code.toString());
                newestSmsCode = code.toString();
                System.out.println("[gateway] SMS to " + number + ": your verification code is " + code);
                Map<String, Object> rsp = new LinkedHashMap<>();
                rsp.put("auth_code_len", CODE_LENGTH);
                rsp.put("interval_time", CODE_INTERVAL_S);
                return answer(200, null, rsp);
            }
            case 20003: { // phone sign-in with the code
                String countryTeleCode = string(data, "country_tele_code");
                String phone = string(data, "phone_code");
                String code = CODES.get(countryTeleCode + phone);
                if (code == null || !code.equals(string(data, "authorization_code"))) {
                    return answer(400, "incorrect verification code", null);
                }
                CODES.remove(countryTeleCode + phone);
                User user = BY_PHONE.get(countryTeleCode + phone);
                if (user == null) {
                    user = caller != null && "visitor".equals(caller.type) ? caller : new User();
                    user.type = "phone";
                    user.countryTeleCode = countryTeleCode;
                    user.phone = phone;
                    user.nickName = countryTeleCode + " " + phone;
                    BY_PHONE.put(countryTeleCode + phone, user);
                }
                user.newUser = false;
                return answer(200, null, userInfo(signIn(user)));
            }
            case 20011: { // Facebook sign-in
                String facebookId = string(data, "facebook_id");
                if (facebookId.isEmpty() || string(data, "access_token").isEmpty()) {
                    return answer(400, "no facebook account", null);
                }
                User user = thirdParty(BY_FACEBOOK, facebookId, caller, "facebook");
                user.facebookId = facebookId;
                return answer(200, null, userInfo(signIn(user)));
            }
            case 20012: { // Google sign-in: the access token stands for the Google account
                String accessToken = string(data, "access_token");
                if (accessToken.isEmpty()) {
                    return answer(400, "no google account", null);
                }
                User user = thirdParty(BY_GOOGLE, accessToken, caller, "google");
                return answer(200, null, userInfo(signIn(user)));
            }
            default:
                return answer(404, "no such command", null);
        }
    }

    private static User thirdParty(Map<String, User> byId, String id, User caller, String type) {
        User user = byId.get(id);
        if (user == null) {
            user = caller != null && "visitor".equals(caller.type) ? caller : new User();
            user.type = type;
            user.nickName = type + " " + id;
            byId.put(id, user);
        }
        user.newUser = false;
        return user;
    }

    /** Gives the user a new token; the old one stops working. */
    private static User signIn(User user) {
        if (user.token != null) {
            BY_TOKEN.remove(user.token);
        }
        user.token = UUID.randomUUID().toString();
        BY_TOKEN.put(user.token, user);
        return user;
    }

    private static Map<String, Object> userInfo(User user) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("identity_id", user.token);
        info.put("user_id", user.userId);
        info.put("user_type", user.type);
        info.put("country_tele_code", user.countryTeleCode);
        info.put("phone_code", user.phone);
        info.put("nick_name", user.nickName);
        info.put("avatar", "");
        info.put("new_user", user.newUser);
        Map<String, Object> bind = new LinkedHashMap<>();
        if (user.facebookId != null) {
            bind.put("facebook", Map.of("id", user.facebookId));
        }
        if (user.googleId != null) {
            bind.put("google", Map.of("id", user.googleId));
        }
        if (user.phone != null) {
            bind.put("phone", Map.of("phone_code", user.phone, "country_tele_code", user.countryTeleCode));
        }
        info.put("bind_accounts", bind);
        return info;
    }

    private static JsonObject data(StandInServer.Request request) {
        JsonObject body = JsonParser.parseString(request.body).getAsJsonObject();
        return body.has("data") ? JsonParser.parseString(body.get("data").getAsString()).getAsJsonObject() : new JsonObject();
    }

    private static String string(JsonObject data, String key) {
        return data.has(key) && !data.get(key).isJsonNull() ? data.get(key).getAsString() : "";
    }

    private static String answer(int code, String msg, Object data) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("result_code", code);
        answer.put("msg", msg);
        answer.put("data", data);
        answer.put("timestamp", System.currentTimeMillis());
        return GSON.toJson(answer);
    }
}
