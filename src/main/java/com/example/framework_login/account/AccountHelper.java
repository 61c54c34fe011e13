/*
 * Builds request parameters and keeps locally stored account data in step with server replies.
 * getBaseParams gathers the public fields, including the stored token. It packs the device details
 * from getPrivateParams through checkParamsNew into the "s" entry. updateLocalUserInfo copies a
 * returned UserInfo into AccountManager, so later requests carry its identity_id as the token.
 * initAccount requests a token once and asks UserManager to request again whenever it triggers.
 */
package com.example.framework_login.account;

import app.AppContextHolder;
import app.lannerex.LannerexIdHelper;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import app.functional.ThrowingConsumer;

import com.example.framework_login.model.UserInfo;
import com.example.framework_login.net.CommonRemoteProvider;
import com.example.framework_login.utils.AppDist;
import com.talnero.core.algo.DecorativePacket;
import com.talnero.core.utils.Utils;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import util2.Logger;

public class AccountHelper {

    private static final String TAG = "AccountHelper";

    private static final int MAX_COUNT = 3;
    private static final int RE_REQUEST_COUNT = 0;

    /**
     * Serialises the map into a JSONObject and returns DecorativePacket.b of that JSON text. A
     * null or empty map, a map where every put failed, or an exception from b all yield "". An
     * entry whose put throws is skipped, so the result can cover fewer keys than the map.
     */
    public static String checkParamsNew(Map<String, Object> paramMap) {
        if (paramMap != null && !paramMap.isEmpty()) {
            JSONObject paramsObject = new JSONObject();
            for (Map.Entry<String, Object> entry : paramMap.entrySet()) {
                try {
                    paramsObject.put(entry.getKey(), entry.getValue());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // The length check matters because a put with a null value leaves the key out of the
            // JSONObject; a map of only null values ends here with "".
            if (paramsObject.length() > 0) {
                try {
                    String params = paramsObject.toString();
                    return DecorativePacket.b(params);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Callers cannot tell "nothing to pack" from "packing failed"; both give an empty string.
        return "";
    }

    /**
     * 更新本地用户信息
     *
     * @param userInfo ：用户信息
     */
    public static void updateLocalUserInfo(UserInfo userInfo) {
        if (userInfo == null) {
            return;
        }
        // Most fields are written only when non-empty, so a partial reply keeps the earlier stored
        // values instead of blanking them.
        Log.d("reward_vml", "updateLocalUserInfo: userinfo = " + userInfo);
        if (!TextUtils.isEmpty(userInfo.identity_id)) {
            //保存 token
            AccountManager.setToken(userInfo.identity_id);
        }

        //保存 user_id
        if (!TextUtils.isEmpty(userInfo.user_id)) {
            AccountManager.setUserId(userInfo.user_id);
        }
        //保存用户类型
        if (!TextUtils.isEmpty(userInfo.user_type)) {
            AccountManager.setUserType(userInfo.user_type);
        }

        //保存手机国家码
        if (!TextUtils.isEmpty(userInfo.country_tele_code)) {
            AccountManager.setCountryTeleCode(userInfo.country_tele_code);
        }

        //保存手机号码
        if (!TextUtils.isEmpty(userInfo.phone_code)) {
            AccountManager.setPhoneNum(userInfo.phone_code);
        }

        //更新昵称
        if (!TextUtils.isEmpty(userInfo.nick_name)) {
            AccountManager.setNickname(userInfo.nick_name);
        }
        //更新头像
        if (!TextUtils.isEmpty(userInfo.avatar)) {
            // Avatar is the exception: a missing avatar resets the stored one to "", so a removed
            // avatar does not linger locally.
            AccountManager.setAvatar(userInfo.avatar);
        }else {
            AccountManager.setAvatar("");
        }
        //更新第三方 id
        if (!TextUtils.isEmpty(userInfo.thirdparty_id)) {
            AccountManager.setThirdPartyId(userInfo.thirdparty_id);
        }
        // 更新第三方帐号信息
        UserInfo.BindAccounts bindAccounts = userInfo.bindAccounts;
        if (bindAccounts != null) {
            //更新 facebook id
            if (bindAccounts.FacebookInfo != null && !TextUtils.isEmpty(bindAccounts.FacebookInfo.id)) {
                AccountManager.setFacebookId(bindAccounts.FacebookInfo.id);
            }
            //更新 google id
            if (bindAccounts.GoogleInfo != null && !TextUtils.isEmpty(bindAccounts.GoogleInfo.id)) {
                AccountManager.setGoogleId(bindAccounts.GoogleInfo.id);
            }
            //更新 phone
            if (bindAccounts.phoneInfo != null) {
                // Applied after the top-level country_tele_code and phone_code, so the bound phone
                // info wins when both are present.
                if (!TextUtils.isEmpty(bindAccounts.phoneInfo.country_tele_code)) {
                    AccountManager.setCountryTeleCode(bindAccounts.phoneInfo.country_tele_code);
                }
                if (!TextUtils.isEmpty(bindAccounts.phoneInfo.phone_code)) {
                    AccountManager.setPhoneNum(bindAccounts.phoneInfo.phone_code);
                }
            }
        }
        //新老用户
        if (!TextUtils.isEmpty(String.valueOf(userInfo.newUser))) {
            AccountManager.setNewUser(userInfo.newUser);
        }
    }

    /**
     * 初始化帐号信息
     */
    public static void initAccount() {
        //获取 token
        forceGetToken();
        // UserManager 触发时重新获取 token
        UserManager.INSTANCE.inject(() -> forceGetToken());
    }

    /**
     * Fires the token request and only logs the outcome; the token string is not passed to any
     * other code here.
     */
    private static void forceGetToken() {
        CommonRemoteProvider.forceGetToken()
                .subscribe((ThrowingConsumer<String>) AccountHelper::logForceUpdateToken,
                        (ThrowingConsumer<Throwable>) AccountHelper::logForceTokenError);
    }

    /**
     * Returns a LinkedHashMap, so entries keep insertion order: nine keys, from identity_id
     * through release_channel. Device details are not added as separate entries. They travel only
     * inside the "s" value.
     */
    public static HashMap<String, Object> getBaseParams() {
        HashMap<String, Object> integer = new LinkedHashMap<>();

        // Before any token has been saved, AccountManager.getToken returns "", so the first token
        // request carries an empty identity_id.
        integer.put(AccountConstants.IDENTITY_ID, AccountManager.getToken());
        integer.put(AccountConstants.TRACE_ID, Utils.c());
        integer.put(AccountConstants.APP_ID, AppDist.getAppId(AppContextHolder.appContext));
        integer.put(AccountConstants.OS_TYPE, "android");
        integer.put(AccountConstants.APP_VERSION, Utils.i(AppContextHolder.appContext));

        Map<String, Object> privateParams = getPrivateParams();
        Logger.log("AccountHelper", "getPrivateParams: " + privateParams);
        // Recomputed on every call, so locale or a new phone number change the sign on the next
        // request without restarting.
        String sign = checkParamsNew(privateParams);

        integer.put(AccountConstants.SIGN, sign);
        integer.put(AccountConstants.SCENES, 2);
        integer.put(AccountConstants.STYLE, 2);
        integer.put(AccountConstants.RELEASE_CHANNEL, 2);
        Logger.log("AccountHelper", "getBaseParams: " + integer.keySet());
        return integer;
    }

    /**
     * Always yields fifteen ordered entries. Language is read twice, for lang and lang_type, and
     * several keys are sent as constant empty strings.
     */
    public static Map<String, Object> getPrivateParams() {
        Map<String, Object> integer = new LinkedHashMap<>();
        integer.put(AccountConstants.LANNEREX_ID, LannerexIdHelper.getLannerexId());
        integer.put(AccountConstants.OS_VERSION, Build.VERSION.SDK_INT);
        integer.put(AccountConstants.SCREEN_WIDTH, Utils.f(AppContextHolder.appContext));
        integer.put(AccountConstants.SCREEN_HEIGHT, Utils.e(AppContextHolder.appContext));
        integer.put(AccountConstants.LANG, Locale.getDefault().getLanguage());
        integer.put(AccountConstants.LANG_TYPE, Locale.getDefault().getLanguage());
        integer.put(AccountConstants.SELECT_LANG, "");
        integer.put(AccountConstants.COUNTRY, Locale.getDefault().getCountry());
        integer.put(AccountConstants.EXTRA_ABTEST, "");
        integer.put(AccountConstants.AF_SOURCE, "");
        integer.put(AccountConstants.DEVICE_MODEL, Build.MODEL);
        integer.put(AccountConstants.MANUFACTURER, Build.MANUFACTURER);
        integer.put(AccountConstants.PROMOTION_CHANNEL, "");
        integer.put(AccountConstants.gaid, "");
        // Defaults to "" until a phone number is stored via setPhoneNum.
        integer.put(AccountConstants.SIM_PHONE, AccountManager.getPhoneNum());

        return integer;
    }

    /**
     * The callback runs only on success, so iTokenRefresh must be non-null; on failure it is never
     * called and the error is only logged at level 3.
     */
    public static void forceGetToken(ITokenRefresh iTokenRefresh) {
        Logger.log("AccountHelper", "forceGetToken() called with: iTokenRefresh = [" + iTokenRefresh + "]");
        CommonRemoteProvider.forceGetToken().subscribe((ThrowingConsumer<String>) token -> {
            Logger.log("AccountHelper", "force update token");
            iTokenRefresh.onTokenRefresh(token);
        }, (ThrowingConsumer<Throwable>) throwable -> {
            Logger.logWithLevel("AccountHelper", 3, "force update token error", throwable);
        });
    }

    private static void logForceTokenError(Throwable throwable) {
        Logger.logWithLevel(TAG, 3, "force update token error", throwable);
    }

    private static void logForceUpdateToken(String token) {
        Logger.log(TAG, "force update token");
    }

    /**
     * Receives the new token string after a successful forced refresh.
     */
    public interface ITokenRefresh {
        void onTokenRefresh(String token);
    }
}
