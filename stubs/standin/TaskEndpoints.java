// Stand-in for the task server, which can't be had here: the news server's task endpoints
// (external_auth_news_task_*) and the account gateway's user_task commands. It keeps each user's
// coin balance and task states in memory, grants what the rules below give for each request,
// refuses a coin or a task already claimed, and starts the daily tasks, the browse draws and the
// floating coins afresh on each new day (of `clock`).
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.Clock;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class TaskEndpoints {

    /** The day the daily state belongs to is read from this clock. */
    public static Clock clock = Clock.systemDefaultZone();

    // Floating coins of one day per page (taskType 21 news, 22 novel), in the order they are shown.
    static final int[] COIN_SCORES = {10, 20, 30, 50};
    // Daily tasks: taskId, type, reward, title, times to do. Type 2 (reading time) counts minutes.
    static final Object[][] DAILY_TASKS = {
            {"daily_scan", 1, 20, "Read to the end of an article", 3},
            {"daily_read", 2, 50, "Read news for 10 minutes", 10},
            {"daily_comment", 3, 30, "Comment on an article", 1},
            {"daily_novel", 4, 30, "Share an article", 1},
            {"daily_video", 6, 40, "Watch a video", 1},
    };
    static final String SCAN_TASK_ID = "browse_task";
    static final int BROWSE_DRAWS_PER_DAY = 10;
    static final int BROWSE_SCORE = 10;
    static final int NEW_USER_TASK = 101;
    static final int NEW_USER_REWARD = 500;
    static final int REWARD_BOX_TASK = 30105;
    static final int REWARD_BOX_COINS = 100;
    static final long REWARD_BOX_COUNT_DOWN = 300000L;

    /** One user's balance and task states. */
    static final class Account {
        int balance;
        LocalDate day;
        final Map<Integer, List<Map<String, Object>>> coins = new HashMap<>();
        final Map<String, Boolean> coinsDoubled = new HashMap<>();
        final Map<String, Integer> dailyDone = new HashMap<>();
        int browseDraws;
        boolean browseDoubled = true;
        boolean newUserRewarded;
        int boxWatched;
    }

    private static final Map<String, Account> ACCOUNTS = new HashMap<>();
    private static final Gson GSON = new Gson();

    private TaskEndpoints() {
    }

    public static void register() {
        StandInServer.register("/external_auth_news_task_coinBall", TaskEndpoints::coinBall);
        StandInServer.register("/external_auth_news_task_finishCoinBall", TaskEndpoints::finishCoinBall);
        StandInServer.register("/external_auth_news_task_daily", TaskEndpoints::daily);
        StandInServer.register("/external_auth_news_task_daily_report", TaskEndpoints::dailyReport);
        StandInServer.register("/external_auth_news_task_browse", TaskEndpoints::browse);
        StandInServer.register("/external_auth_news_task_browse_draw", TaskEndpoints::browseDraw);
        StandInServer.register("/external_auth_news_task_gift", TaskEndpoints::gift);
        StandInServer.registerGateway("user_task", TaskEndpoints::userTask);
    }

    /** The coin balance the server holds for a user. */
    public static synchronized int balance(String user) {
        return account(user).balance;
    }

    // ---- news server ----

    static synchronized String coinBall(StandInServer.Request request) {
        Account account = account(request);
        int taskType = Integer.parseInt(request.param("taskType"));
        List<Map<String, Object>> list = coins(account, taskType);
        Map<String, Object> model = new LinkedHashMap<>();
        model.put("coinNumber", COIN_SCORES.length);
        model.put("list", list);
        return ok(model);
    }

    static synchronized String finishCoinBall(StandInServer.Request request) {
        Account account = account(request);
        int taskType = Integer.parseInt(request.param("taskType"));
        String id = request.param("id");
        boolean doubled = "1".equals(request.param("dmark"));
        Map<String, Object> result = new LinkedHashMap<>();
        Iterator<Map<String, Object>> open = coins(account, taskType).iterator();
        while (open.hasNext()) {
            Map<String, Object> coin = open.next();
            if (coin.get("id").equals(id) && !doubled) {
                open.remove();
                account.balance += (Integer) coin.get("score");
                account.coinsDoubled.put(id, false);
                result.put("status", 1);
                result.put("message", "+" + coin.get("score"));
                return ok(result);
            }
        }
        // A claimed coin may be claimed once more with dmark 1 (the doubled reward after an ad).
        if (doubled && Boolean.FALSE.equals(account.coinsDoubled.get(id))) {
            account.coinsDoubled.put(id, true);
            int score = COIN_SCORES[Integer.parseInt(id.substring(id.indexOf('-') + 1)) - 1];
            account.balance += score;
            result.put("status", 1);
            result.put("message", "+" + score);
            return ok(result);
        }
        result.put("status", 0);
        result.put("message", "This coin has already been claimed");
        return ok(result);
    }

    static synchronized String daily(StandInServer.Request request) {
        Account account = account(request);
        List<Map<String, Object>> tasks = new ArrayList<>();
        for (Object[] task : DAILY_TASKS) {
            tasks.add(dailyTask(account, task));
        }
        return ok(tasks);
    }

    static synchronized String dailyReport(StandInServer.Request request) {
        Account account = account(request);
        String taskId = request.param("taskId");
        for (Object[] task : DAILY_TASKS) {
            if (task[0].equals(taskId)) {
                int total = (Integer) task[4];
                int done = account.dailyDone.getOrDefault(taskId, 0);
                int score = 0;
                if (done < total) {
                    // Each report is one more time done; the reading-time task is reported each minute read.
                    done++;
                    account.dailyDone.put(taskId, done);
                    if (done == total) {
                        score = (Integer) task[2];
                        account.balance += score;
                    }
                    return ok(coinResult(done < total ? 1 : 0, score, done));
                }
                return refused("Task already completed today");
            }
        }
        return refused("No such task");
    }

    static synchronized String browse(StandInServer.Request request) {
        Account account = account(request);
        Map<String, Object> scan = new LinkedHashMap<>();
        scan.put("id", SCAN_TASK_ID);
        scan.put("status", account.browseDraws < BROWSE_DRAWS_PER_DAY ? 1 : 0);
        scan.put("complete", account.browseDraws);
        scan.put("total", BROWSE_DRAWS_PER_DAY);
        scan.put("score", BROWSE_SCORE);
        return ok(scan);
    }

    static synchronized String browseDraw(StandInServer.Request request) {
        Account account = account(request);
        if (!SCAN_TASK_ID.equals(request.param("taskId"))) {
            return refused("No such task");
        }
        if ("1".equals(request.param("dmark"))) {
            // The doubled reward of the last draw, once, after its rewarded video.
            if (account.browseDoubled) {
                return refused("Already doubled");
            }
            account.browseDoubled = true;
        } else {
            if (account.browseDraws >= BROWSE_DRAWS_PER_DAY) {
                return refused("Task already completed today");
            }
            account.browseDraws++;
            account.browseDoubled = false;
        }
        account.balance += BROWSE_SCORE;
        return ok(coinResult(account.browseDraws < BROWSE_DRAWS_PER_DAY ? 1 : 0, BROWSE_SCORE, account.browseDraws));
    }

    static synchronized String gift(StandInServer.Request request) {
        Account account = account(request);
        if (!String.valueOf(NEW_USER_TASK).equals(request.param("taskType"))) {
            return refused("No such task");
        }
        Map<String, Object> gift = new LinkedHashMap<>();
        gift.put("preText", "Welcome gift");
        gift.put("postText", "coins are waiting for you");
        gift.put("autoCoinText", "Get more coins");
        gift.put("autoCoinJumpUrl", "");
        gift.put("currencyPre", "$");
        gift.put("rate", 10000);
        gift.put("id", String.valueOf(NEW_USER_TASK));
        gift.put("type", NEW_USER_TASK);
        gift.put("title", "New user gift");
        gift.put("icon", "");
        gift.put("desc", "");
        gift.put("reward", NEW_USER_REWARD);
        gift.put("status", account.newUserRewarded ? 0 : 1);
        gift.put("progress", account.newUserRewarded ? 1 : 0);
        gift.put("source", 0);
        return ok(gift);
    }

    // ---- account gateway, cmd_id user_task ----

    static synchronized String userTask(StandInServer.Request request) {
        JsonObject body = JsonParser.parseString(request.body).getAsJsonObject();
        int bizType = body.get("biz_type").getAsInt();
        JsonObject data = body.has("data") ? JsonParser.parseString(body.get("data").getAsString()).getAsJsonObject() : new JsonObject();
        Account account = account(request);
        switch (bizType) {
            case 30001: // the reward a new user gets
                return gateway(200, newUserReward(NEW_USER_REWARD));
            case 30004: // the new-user task completed: its reward, once
                if (account.newUserRewarded) {
                    return gateway(400, null);
                }
                account.newUserRewarded = true;
                account.balance += NEW_USER_REWARD;
                return gateway(200, newUserReward(NEW_USER_REWARD));
            case 30008: // the reward box
                return gateway(200, rewardBox(account));
            case 30105: { // a reward-box video watched
                if (data.get("task_id").getAsInt() != REWARD_BOX_TASK || account.boxWatched > data.get("progress").getAsInt()) {
                    return gateway(400, null);
                }
                account.boxWatched++;
                account.balance += REWARD_BOX_COINS;
                Map<String, Object> task = new LinkedHashMap<>();
                task.put("id", REWARD_BOX_TASK);
                task.put("type", 1);
                task.put("status", 0);
                task.put("reward", REWARD_BOX_COINS);
                task.put("progress", account.boxWatched);
                Map<String, Object> rsp = new LinkedHashMap<>();
                rsp.put("task", task);
                return gateway(200, rsp);
            }
            case 30301: // the make-money overlay: its task list, rewards and doubled rewards
            case 30302:
            case 30303:
                return MakeMoneyEndpoints.userTask(bizType, data, account);
            default:
                return gateway(404, null);
        }
    }

    private static Map<String, Object> newUserReward(int reward) {
        Map<String, Object> rsp = new LinkedHashMap<>();
        rsp.put("id", NEW_USER_TASK);
        rsp.put("pre_text", "Welcome gift");
        rsp.put("new_user_reward", reward);
        rsp.put("rate", 10000);
        rsp.put("currency_pre", "$");
        rsp.put("post_text", "coins are waiting for you");
        rsp.put("auto_coin_text", "Get more coins");
        return rsp;
    }

    private static Map<String, Object> rewardBox(Account account) {
        Map<String, Object> task = new LinkedHashMap<>();
        task.put("id", REWARD_BOX_TASK);
        task.put("type", 1);
        task.put("status", 0);
        task.put("progress", account.boxWatched);
        task.put("count_down", account.boxWatched == 0 ? 0 : REWARD_BOX_COUNT_DOWN);
        task.put("reward", REWARD_BOX_COINS);
        Map<String, Object> rsp = new LinkedHashMap<>();
        rsp.put("watchAdsVideoTask", task);
        rsp.put("statusPicBase", "");
        rsp.put("statusPicExtend", "");
        return rsp;
    }

    // ---- state ----

    /** The caller's account: the one of its user_id header. */
    private static Account account(StandInServer.Request request) {
        return account(request.headers.getOrDefault("user_id", ""));
    }

    private static Account account(String user) {
        Account account = ACCOUNTS.computeIfAbsent(user, key -> new Account());
        LocalDate today = LocalDate.now(clock);
        if (!today.equals(account.day)) {
            account.day = today;
            account.coins.clear();
            account.coinsDoubled.clear();
            account.dailyDone.clear();
            account.browseDraws = 0;
            account.browseDoubled = true;
        }
        return account;
    }

    private static List<Map<String, Object>> coins(Account account, int taskType) {
        return account.coins.computeIfAbsent(taskType, type -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = 0; i < COIN_SCORES.length; i++) {
                Map<String, Object> coin = new LinkedHashMap<>();
                coin.put("id", type + "-" + (i + 1));
                coin.put("score", COIN_SCORES[i]);
                coin.put("status", 0);
                coin.put("subType", type);
                coin.put("taskId", "coin_ball_" + type);
                list.add(coin);
            }
            return list;
        });
    }

    private static Map<String, Object> dailyTask(Account account, Object[] task) {
        int done = account.dailyDone.getOrDefault((String) task[0], 0);
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("taskId", task[0]);
        bean.put("type", task[1]);
        bean.put("reward", task[2]);
        bean.put("title", task[3]);
        bean.put("icon", "");
        bean.put("desc", "");
        // 1: not done yet, 0: done.
        bean.put("status", done < (Integer) task[4] ? 1 : 0);
        bean.put("totalTimes", task[4]);
        bean.put("completed", done);
        return bean;
    }

    private static Map<String, Object> coinResult(int status, int score, int complete) {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("status", status);
        result.put("score", score);
        result.put("complete", complete);
        return result;
    }

    private static String ok(Object data) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", 0);
        answer.put("message", "success");
        answer.put("data", data);
        return GSON.toJson(answer);
    }

    private static String refused(String message) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", 1001);
        answer.put("message", message);
        return GSON.toJson(answer);
    }

    static String gateway(int code, Object data) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("result_code", code);
        answer.put("data", data);
        answer.put("timestamp", System.currentTimeMillis());
        return GSON.toJson(answer);
    }
}
