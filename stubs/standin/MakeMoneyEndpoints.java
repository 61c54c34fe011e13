// Stand-in for the task server's make-money commands (account gateway, cmd_id user_task), which
// can't be had here: 30301 the user's task list (gift box round, coin rain, lucky wheel), 30302 a
// task's reward (23 gift box, 25 coin rain, 27 lucky wheel), 30303 the doubled reward of a granted
// one. Rewards go to the balance TaskEndpoints keeps for the user; the day's rounds, rains and
// draws start afresh on each new day (of TaskEndpoints.clock).
package standin;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public final class MakeMoneyEndpoints {

    /** Seconds each gift-box round takes, round after round (the last repeats). */
    public static int[] lapSeconds = {30, 60, 90};
    // Coins of the rounds of one cycle; each third round earns a spin of the wheel.
    static final int[] LAP_PRIZES = {20, 30, 50};
    static final int LAPS_PER_DAY = 12;
    static final int RAINS_PER_DAY = 5;
    static final int RAIN_PRIZE = 30;
    static final int RAIN_INTERVAL = 120;
    static final int DRAWS_PER_DAY = 3;
    static final int[] WHEEL = {10, 20, 50, 100, 10, 20, 30, 200};

    /** One user's rounds, rains, draws and granted rewards of the day. */
    static final class State {
        LocalDate day;
        int laps;
        long lapStart;
        int rains;
        int draws;
        final Map<String, Integer> granted = new HashMap<>();
        final Map<String, Boolean> doubled = new HashMap<>();
    }

    private static final Map<TaskEndpoints.Account, State> STATES = new HashMap<>();
    private static final Random RANDOM = new Random();
    private static int records;

    private MakeMoneyEndpoints() {
    }

    /** Answers biz types 30301 / 30302 / 30303 for the account (TaskEndpoints.userTask holds the lock). */
    static String userTask(int bizType, JsonObject data, TaskEndpoints.Account account) {
        State state = state(account);
        long now = TaskEndpoints.clock.millis();
        switch (bizType) {
            case 30301: {
                if (state.lapStart == 0) {
                    state.lapStart = now;
                }
                Map<String, Object> list = new LinkedHashMap<>();
                list.put("lap_info", lap(state));
                list.put("raindrop_info", rain(state));
                list.put("draw_info", draw(state));
                return TaskEndpoints.gateway(200, list);
            }
            case 30302: {
                int type = Integer.parseInt(data.get("inspire_type").getAsString());
                Map<String, Object> result = new LinkedHashMap<>();
                result.put("inspire_type", type);
                int prize;
                if (type == 23) {
                    // A round is paid once its time has run (a second of grace for the trip).
                    if (state.laps >= LAPS_PER_DAY || state.lapStart == 0 || now - state.lapStart < lapTime(state.laps) * 1000L - 1000) {
                        return TaskEndpoints.gateway(400, null);
                    }
                    prize = LAP_PRIZES[state.laps % LAP_PRIZES.length];
                    state.laps++;
                    state.lapStart = now;
                    result.put("next_amount", LAP_PRIZES[state.laps % LAP_PRIZES.length]);
                    result.put("next_time", lapTime(state.laps));
                    result.put("next_loop", state.laps % LAP_PRIZES.length + 1);
                    result.put("remain_times", LAPS_PER_DAY - state.laps);
                } else if (type == 25 && state.rains < RAINS_PER_DAY) {
                    prize = RAIN_PRIZE;
                    state.rains++;
                    result.put("remain_times", RAINS_PER_DAY - state.rains);
                    result.put("next_time", state.rains < RAINS_PER_DAY ? RAIN_INTERVAL : -1);
                } else if (type == 27 && state.draws < DRAWS_PER_DAY) {
                    int index = RANDOM.nextInt(WHEEL.length);
                    prize = WHEEL[index];
                    state.draws++;
                    result.put("draw_index", index);
                    result.put("remain_times", DRAWS_PER_DAY - state.draws);
                } else {
                    return TaskEndpoints.gateway(400, null);
                }
                String record = "mm" + (++records);
                state.granted.put(record, prize);
                state.doubled.put(record, false);
                account.balance += prize;
                result.put("prize_amount", prize);
                result.put("record_id", record);
                return TaskEndpoints.gateway(200, result);
            }
            case 30303: {
                // A granted reward is doubled once.
                String record = data.has("record_id") ? data.get("record_id").getAsString() : "";
                if (!Boolean.FALSE.equals(state.doubled.get(record))) {
                    return TaskEndpoints.gateway(400, null);
                }
                state.doubled.put(record, true);
                int prize = state.granted.get(record);
                account.balance += prize;
                Map<String, Object> result = new LinkedHashMap<>();
                result.put("inspire_type", Integer.parseInt(data.get("inspire_type").getAsString()));
                result.put("prize_amount", prize);
                result.put("record_id", record);
                return TaskEndpoints.gateway(200, result);
            }
            default:
                return TaskEndpoints.gateway(404, null);
        }
    }

    private static int lapTime(int laps) {
        return lapSeconds[Math.min(laps, lapSeconds.length - 1)];
    }

    private static Map<String, Object> lap(State state) {
        Map<String, Object> lap = new LinkedHashMap<>();
        lap.put("status", state.laps < LAPS_PER_DAY ? 1 : 0);
        lap.put("task_lap", state.laps % LAP_PRIZES.length + 1);
        lap.put("task_prize", LAP_PRIZES[state.laps % LAP_PRIZES.length]);
        lap.put("task_time", lapTime(state.laps));
        return lap;
    }

    private static Map<String, Object> rain(State state) {
        Map<String, Object> rain = new LinkedHashMap<>();
        rain.put("status", state.rains < RAINS_PER_DAY ? 1 : 0);
        rain.put("init_time", state.rains < RAINS_PER_DAY ? RAIN_INTERVAL : -1);
        rain.put("remain_times", RAINS_PER_DAY - state.rains);
        rain.put("total_times", RAINS_PER_DAY);
        rain.put("used_times", state.rains);
        return rain;
    }

    private static Map<String, Object> draw(State state) {
        List<Map<String, Object>> lotteries = new ArrayList<>();
        for (int i = 0; i < WHEEL.length; i++) {
            Map<String, Object> slot = new LinkedHashMap<>();
            slot.put("lottery_id", i);
            slot.put("lottery_type", 0);
            slot.put("lottery_amount", WHEEL[i]);
            lotteries.add(slot);
        }
        Map<String, Object> draw = new LinkedHashMap<>();
        draw.put("lotteries", lotteries);
        draw.put("status", state.draws < DRAWS_PER_DAY ? 1 : 0);
        draw.put("remain_times", DRAWS_PER_DAY - state.draws);
        draw.put("total_times", DRAWS_PER_DAY);
        draw.put("used_times", state.draws);
        return draw;
    }

    private static State state(TaskEndpoints.Account account) {
        State state = STATES.computeIfAbsent(account, key -> new State());
        LocalDate today = LocalDate.now(TaskEndpoints.clock);
        if (!today.equals(state.day)) {
            State fresh = new State();
            fresh.day = today;
            STATES.put(account, fresh);
            return fresh;
        }
        return state;
    }
}
