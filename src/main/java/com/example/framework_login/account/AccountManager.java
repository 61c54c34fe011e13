/*
 * Stores account state persistently in one PrefStore named "VmlAccount", created lazily on first
 * use. The state covers the token, user id, type, profile, phone, third-party ids and tokens,
 * block size, capacity and per-user passwords. Each getter supplies its own default when the key
 * is absent. AccountHelper.updateLocalUserInfo writes most of these fields. The request builders
 * read the token and phone number back.
 */
package com.example.framework_login.account;

import app.AppContextHolder;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import util2.Logger;
import util2.PrefStore;

public class AccountManager {
    private static final String ACCOUNT_SP_NAME = "VmlAccount";
    private static final String TOKEN = "token";
    private static final String NEW_USER = "new_user";
    private static final String NEW_USER_TASK_REPORT = "new_user_task_report";
    private static final String NICKNAME = "nick_name";
    private static final String AVATAR = "avatar";
    private static final String COUNTRY_TELE_CODE = "country_tele_code";
    private static final String PHONE_NUM = "phone_code";
    private static final String THIRDPARTY_ID = "thirdparty_id";

    private static final String FACEBOOK_ID = "facebook_id";
    private static final String FACEBOOK_TOKEN = "facebook_token";
    private static final String GOOGLE_ID = "google_id";
    private static final String GOOGLE_TOKEN = "google_token";

    private static final String USER_ID = "user_id";

    /**
     * 用户类型
     */
    private static final String USER_TYPE = "user_type";
    private static final String BLOCK_SIZE = "upload_block_size";
    private static final String CLOUD_CAPACITY = "cloud_capacity";

    private final static String TOKEN_NEW = "token";

    private static volatile PrefStore mInstance = null;

    /**
     * Double-checked locking on the volatile field ensures concurrent first calls create only one
     * PrefStore. AppContextHolder.appContext must already be set when any accessor is first used.
     */
    private static PrefStore getSettings() {
        if (mInstance == null) {
            synchronized (PrefStore.class) {
                if (mInstance == null) {
                    mInstance = new PrefStore(AppContextHolder.appContext, ACCOUNT_SP_NAME);
                }
            }
        }
        return mInstance;
    }

    /**
     * With no stored user type the default is "visitor", so a fresh install reports not logged in.
     */
    public static boolean isLogin() {
        return !getUserType().equals(UserType.USER_TYPE_VISITOR);
    }

    public static long getBlockSize() {
        return getSettings().getLong(BLOCK_SIZE, 0L);
    }

    public static void setBlockSize(long blockSize) {
        getSettings().putLong(blockSize, BLOCK_SIZE);
    }

    public static long getCloudCapacity() {
        return getSettings().getLong(CLOUD_CAPACITY, 0L);
    }

    public static void setCloudCapacity(long cloudCapacity) {
        getSettings().putLong(cloudCapacity, CLOUD_CAPACITY);
    }

    public static void setToken(String token) {
        getSettings().putString(TOKEN, token);
        Log.d("reward_vml", "setToken");
    }

    public static String getToken() {
        Logger.log("reward_vml", "getToken");
        return getSettings().getString(TOKEN, "");
    }

    public static boolean isNewUser() {
        // Defaults to true, so a user counts as new until a server reply stores false through
        // updateLocalUserInfo.
        return getSettings().getBoolean(NEW_USER, true);
    }

    public static void setNewUser(boolean value) {
        getSettings().putBoolean(NEW_USER, value);
    }

    public static boolean isReportNewUserTask() {
        return getSettings().getBoolean(NEW_USER_TASK_REPORT, false);
    }

    public static void setReportNewUserTask() {
        getSettings().putBoolean(NEW_USER_TASK_REPORT, true);
    }

    public static void setNickname(String nickname) {
        getSettings().putString(NICKNAME, nickname);
    }

    public static String getNickname() {
        // Falls back to the device model name when no nickname has been saved.
        return getSettings().getString(NICKNAME, Build.MODEL);
    }

    public static void setAvatar(String avatar) {
        getSettings().putString(AVATAR, avatar);
    }

    public static String getAvatar() {
        return getSettings().getString(AVATAR, "");
    }

    public static void setCountryTeleCode(String countryTeleCode) {
        getSettings().putString(COUNTRY_TELE_CODE, countryTeleCode);
    }

    public static String getCountryTeleCode() {
        return getSettings().getString(COUNTRY_TELE_CODE, "");
    }

    public static void setThirdPartyId(String thirdPartyId) {
        getSettings().putString(THIRDPARTY_ID, thirdPartyId);
    }

    public static String getThirdPartyId() {
        return getSettings().getString(THIRDPARTY_ID, "");
    }

    public static void setGoogleId(String googleId) {
        getSettings().putString(GOOGLE_ID, googleId);
    }

    public static String getGoogleId() {
        return getSettings().getString(GOOGLE_ID, "");
    }

    public static void setGoogleToken(String googleToken) {
        getSettings().putString(GOOGLE_TOKEN, googleToken);
    }

    public static String getGoogleToken() {
        return getSettings().getString(GOOGLE_TOKEN, "");
    }

    public static void setFacebookId(String facebookId) {
        getSettings().putString(FACEBOOK_ID, facebookId);
    }

    public static String getFacebookId() {
        return getSettings().getString(FACEBOOK_ID, "");
    }

    public static void setFacebookToken(String facebookToken) {
        getSettings().putString(FACEBOOK_TOKEN, facebookToken);
    }

    public static String getFacebookToken() {
        return getSettings().getString(FACEBOOK_TOKEN, "");
    }

    public static void setUserId(String userId) {
        getSettings().putString(USER_ID, userId);
    }

    public static String getUserId() {
        return getSettings().getString(USER_ID, "");
    }

    /**
     * The password is stored under the current user id as its key, giving each user id its own
     * entry. Without a user id the call does nothing, and getPrivatePassword returns "".
     */
    public static void setPrivatePassword(String password) {
        if (TextUtils.isEmpty(getUserId())) {
            return;
        }
        // Because the key is the user id itself, setUserId must run first; after switching users
        // the older password stays under the previous id.
        getSettings().putString(getUserId(), password);
    }

    public static String getPrivatePassword() {
        if (TextUtils.isEmpty(getUserId())) {
            return "";
        }
        return getSettings().getString(getUserId(), "");
    }


    public static void setPhoneNum(String phoneNum) {
        getSettings().putString(PHONE_NUM, phoneNum);
    }

    public static void setUserType(String user_type) {
        getSettings().putString(USER_TYPE, user_type);
    }

    public static String getUserType() {
        // The visitor default is what isLogin compares against.
        return getSettings().getString(USER_TYPE, UserType.USER_TYPE_VISITOR);
    }

    /**
     * Drops every key in the VmlAccount store, including the token, login type and per-user
     * passwords, so isLogin becomes false afterwards.
     */
    public static void clear() {
        getSettings().clear();
    }

    public static String getPhoneNum() {
        return getSettings().getString(PHONE_NUM, "");
    }

    /**
     * Values stored under user_type; any value other than "visitor" counts as logged in.
     */
    public static class UserType {
        //游客
        public static final String USER_TYPE_VISITOR = "visitor";
        //手机登录
        public static final String USER_TYPE_PHONE = "phone";
    }
}
