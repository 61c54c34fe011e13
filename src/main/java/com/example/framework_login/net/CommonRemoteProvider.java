/*
 * Builds request maps for the user, user-task and purse gateway calls and hands them to service
 * interfaces obtained from APIHelper. Every request other than the image upload is a flat map
 * holding cmd_id and biz_type. Most also add a data entry, which is a Gson-serialized JSON string
 * rather than a nested object and often starts from AccountHelper.getBaseParams(). Each method
 * either returns the service's Observable for the caller to subscribe to or enqueues the call with
 * a callback. The token path runs getToken, forceGetToken, getTokenRequestData and
 * handleUserInfoResponse, which stores the user info locally and may report the new-user task
 * before emitting the identity_id.
 */
package com.example.framework_login.net;

import com.telvolor.dailynews.net.ResponseData;

import app.AppContextHolder;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

import com.example.framework_login.account.AccountHelper;
import com.example.framework_login.account.AccountManager;
import com.example.framework_login.me.autotask.AutoTaskRsp;
import com.example.framework_login.me.autotask.RewardBoxTaskRsp;
import com.example.framework_login.me.autotask.RewardTasksRsp;
import com.example.framework_login.me.autotask.WatchRewardVideoRsp;
import com.example.framework_login.me.coin.CoinRsp;
import com.example.framework_login.me.reward.AllRewardData;
import com.example.framework_login.model.ConfirmCodeRsp;
import com.example.framework_login.model.UserInfo;
import com.example.framework_login.model.data.WalletInfo;
import com.example.framework_login.reward.floatball.FloatBallItem;
import com.example.framework_login.reward.newuser.NewUserRewardRsp;
import com.example.framework_login.utils.DataUtils;
import com.example.framework_login.utils.JsonUtils;
import com.talnero.core.utils.device.DeviceHelper;

import io.reactivex.rxjava3.internal.operators.observable.ObservableJust;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Callback;

import util2.Logger;

public class CommonRemoteProvider {

    private static final String TAG = "CommonRemoteProvider";

    /**
     * Logs the byte length and the DataUtils-formatted size of the file at path when it exists and
     * is a regular file. A directory or a missing path only logs the fallback message, and nothing
     * is returned either way.
     */
    private static void size(String path) {
        File file = new File(path);
        if( file.exists() && file.isFile() ) {
            String dataSize = DataUtils.formatFileSize(AppContextHolder.appContext,file.length());
            Log.d(TAG,"path: "+path+"  length:"+file.length());
            Log.d(TAG,"dataSize: "+dataSize);
        } else {
            Log.d(TAG,"file doesn't exist or is not a file");
        }
    }

    /**
     * Sends no data entry, so the body is just cmd_id user_task and biz_type 30006. The Observable
     * is returned as is for the caller to subscribe to.
     */
    public static Observable<ResponseData<RewardTasksRsp>> getAutoInstallTask() {
        HashMap requestMap = new HashMap();
        requestMap.put("cmd_id", "user_task");
        requestMap.put("biz_type", 30006);
        return APIHelper.getService(CommonApiService.class).getAutoInstallTask(requestMap);
    }

    /**
     * Uses the same data-less shape with biz_type 30007, but enqueues the call here, so the result
     * reaches callback instead of being returned.
     */
    public static void getAutoRewardResult(final APICallback<AutoTaskRsp> callback) {
        HashMap requestMap = new HashMap();
        requestMap.put("cmd_id", "user_task");
        requestMap.put("biz_type", 30007);
        Logger.d(TAG,"accountSetUpdate:requestMap: "+requestMap);
        APIHelper.getService(CommonApiService.class).getAutoRewardResult(requestMap).enqueue(callback);
    }

    /**
     * Puts the country code and phone number into the base params and serializes them as data
     * under cmd_id user and biz_type 20002. The reply arrives through callback.
     */
    public static void getConfirmCode(String countryTeleCode, String phoneNum, @NonNull final APICallback<ConfirmCodeRsp> callback) {
        HashMap dataMap = AccountHelper.getBaseParams();
        dataMap.put("country_tele_code", countryTeleCode);
        dataMap.put("phone_code", phoneNum);
        Logger.d(TAG,"getSignVerifyCode:dataMap: "+dataMap);
        HashMap requestMap = new HashMap();
        requestMap.put("cmd_id", "user");
        requestMap.put("biz_type", 20002);
        requestMap.put("data", JsonUtils.getGson().toJson(dataMap));
        Logger.d(TAG,"getSignVerifyCode:requestMap: "+requestMap);
        APIHelper.getService(CommonApiService.class).getConfirmCode(requestMap).enqueue(callback);
    }

