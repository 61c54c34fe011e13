/*
 * Builds analytics events tagged with a page path and hands them to EventCollector. The static
 * pveCur factory starts one builder; chained setters add optional fields; then a report method
 * sends the data. The fixed-name methods (page_in, click_popup and so on) send the map built by
 * getInfo. customEvent sends a caller-chosen event name with the item entries flattened into
 * top-level keys. Fields are never cleared after a report, so one instance can send several events
 * with the same data.
 */
package com.example.framework_login.common;

import app.AppContextHolder;

import analytics.EventCollector;

import android.text.TextUtils;

import com.example.framework_login.utils.JsonUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Chainable event builder whose constants are the page paths passed to pveCur.
 */
public class StatsHelper {

    /**
     * 首次使用权限弹框页面
     */
    public static final String PVE_CUR_APP_USAGE_PERMISSION = "/app/usage/permission";

    /**
     * 首页待领取任务弹框
     */
    public static final String PVE_CUR_AUTO_EARN_DIALOG = "/autoearndialog/x/x";

    /**
     * 首次任务挂机 - 金币奖励弹框
     */
    public static final String PVE_CUR_AUTO_EARN_MONEY_DIALOG = "/homepage/reward_popup/x";
    /**
     * 首次任务挂机 - 金币奖励弹框-立即领取
     */
    public static final String PVE_CUR_AUTO_EARN_MONEY_DIALOG_BTN = "/homepage/reward_popup/btn";
    /**
     * 首次任务挂机 - 金币奖励弹框-关闭
     */
    public static final String PVE_CUR_AUTO_EARN_MONEY_DIALOG_BACK = "/homepage/reward_popup/back";
    /**
     * 首次任务挂机 - 金币奖励弹框-关闭icon
     */
    public static final String PVE_CUR_AUTO_EARN_MONEY_DIALOG_CLOSE = "/homepage/reward_popup/close";

    /**
     * 挂机任务加倍领取二次弹窗
     */
    public static final String PVE_CUR_DOUBLE_REWARD_DIALOG = "/money/continuous/x";
    /**
     * 挂机任务加倍领取二次弹窗-立即试试
     */
    public static final String PVE_CUR_DOUBLE_REWARD_BTN = "/money/continuous/btn";
    /**
     * 挂机任务加倍领取二次弹窗-关闭icon
     */
    public static final String PVE_CUR_DOUBLE_REWARD_CLOSE = "/money/continuous/close";

    /**
     * 新用户奖励弹框页面
     */
    public static final String PVE_CUR_NEW_USER_REWARD_DIALOG = "/homepage/new_popup/x";
    /**
     * 新用户奖励弹框页面-立即试试
     */
    public static final String PVE_CUR_NEW_USER_REWARD_BTN = "/homepage/new_popup/btn";
    /**
     * 新用户奖励弹框页面-关闭
     */
    public static final String PVE_CUR_NEW_USER_REWARD_CLOSE = "/homepage/new_popup/close";
    /**
     * 新用户奖励弹框页面-规则
     */
    public static final String PVE_CUR_NEW_USER_REWARD_RULES = "/homepage/new_popup/rules";
    /**
     * 赚钱页面
     */
    public static final String PVE_CUR_TASK_LIST = "/tasklist/x/x";
    /**
     * 赚钱页面-登录弹窗
     */
    public static final String PVE_CUR_LOGIN_DIALOG = "/tasklist/login/x";
    /**
     * 赚钱页面-登录弹窗-点击登录
     */
    public static final String PVE_CUR_LOGIN_BTN = "/tasklist/login/login";
    /**
     * 赚钱页面-登录弹窗-获取验证码
     */
    public static final String PVE_CUR_LOGIN_GET_CONFIRM_CODE = "/tasklist/login/phone_send";
    /**
     * 赚钱页面-登录弹窗-关闭icon
     */
    public static final String PVE_CUR_LOGIN_CLOSE = "/tasklist/login/close";

