/*
 * Declares Retrofit endpoints for the login, account and reward features. Apart from the token
 * request and sendImg, every call POSTs a parameter map to the same /gateway/api path, so the URL
 * alone does not set the operation and the body map must. Methods returning Call are run with
 * enqueue or execute, usually with an APICallback. Observable methods need an RxJava 3 call
 * adapter on the Retrofit instance. sendImg PUTs a raw body to an absolute URL given by the
 * caller, which replaces the base URL. It also returns a bare ResponseBody rather than
 * ResponseData.
 */
package com.example.framework_login.net;

import com.telvolor.dailynews.net.ResponseData;

import io.reactivex.rxjava3.core.Observable;

import com.example.framework_login.me.autotask.AutoTaskRsp;
import com.example.framework_login.me.autotask.RewardBoxTaskRsp;
import com.example.framework_login.me.autotask.RewardTasksRsp;
import com.example.framework_login.me.autotask.WatchRewardVideoRsp;
import com.example.framework_login.me.coin.CoinRsp;
import com.example.framework_login.me.reward.AllRewardData;
import com.example.framework_login.me.user.AvatarRsp;
import com.example.framework_login.model.ConfirmCodeRsp;
import com.example.framework_login.model.UserInfo;
import com.example.framework_login.model.data.WalletHistory;
import com.example.framework_login.reward.floatball.FloatBallItem;
import com.example.framework_login.reward.newuser.NewUserRewardRsp;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Url;

/**
 * Each ResponseData type argument is the model that the reply's data field is parsed into. For
 * Call methods it is also the Data type given to APICallback.success.
 */
public interface CommonApiService {

    /**
     * 获取token
     */
    @POST("/gateway/token")
    Observable<ResponseData<UserInfo>> getToken(@Body Map<String, Object> params);

    /**
     * 获取验证码
     */
    @POST("/gateway/api")
    Call<ResponseData<ConfirmCodeRsp>> getConfirmCode(@Body Map<String, Object> params);
    /**
     * 用户登录
     */
    @POST("/gateway/api")
    Call<ResponseData<UserInfo>> login(@Body Map<String, Object> params);
    /**
     * facebook登录
     */
    @POST("/gateway/api")
    Call<ResponseData<UserInfo>> facebookSign(@Body Map<String, Object> params);
    /**
     * google登录
     */
    @POST("/gateway/api")
    Call<ResponseData<UserInfo>> googleSign(@Body Map<String, Object> params);
    /**
     * 设置头像
     */
    @POST("/gateway/api")
    Call<ResponseData<AvatarRsp>> uploadAvatar(@Body Map<String, Object> params);
    /**
     * 更新账号设置
     */
    @POST("/gateway/api")
    Call<ResponseData<Integer>> accountSetUpdate(@Body Map<String, Object> params);

    /**
     * 上报用户的邀请码
     */
    @POST("/gateway/api")
    Call<ResponseData<EmptyData>> reportInvitationCode(@Body Map<String, Object> params);

    /**
     * Returns an Observable, so errors arrive through the RxJava error path rather than through
     * APICallback.
     */
    @POST("/gateway/api")
    Observable<ResponseData<NewUserRewardRsp>> getRxNewUserReward(@Body Map<String, Object> params);

    //上传图片到指定 url
    @PUT
    Call<ResponseBody> sendImg(@Url String url, @Body RequestBody body);

    /**
     * Uses the same path as the others, so its parameter map alone sets what it returns.
     */
    @POST("/gateway/api")
    Observable<ResponseData<FloatBallItem>> getFloatBallTask(@Body Map<String, Object> params);

    /**
     * Uses the same NewUserRewardRsp model as getRxNewUserReward, so both replies parse into one
     * shape.
     */
    @POST("/gateway/api")
    Observable<ResponseData<NewUserRewardRsp>> reportNewUserRewardTaskCompletedRx(
            @Body Map<String, Object> params);

    //获取金币流水
    @POST("/gateway/api")
    Call<ResponseData<WalletHistory>> coinRecord(@Body Map<String, Object> params);

    /**
     * Parses into RewardTasksRsp, not AutoTaskRsp, which getAutoRewardResult uses.
     */
    @POST("/gateway/api")
    Observable<ResponseData<RewardTasksRsp>> getAutoInstallTask(@Body Map<String, Object> params);

    /**
     * Returns an Observable, so subscribers must handle errors themselves.
     */
    @POST("/gateway/api")
    Observable<ResponseData<WatchRewardVideoRsp>> finishWatchVideo(@Body Map<String, Object> params);

    /**
     * Parses the whole reply into one AllRewardData model.
     */
    @POST("/gateway/api")
    Observable<ResponseData<AllRewardData>> getAllRewardData(@Body Map<String, Object> params);
    /**
     * Parses into RewardBoxTaskRsp through the same RxJava path.
     */
    @POST("/gateway/api")
    Observable<ResponseData<RewardBoxTaskRsp>> getRewardBox(@Body Map<String, Object> params);
    /**
     * Unlike its Observable neighbours this returns Call, so callers pass a Callback such as
     * APICallback.
     */
    @POST("/gateway/api")
    Call<ResponseData<CoinRsp>> reportRewardTaskCompleted(@Body Map<String, Object> params);
    /**
     * Also returns Call, so HTTP and body errors reach APICallback.failure once it is enqueued.
     */
    @POST("/gateway/api")
    Call<ResponseData<AutoTaskRsp>> getAutoRewardResult(@Body Map<String, Object> params);
}