    /**
     * Shares biz_type 30008 with getRewardBox. This one sends no data entry, and that is the only
     * thing in the body that tells the two requests apart.
     */
    public static Observable<ResponseData<FloatBallItem>> getFloatBallRequest() {
        HashMap requestMap = new HashMap();
        requestMap.put("cmd_id", "user_task");
        requestMap.put("biz_type", 30008);
        Logger.d(TAG,"accountSetUpdate:requestMap: "+requestMap);
        return APIHelper.getService(CommonApiService.class).getFloatBallTask(requestMap);
    }

    // region 领取新手任务奖励
    public static Observable<ResponseData<NewUserRewardRsp>> getNewUserReward() {
        // Sends no data entry, so cmd_id user_task and biz_type 30001 make up the whole body.
        HashMap requestMap = new HashMap();
        requestMap.put("cmd_id", "user_task");
        requestMap.put("biz_type", 30001);
        Logger.d(TAG,"accountSetUpdate:requestMap: "+requestMap);
        return APIHelper.getService(CommonApiService.class).getRxNewUserReward(requestMap);
    }
    // endregion

    public static Observable<ResponseData<RewardBoxTaskRsp>> getRewardBox() {
        // Serializes data from a one-entry map with type set to 1. Since getFloatBallRequest uses
        // the same biz_type 30008, this type field is what distinguishes the two requests.
        HashMap dataMap = new HashMap();
        dataMap.put("type", 1);
        HashMap requestMap = new HashMap();
        requestMap.put("cmd_id", "user_task");
        requestMap.put("biz_type", 30008);
        requestMap.put("data", JsonUtils.getGson().toJson(dataMap));
        Logger.d(TAG,"accountSetUpdate:requestMap: "+requestMap);
        return APIHelper.getService(CommonApiService.class).getRewardBox(requestMap);
    }

    public static Observable<ResponseData<AllRewardData>> getRewardDataV3() {
        // Sends the base params unchanged as data under biz_type 30102, with nothing added.
        HashMap<String, Object> baseParams = AccountHelper.getBaseParams();
        HashMap requestMap = new HashMap();
        requestMap.put("cmd_id", "user_task");
        requestMap.put("biz_type", 30102);
        requestMap.put("data", JsonUtils.getGson().toJson(baseParams));
        Logger.d(TAG,"getAccountData:requestMap: "+requestMap);
        return APIHelper.getService(CommonApiService.class).getAllRewardData(requestMap);
    }

    /**
     * When AccountManager holds a non-empty token, emits it without a network call; null or ""
     * falls through to forceGetToken. Note that the network branch emits the identity_id from the
     * response rather than a stored token.
     */
    public static Observable<String> getToken() {
        return !TextUtils.isEmpty(AccountManager.getToken()) ? new ObservableJust<>(Objects.requireNonNull(AccountManager.getToken(), "item is null")) : forceGetToken();
    }

    /**
     * Casts data.data to UserInfo and stores it through AccountHelper first, so local state is
     * updated before any follow-up request. For a new user it chains reportNewUserTaskCompleted
     * and, once that responds, emits identity_id and discards the reward response; an error from
     * that report ends the stream without emitting the id. Otherwise identity_id is emitted at
     * once. A null identity_id throws inside the flatMap mapper and reaches the subscriber as an
     * error.
     */
    private static ObservableSource<String> handleUserInfoResponse(final ResponseData data) {
        AccountHelper.updateLocalUserInfo((UserInfo) data.data);
        return ((UserInfo) data.data).newUser ? reportNewUserTaskCompleted().flatMap(
                rewardResponse -> new ObservableJust<>(Objects.requireNonNull(((UserInfo) data.data).identity_id, "item is null")))
                : new ObservableJust<>(Objects.requireNonNull(((UserInfo) data.data).identity_id, "item is null"));
    }

    /**
     * Sends cmd_id purse with WithdrawApiService.BIZ_TYPE_QUERY_COIN_COUNT_V2 and no data entry.
     * It goes through WithdrawApiService instead of CommonApiService.
     */
    public static Observable<ResponseData<WalletInfo>> getWalletInfoV2() {
        HashMap hashMap = new HashMap();
        hashMap.put("cmd_id", "purse");
        hashMap.put("biz_type", WithdrawApiService.BIZ_TYPE_QUERY_COIN_COUNT_V2);
        Logger.d(TAG,"getAccountData:requestMap: " + hashMap);
        return APIHelper.getService(WithdrawApiService.class).getWalletInfoRx(hashMap);
    }