    /**
     * 养金币页面-点击防沉迷图标
     */
    public static final String PVE_CUR_OTHER_AUTO_SWITCH = "/others/auto/x";

    /**
     * 赚钱页面-点击领红包按钮
     */
    public static final String PVE_CUR_TASK_LIST_TASK = "/tasklist/task/";
    /**
     * 赚钱页面-点击权限设置跳转按钮
     */
    public static final String PVE_CUR_TASK_LIST_POPUP_BTN = "/tasklist/task/popup_btn";
    /**
     * 赚钱页面-点击权限弹窗
     */
    public static final String PVE_CUR_TASK_LIST_POPUP = "/tasklist/task/popup";
    /**
     * 赚钱页面-点击领现金
     */
    public static final String PVE_CUR_TASK_LIST_CLICK_WITHDRAW = "/tasklist/wallet/withdraw";
    /**
     * 赚钱页面-点击现金收入
     */
    public static final String PVE_CUR_TASK_LIST_CLICK_RECORD = "/tasklist/wallet/record";
    /**
     * 赚钱页面-展示金币以及余额
     */
    public static final String PVE_CUR_TASK_LIST_SHOW_COIN_AREA = "/tasklist/wallet/x";
    /**
     * 提现页面
     */
    public static final String PVE_CUR_WITHDRAW = "/withdraw/x/x";
    /**
     * 提现页面-选择zfb账号
     */
    public static final String PVE_CUR_WITHDRAW_PAYMENT = "/withdraw/payment/";
    /**
     * 提现页面-其他账号
     */
    public static final String PVE_CUR_WITHDRAW_PAYMENT_ACCOUNT = "/withdraw/payment/account";
    /**
     * 提现页面-点击提现金额
     */
    public static final String PVE_CUR_WITHDRAW_AMOUNT = "/withdraw/amount/";
    /**
     * 提现页面-点击提现
     */
    public static final String PVE_CUR_WITHDRAW_SUBMIT_BTN = "/withdraw/submit/btn";
    /**
     * 提现页面-去提现记录
     */
    public static final String PVE_CUR_WITHDRAW_PROGRESS = "/withdraw_process/x/x";
    /**
     * 收入记录页面
     */
    public static final String PVE_CUR_COIN_RECORD = "/coin_record/x/x";
    /**
     * 收入记录页面-余额详情
     */
    public static final String PVE_CUR_COIN_RECORD_WITHDRAW = "/coin_record/balance/withdraw";
    /**
     * 支付宝账号页面
     */
    public static final String PVE_CUR_PAY_ACCOUNT = "/pay_account/x/x";
    /**
     * 支付宝账号页面-确定按钮
     */
    public static final String PVE_CUR_PAY_ACCOUNT_SUBMIT = "/pay_account/submit/btn";
    /**
     * 支付宝账号页面-控件输入结果
     */
    public static final String PVE_CUR_PAY_ACCOUNT_SUBMIT_RESULT = "/pay_account/submit/result";

    /**
     * 首页看视频后跳转中间页
     */
    public static final String PVE_CUR_AD_VIDEO_LOAD = "/advideo/play/x";
    /**
     * 我的-余额详情-记录
     */
    public static final String PVE_CUR_WITHDRAW_BALANCE_RECORD = "/withdraw/balance/record";
    /**
     * 我的-余额详情
     */
    public static final String PVE_CUR_WITHDRAW_BALANCE = "/withdraw/balance/x";
    /**
     * 新用户落地页
     */
    public static final String PVE_CUR_NEW_USER_DIALOG = "/newuserdialog/x/x";

    /**
     * 右侧看视频按钮
     */
    public static final String PVE_CUR_HOME_FLOATING_VIDEO = "/homepage/floating/video";
    /**
     * Extra event attributes. Putting the same key twice keeps only the last value.
     */
    private final HashMap<String, Object> itemMap = new HashMap<>();
    /**
     * Set once by the factory. It is not checked for null here, and getInfo puts it into the map
     * even when null.
     */
    private final String pveCur;
    /**
     * Stays 0 unless set, and 0 means the duration is left out of the event.
     */
    private long resultDur;
    private String pvePre;
    private String action;

