/*
 * Shared manager that places a floating reward view on chosen activities and drives its two
 * countdowns from server task data. Lifecycle hooks call attachBoxer on create, resumeBoxer and
 * pauseBoxer on resume and pause, and detachBoxer on destroy. Views are kept in a map keyed by
 * activity. requestTaskList fetches task data, then startBoxer and startRainDrop reset the shared
 * elapsed and duration fields and notify whichever view resumed last. Reward and inspire requests
 * go out through the same service, optionally after a login token is obtained first.
 */
package app.makemoney;

import android.app.Activity;
import android.content.Context;
import params.ParamBuilder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.framework_login.account.AccountManager;
import com.google.android.play.core.assetpacks.a1_2;
import com.example.framework_login.net.APICallback;
import com.smart.makemoney.R;
import com.smart.makemoney.model.RainDropInfo;
import com.smart.makemoney.model.TaskListInfo;
import com.smart.makemoney.model.TaskResultInfo;
import com.smart.makemoney.net.APIError;
import com.smart.makemoney.ui.BoxerTimerTask;
import com.smart.makemoney.ui.BoxerView;
import com.smart.makemoney.ui.MakeMoneyView;
import com.telvolor.dailynews.business.reward.RewardToJs;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;

import tracking.RemoteConfigHolder;
import app.net.MakeMoneyService;
import app.net.RemoteProvider;
import app.task.BoxerStartCallback;
import app.task.MakeMoneyCallback;
import app.task.TaskResultListener;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public final class MakeMoneyMgr {

    /**
     * Shared instance. Several methods read state through INSTANCE rather than this, and the two
     * are the same object only when the method is invoked on INSTANCE.
     */
    public static final MakeMoneyMgr INSTANCE = new MakeMoneyMgr();
    /**
     * Host hooks for context, switches and token fetching. While this is null, attachBoxer adds no
     * view, the login-gated methods do nothing and no coin reload script runs after a reward.
     */
    public MakeMoneyCallback callback;

    public final Context getContext() {
        if (callback != null)
            return callback.getContext();
        return null;
    }

    /**
     * Returns 0 when task data has not arrived yet or carries no draw info.
     */
    public final int getRemainDraws() {
        if (taskInfo != null && taskInfo.draw_info != null) {
            return taskInfo.draw_info.getRemain_times();
        }
        return 0;
    }

    /**
     * Raw map from Activity to its MakeMoneyView, filled in attachBoxer and emptied in
     * detachBoxer, so an activity stays reachable from here until detachBoxer runs for it.
     */
    public final HashMap boxerViews = new HashMap<Activity, MakeMoneyView>();

    /**
     * Stamped on resume once startBoxer has set startTime, and reset to 0 on pause.
     */
    public long resumeTime;
    /**
     * Only written when attachBoxer declines to add a view.
     */
    public Activity activity;
    public TaskListInfo taskInfo;
    /**
     * Listener of the most recently resumed view, which startBoxer and startRainDrop notify.
     */
    public BoxerStartCallback boxerCallback;
    /**
     * Canonical class names of the activities that get a view; while the list is empty, no
     * activity gets one.
     */
    public List<String> targetActivities = new ArrayList<>();

    @Nullable
    public final MakeMoneyView getBoxerView(Activity activity) {
        if (boxerViews.containsKey(activity)) {
            return (MakeMoneyView) boxerViews.get(activity);
        }
        return null;
    }

    public final void attachBoxer(Activity activity) {
        // The view is shown only when a host callback exists, the auto switch is on and the remote
        // flag is false.
        boolean canShow = INSTANCE.callback != null &&
                INSTANCE.callback.isSwitchOn("auto_make_money_switch") &&
                !RemoteConfigHolder.getRemoteConfig().getBoolean("new_version_for_google");
        if (!canShow) {
            this.activity = activity;
            return;
        }
        String fullName = activity.getClass().getCanonicalName();
        // Matched against getCanonicalName, so entries must be full dotted names, not simple
        // names.
        if (!targetActivities.contains(fullName)) return;
        String name = activity.getClass().getSimpleName();
        a1_2.E0("MakeMoneyMgr", "innerOnActivityCreated() returned: " + activity + "," + "fullName:" + fullName + ",name:" + name);
        // It is a first show when neither tip flag has been stored. The view then covers the whole
        // window; otherwise it is a narrow strip.
        boolean isFirstShow = !MmkvHolder.mmkv.getBoolean("is_boxer_tip_1_showed", false)
                && !MmkvHolder.mmkv.getBoolean("is_boxer_tip_2_showed", false);

        // The decor view is cast to FrameLayout so the view can be overlaid using FrameLayout
        // gravity and margins.
        FrameLayout rootView = (FrameLayout) activity.getWindow().getDecorView();
        MakeMoneyView makeMoneyView = new MakeMoneyView(activity);
        makeMoneyView.setActivity(activity);
        makeMoneyView.setCallBack(callback);
        FrameLayout.LayoutParams lp;
        if (isFirstShow) {
            lp = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT);
        } else {
            int boxerWidth = activity.getResources().getDimensionPixelSize(R.dimen.make_money_dimens_52dp);
            int boxerMarginRight = activity.getResources().getDimensionPixelSize(R.dimen.make_money_dimens_20dp);
            lp = new FrameLayout.LayoutParams(
                    boxerWidth,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
            // Pinned to the right edge and vertically centred, inset by the right margin.
            lp.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
            lp.setMargins(0, 0, boxerMarginRight, 0);
        }
        rootView.addView(makeMoneyView, lp);

        boxerViews.put(activity, makeMoneyView);
    }


    public final void resumeBoxer(Activity activity) {
        MakeMoneyView makeMoneyView = getBoxerView(activity);
        if (makeMoneyView == null) {
            return;
        }
        // resumeTime is stamped only after startBoxer has set startTime.
        if (startTime > 0) {
            resumeTime = System.currentTimeMillis();
        }
        a1_2.E0("MakeMoneyMgr", "innerOnActivityResumed() startTime: " + startTime);
        BoxerView boxerView = makeMoneyView.boxerView;
        if (boxerView == null) {
            return;
        }
        boxerView.paused = false;
        // Pointing boxerCallback at this view makes later startBoxer and startRainDrop calls reach
        // the activity now in front.
        INSTANCE.boxerCallback = boxerView.defaultListener;
        // A duration of 0 means no lap has started, so progress is left alone. If elapsed has not
        // reached duration, progress restarts. When they are equal the lap is finished, so the
        // button is enabled and the bar is drawn full (for example, duration 30000 and elapsed
        // 30000).
        if (INSTANCE.boxerDuration > 0) {
            if (INSTANCE.boxerElapsed != INSTANCE.boxerDuration) {
                boxerView.startProgress();
            } else {
                boxerView.boxerImage.setEnabled(true);
                boxerView.countLayout.setVisibility(View.VISIBLE);
                boxerView.progressBar.setMax(INSTANCE.boxerDuration);
                boxerView.progressBar.setProgress(INSTANCE.boxerElapsed);
            }
        }

        // While the rain drop countdown is unfinished, old timers are cancelled first. A new
        // TimerTask is created because a TimerTask cannot be scheduled twice; it runs at once and
        // then every intervalMillis.
        if (INSTANCE.rainDropDuration > 0 && INSTANCE.rainDropElapsed != INSTANCE.rainDropDuration) {
            boxerView.cancelBackupTimers();
            boxerView.backupTimer = new Timer();
            boxerView.backupTask = new BoxerTimerTask(boxerView);
            boxerView.backupTimer.schedule(boxerView.backupTask, 0, boxerView.intervalMillis);
        }
    }

    public final void pauseBoxer(Activity activity) {
        MakeMoneyView makeMoneyView = getBoxerView(activity);
        if (makeMoneyView == null) {
            return;
        }
        long currentTime;
        // Clearing resumeTime pairs each pause with the preceding resume.
        if (resumeTime > 0) {
            currentTime = System.currentTimeMillis();
            resumeTime = 0;
        }
        BoxerView boxerView = makeMoneyView.boxerView;
        if (boxerView == null) {
            return;
        }
        // Marks the view paused and halts progress and timers, so nothing keeps ticking for a
        // hidden activity.
        boxerView.paused = true;
        boxerView.stopProgress();
        boxerView.cancelBackupTimers();
    }

    public final void detachBoxer(Activity activity) {
        MakeMoneyView makeMoneyView = getBoxerView(activity);
        if (makeMoneyView == null) {
            return;
        }
        // The view's references to the activity and callback are cleared before removal, and the
        // map entry is dropped so the destroyed activity is no longer held here.
        makeMoneyView.activity = null;
        makeMoneyView.callBack = null;
        FrameLayout rootView = (FrameLayout) activity.getWindow().getDecorView();
        rootView.removeView(makeMoneyView);
        boxerViews.remove(activity);
    }

    /**
     * Lap countdown state in milliseconds, volatile so that a write on one thread is seen by reads
     * on another. resumeBoxer treats elapsed equal to duration as finished.
     */
    public volatile long boxerElapsed = 0;
    public volatile long boxerDuration = 0;

    /**
     * The same pair for the rain drop countdown, set by startRainDrop.
     */
    public volatile long rainDropElapsed = 0;
    public volatile long rainDropDuration = 0;

    /**
     * Requests task data with biz_type 30301. On success the result replaces taskInfo and the lap
     * countdown restarts; the rain drop countdown restarts only when rain drop info is present. On
     * failure, earlier state is left unchanged.
     */
    public final void requestTaskList() {
        APICallback<TaskListInfo> apiCallbackHandler = new APICallback<TaskListInfo>() {
            @Override
            public final void success(TaskListInfo taskListInfo, Response response) {
                a1_2.E0("MakeMoneyMgr", "success() called with: taskListInfo = [" + taskListInfo + "], response = [" + response + "]");
                taskInfo = taskListInfo;
                startBoxer();
                if (taskInfo.raindrop_info != null) {
                    startRainDrop(taskInfo.raindrop_info);
                }
            }

            @Override
            public final void failure(APIError apiError) {
                a1_2.E0("MakeMoneyMgr", "failure() called with: apiError = [" + apiError + "]");
            }


        };
        HashMap params = ParamBuilder.mapOf("cmd_id", "user_task");
        params.put("biz_type", 30301);
        a1_2.E0("MakeMoneyRemoteProvider", "getTaskList:requestMap: " + params);
        ((MakeMoneyService) RemoteProvider.getService()).getTaskList(params).enqueue(apiCallbackHandler);
    }

    /**
     * Reports a finished task (biz_type 30303), sending inspire_type as a string and the record id
     * from the result inside a JSON data field. The listener, if any, gets the reply or onError,
     * and on success a coin reload script runs while a callback is set.
     */
    public final void reportTaskReward(@NonNull int inspireType, @NonNull TaskResultInfo taskResultInfo, TaskResultListener listener) {
        String record_id = taskResultInfo.getRecord_id();
        APICallback<TaskResultInfo> apiCallbackHandler = new APICallback<TaskResultInfo>() {
            @Override
            public final void success(TaskResultInfo resultInfo, Response resultInfoResponse) {

                if (listener != null)
                    listener.onResult(resultInfo);

                if (callback != null) {
                    RewardToJs.getInstance().evaluateJs("javascript:reloadCoin()");
                }
            }

            @Override
            public final void failure(APIError apiError) {
                if (listener != null) {
                    listener.onError();
                }
            }


        };
        HashMap params = ParamBuilder.mapOf("cmd_id", "user_task");
        params.put("biz_type", 30303);
        JSONObject json = new JSONObject();
        try {
            json.put("inspire_type", inspireType + "");
            json.put("record_id", record_id);
            params.put("data", json.toString());
        } catch (JSONException e) {
            // The JSONException is rethrown unchecked, so it surfaces at the caller.
            throw new RuntimeException(e);
        }
        a1_2.E0("MakeMoneyRemoteProvider", "getAccountData:requestMap: " + params);
        ((MakeMoneyService) RemoteProvider.getService()).reportTaskResult(params).enqueue(apiCallbackHandler);

    }

    /**
     * Works like reportTaskReward, but with biz_type 30302 and a data field that holds only
     * inspire_type.
     */
    public final void requestInspire(int inspireType, TaskResultListener listener) {
        APICallback<TaskResultInfo> apiCallbackHandler = new APICallback<TaskResultInfo>() {
            @Override
            public final void success(TaskResultInfo resultInfo, Response resultInfoResponse) {

                if (listener != null)
                    listener.onResult(resultInfo);

                if (callback != null) {
                    RewardToJs.getInstance().evaluateJs("javascript:reloadCoin()");
                }
            }

            @Override
            public final void failure(APIError apiError) {
                if (listener != null) {
                    listener.onError();
                }
            }


        };
        HashMap params = ParamBuilder.mapOf("cmd_id", "user_task");
        params.put("biz_type", 30302);
        JSONObject json = new JSONObject();
        try {
            json.put("inspire_type", inspireType + "");
            params.put("data", json.toString());
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        a1_2.E0("MakeMoneyRemoteProvider", "getAccountData:requestMap: " + params);
        ((MakeMoneyService) RemoteProvider.getService()).requestInspire(params).enqueue(apiCallbackHandler);

    }

    /**
     * Does nothing without a callback. With an empty token it asks the host for one and fetches
     * tasks from the completion lambda; otherwise it fetches at once.
     */
    public final void ensureLoginAndFetchTasks() {
        if (callback != null) {
            if (TextUtils.isEmpty(AccountManager.getToken())) {
                callback.forceGetToken(() -> requestTaskList());
            } else {
                requestTaskList();
            }
        }
    }

    /**
     * Applies the same token gate as ensureLoginAndFetchTasks, around requestInspire.
     */
    public final void requestInspireWithLogin(@NonNull int inspireType, TaskResultListener listener) {
        if (callback != null) {
            if (TextUtils.isEmpty(AccountManager.getToken())) {
                callback.forceGetToken(() -> requestInspire(inspireType, listener));
            } else {
                requestInspire(inspireType, listener);
            }
        }
    }

    /**
     * Time the current lap started, in epoch milliseconds; 0 until the first startBoxer.
     */
    public long startTime = 0;

    /**
     * Expects taskInfo with lap info to be set, as requestTaskList does before calling it.
     */
    public final void startBoxer() {
        startTime = System.currentTimeMillis();

        boxerElapsed = 0;
        // Task time is in seconds, and 1000L makes the product a long; for example, 45 gives 45000
        // ms.
        boxerDuration = taskInfo.lap_info.getTask_time() * 1000L;

        if (boxerCallback != null) {
            boxerCallback.onStartBoxer();
        }
    }

    public final void startRainDrop(RainDropInfo rainDropInfo) {
        boolean canShow = INSTANCE.callback != null &&
                INSTANCE.callback.isSwitchOn("auto_make_money_switch") &&
                !RemoteConfigHolder.getRemoteConfig().getBoolean("new_version_for_google");
        if (!canShow) return;
        // Besides the general gate, the attractive layer switch must also be on.
        if (INSTANCE.callback == null || !INSTANCE.callback.isSwitchOn("attractive_layer_switch")) {
            return;
        }

        // An init time of -1 or a negative remaining count leaves the rain drop state as it was; a
        // count of 0 still starts it.
        if (rainDropInfo.getInit_time() == -1) {
            return;
        }
        if (rainDropInfo.getRemain_times() < 0) {
            return;
        }

        // Converts the init time from seconds to milliseconds; for example, 8 becomes 8000.
        rainDropDuration = rainDropInfo.getInit_time() * 1000L;
        rainDropElapsed = 0;
        if (boxerCallback != null) {
            boxerCallback.onStartRainDrop();
        }
    }


    public final void showCoinToast(TaskResultInfo resultInfo) {
        // Shown only when the coin reminder switch is on, the callback supplies a context and the
        // result is not null.
        if (INSTANCE.callback != null && INSTANCE.callback.isSwitchOn("remind_coins_arrive_switch") && getContext() != null && resultInfo != null) {
            Toast.makeText(getContext(), "Get " + resultInfo.getPrize_amount() + " Coins!!!", Toast.LENGTH_LONG).show();
        }
    }
}