    /**
     * Builds the biz_type 20001 body from the base params plus the user type, third-party id,
     * country code, phone number and Google id read from AccountManager. forceGetToken posts the
     * returned map, and the map is also public for other callers.
     */
    public static Map<String, Object> getTokenRequestData() {
        HashMap<String, Object> baseParams = AccountHelper.getBaseParams();
        String userType = AccountManager.getUserType();
        String thirdPartyId =  AccountManager.getThirdPartyId();
        String countryTeleCode = AccountManager.getCountryTeleCode();
        String phoneNum = AccountManager.getPhoneNum();
        baseParams.put("user_type", userType);
        baseParams.put("thirdparty_id", thirdPartyId);
        baseParams.put("country_tele_code", countryTeleCode);
        baseParams.put("phone_code", phoneNum);
        baseParams.put("google_id", AccountManager.getGoogleId());
        HashMap requestMap = new HashMap();
        requestMap.put("cmd_id", "user");
        requestMap.put("biz_type", 20001);
        requestMap.put("data", JsonUtils.getGson().toJson(baseParams));
        Logger.d(TAG,"c:requestMap: " + requestMap);
        return requestMap;
    }

    /**
     * Always goes to the network, skipping the stored-token check in getToken. The user-info
     * response is turned into the emitted identity_id by handleUserInfoResponse.
     */
    public static Observable<String> forceGetToken() {
        return APIHelper.getService(CommonApiService.class).getToken(getTokenRequestData()).flatMap(CommonRemoteProvider::handleUserInfoResponse);
    }

    /**
     * Adds the authorization code to the phone-number fields and posts under biz_type 20003. Both
     * log lines print only the map keys, so the code and phone values do not appear in these logs.
     */
    public static void login(String countryTeleCode, String phoneNum, String authCode, @NonNull final APICallback<UserInfo> callback) {
        HashMap dataMap = AccountHelper.getBaseParams();
        dataMap.put("country_tele_code", countryTeleCode);
        dataMap.put("phone_code", phoneNum);
        dataMap.put("authorization_code", authCode);
        Logger.d(TAG,"getSignVerifyCode:dataMap: "+dataMap.keySet());
        HashMap requestMap = new HashMap();
        requestMap.put("cmd_id", "user");
        requestMap.put("biz_type", 20003);
        requestMap.put("data", JsonUtils.getGson().toJson(dataMap));
        Logger.d(TAG,"getSignVerifyCode:requestMap: "+requestMap.keySet());
        APIHelper.getService(CommonApiService.class).login(requestMap).enqueue(callback);
    }

    /**
     * Unlike the account calls, data is built from scratch here: the DeviceHelper device id, the
     * task id and the input text, sent under biz_type 30103.
     */
    public static void reportInvitationCode(int taskId, String inputContent, APICallback<EmptyData> callback) {
        HashMap dataMap = new HashMap();
        dataMap.put("device_id", DeviceHelper.getDeviceId(AppContextHolder.appContext));
        dataMap.put("task_id", taskId);
        dataMap.put("input_content", inputContent);
        HashMap requestMap = new HashMap();
        requestMap.put("cmd_id", "user_task");
        requestMap.put("biz_type", 30103);
        requestMap.put("data", JsonUtils.getGson().toJson(dataMap));
        Logger.d(TAG,"accountSetUpdate:requestMap: "+requestMap);
        APIHelper.getService(CommonApiService.class).reportInvitationCode(requestMap).enqueue(callback);
    }

    /**
     * Sends only the device id under biz_type 30004. handleUserInfoResponse calls this for new
     * users and waits for its reply before emitting the identity id.
     */
    public static Observable<ResponseData<NewUserRewardRsp>> reportNewUserTaskCompleted() {
        HashMap dataMap = new HashMap();
        dataMap.put("device_id", DeviceHelper.getDeviceId(AppContextHolder.appContext));
        HashMap requestMap = new HashMap();
        requestMap.put("cmd_id", "user_task");
        requestMap.put("biz_type", 30004);
        requestMap.put("data", JsonUtils.getGson().toJson(dataMap));
        Logger.d(TAG,"accountSetUpdate:requestMap: "+requestMap);
        return APIHelper.getService(CommonApiService.class).reportNewUserRewardTaskCompletedRx(requestMap);
    }

    /**
     * Maps isComplete to complete_type 1 or 0. For example, taskId 5, progress 3 and true send
     * task_id 5, progress 3 and complete_type 1 alongside the device id under biz_type 30003.
     */
    public static void reportRewardTaskCompleted(int taskId, int progress, boolean isComplete, APICallback<CoinRsp> callback) {
        HashMap dataMap = new HashMap();
        dataMap.put("device_id", DeviceHelper.getDeviceId(AppContextHolder.appContext));
        dataMap.put("task_id", taskId);
        dataMap.put("progress", progress);
        dataMap.put("complete_type", isComplete ? 1 : 0);
        HashMap requestMap = new HashMap();
        requestMap.put("cmd_id", "user_task");
        requestMap.put("biz_type", 30003);
        requestMap.put("data", JsonUtils.getGson().toJson(dataMap));
        Logger.d(TAG,"accountSetUpdate:requestMap: "+requestMap);
        APIHelper.getService(CommonApiService.class).reportRewardTaskCompleted(requestMap).enqueue(callback);
    }