    private StatsHelper(String pveCur) {
        this.pveCur = pveCur;
    }

    /**
     * Builds the key/value map for the fixed-name events. Optional fields go in only when set:
     * result_dur needs a value above 0, pve_pre only needs to be non-null (an empty string is
     * still sent), and action must be non-empty. Example: after item("id", 3) and
     * resultDuration(0), the map holds pve_cur plus an item entry with the Gson JSON of the map,
     * like {"id":3}, and no result_dur.
     */
    private HashMap<String, String> getInfo() {
        HashMap<String, String> info = new HashMap<>();
        info.put("pve_cur", pveCur);

        // All items go out as one JSON string under a single key rather than as separate keys.
        if (!itemMap.isEmpty()) {
            info.put("item", JsonUtils.getGson().toJson(itemMap));
        }
        if (resultDur > 0) {
            info.put("result_dur", String.valueOf(resultDur));
        }

        if (pvePre != null) {
            info.put("pve_pre", pvePre);
        }

        if (!TextUtils.isEmpty(action)) {
            info.put("action", action);
        }

        return info;
    }

    /**
     * Entry point: every chain starts here, because the constructor is private.
     */
    public static StatsHelper pveCur(String pve_cur) {
        return new StatsHelper(pve_cur);
    }

    /**
     * Read only by getInfo, so customEvent does not send it.
     */
    public StatsHelper pvePre(String pvePre) {
        this.pvePre = pvePre;
        return this;
    }

    /**
     * The value can be any object: getInfo serialises it with Gson, while customEvent uses
     * String.valueOf.
     */
    public StatsHelper item(String key, Object value) {
        this.itemMap.put(key, value);
        return this;
    }

    /**
     * Values of 0 or below are not sent, so a real duration of 0 is not recorded.
     */
    public StatsHelper resultDuration(long result_dur) {
        this.resultDur = result_dur;
        return this;
    }

    /**
     * Read only by getInfo. A null or empty action is left out.
     */
    public StatsHelper action(String action) {
        this.action = action;
        return this;
    }

    /**
     * Unlike getInfo, this omits pve_cur when it is empty, ignores pvePre, resultDur and action,
     * and flattens each item into its own top-level string entry. Example: item("ok", true)
     * becomes "ok" -> "true".
     */
    public void customEvent(String event) {
        try {
            HashMap<String, String> info = new HashMap<>();
            if (!TextUtils.isEmpty(pveCur)) {
                info.put("pve_cur", pveCur);
            }

            // Items are added after pve_cur, so an item whose key is "pve_cur" replaces the page
            // path.
            for (Map.Entry<String, Object> entry : itemMap.entrySet()) {
                info.put(entry.getKey(), String.valueOf(entry.getValue()));
            }

            // Any Throwable from building or reporting is swallowed, so callers never see an
            // exception from this method. The fixed-name methods below have no such guard.
            EventCollector.report(AppContextHolder.appContext, event, info);
        } catch (Throwable ignored) {
        }
    }

    /**
     * Meant to be paired with outPage on the same instance, so both events carry the same fields.
     */
    public void inPage() {
        EventCollector.report(AppContextHolder.appContext, "page_in", getInfo());
    }

    public void outPage() {
        EventCollector.report(AppContextHolder.appContext, "page_out", getInfo());
    }

    /**
     * Each of these methods only changes the event name sent with the getInfo map.
     */
    public void showVml() {
        EventCollector.report(AppContextHolder.appContext, "show_vml", getInfo());
    }

    public void clickVml() {
        EventCollector.report(AppContextHolder.appContext, "click_vml", getInfo());
    }

    public void showContent() {
        EventCollector.report(AppContextHolder.appContext, "show_content", getInfo());
    }

    public void showPopup() {
        EventCollector.report(AppContextHolder.appContext, "show_popup", getInfo());
    }

    public void clickPopup() {
        EventCollector.report(AppContextHolder.appContext, "click_popup", getInfo());
    }
}