    /**
     * Takes the device id from the caller instead of DeviceHelper and posts it with the task id
     * and progress under biz_type 30105.
     */
    public static Observable<ResponseData<WatchRewardVideoRsp>> finishWatchVideo(int taskId,int progress,String deviceId) {
        HashMap dataMap = new HashMap();
        dataMap.put("task_id", taskId);
        dataMap.put("device_id", deviceId);
        dataMap.put("progress", progress);
        HashMap requestMap = new HashMap();
        requestMap.put("cmd_id", "user_task");
        requestMap.put("biz_type", 30105);
        requestMap.put("data", JsonUtils.getGson().toJson(dataMap));
        Logger.d(TAG,"accountSetUpdate:requestMap: "+requestMap);
        return APIHelper.getService(CommonApiService.class).finishWatchVideo(requestMap);
    }

    /**
     * Adds the third-party id, Facebook id and access token to the base params under biz_type
     * 20011; only the key sets are logged.
     */
    public static void facebookSign(String thirdpartyId,String facebookId, String accessToken, @NonNull final APICallback<UserInfo> callback) {
        HashMap dataMap = AccountHelper.getBaseParams();
        dataMap.put("thirdparty_id", thirdpartyId);
        dataMap.put("facebook_id", facebookId);
        dataMap.put("access_token", accessToken);
        Logger.d(TAG,"facebookSign:dataMap: "+dataMap.keySet());
        HashMap requestMap = new HashMap();
        requestMap.put("cmd_id", "user");
        requestMap.put("biz_type", 20011);
        requestMap.put("data", JsonUtils.getGson().toJson(dataMap));
        Logger.d(TAG,"facebookSign:requestMap: "+requestMap.keySet());
        APIHelper.getService(CommonApiService.class).facebookSign(requestMap).enqueue(callback);
    }

    /**
     * Adds only the access token to the base params and sends them under biz_type 20012; only the
     * key sets are logged.
     */
    public static void googleSign(String accessToken, @NonNull final APICallback<UserInfo> callback) {
        HashMap dataMap = AccountHelper.getBaseParams();
        dataMap.put("access_token", accessToken);
        Logger.d(TAG,"googleSign:dataMap: "+dataMap.keySet());
        HashMap requestMap = new HashMap();
        requestMap.put("cmd_id", "user");
        requestMap.put("biz_type", 20012);
        requestMap.put("data", JsonUtils.getGson().toJson(dataMap));
        Logger.d(TAG,"googleSign:requestMap: "+requestMap.keySet());
        APIHelper.getService(CommonApiService.class).googleSign(requestMap).enqueue(callback);
    }

    /**
     * Each field is added only when TextUtils.isEmpty is false, and that check treats null and ""
     * alike. For example, updateUserInfo("abc", null) sends nick_name but no avatar key, while two
     * empty arguments send the base params alone under biz_type 20005.
     */
    public static void updateUserInfo(String nickname,String avatarUrl, @NonNull final APICallback<Integer> callback) {
        HashMap dataMap;
        dataMap = AccountHelper.getBaseParams();
        if (!TextUtils.isEmpty(nickname)) {
            dataMap.put("nick_name", nickname);
        }
        if (!TextUtils.isEmpty(avatarUrl)) {
            dataMap.put("avatar", avatarUrl);
        }
        Logger.d(TAG,"accountSetUpdate:dataMap: "+dataMap);
        HashMap requestMap = new HashMap();
        requestMap.put("cmd_id", "user");
        requestMap.put("biz_type", 20005);
        requestMap.put("data", JsonUtils.getGson().toJson(dataMap));
        Logger.d(TAG,"accountSetUpdate:requestMap: "+requestMap);
        APIHelper.getService(CommonApiService.class).accountSetUpdate(requestMap).enqueue(callback);
    }

    /**
     * Hands url and the file to sendImg, with the file wrapped as an application/octet-stream
     * body. There is no cmd_id/biz_type map here, and the plain Retrofit callback receives
     * ResponseBody rather than ResponseData.
     */
    public static void uploadImgFile(String url, File file, Callback<ResponseBody> callback) {
        MediaType mediaType = MediaType.parse("application/octet-stream");
        RequestBody requestBody = RequestBody.create( mediaType,file);
        APIHelper.getService(CommonApiService.class).sendImg(url, requestBody).enqueue(callback);
    }
}
