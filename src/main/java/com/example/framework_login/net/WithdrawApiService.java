/*
 * Retrofit interface for the wallet and withdrawal calls. Each method POSTs its map as the request
 * body to /gateway/api, so the cmd_id and biz_type inside the map select the operation.
 * CMD_ID_PURSE and the BIZ_TYPE constants supply those values. Methods that return Call are run
 * with execute or enqueue, while those that return Observable need an RxJava3 call adapter such as
 * the one RetrofitManager registers.
 */
package com.example.framework_login.net;

import com.telvolor.dailynews.net.ResponseData;

import io.reactivex.rxjava3.core.Observable;

import com.example.framework_login.model.data.WalletInfo;
import com.example.framework_login.model.data.WithdrawHistory;
import com.example.framework_login.model.data.WithdrawInfo;
import com.example.framework_login.model.data.WithdrawOrder;
import com.example.framework_login.model.data.WithdrawPreOrder;

import java.util.Map;

import retrofit2.Call;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface WithdrawApiService {

    String CMD_ID_PURSE = "purse";

    int BIZ_TYPE_PURSE_PRE_WITHDRAW = 10002;
    int BIZ_TYPE_PURSE_WITHDRAW = 10003;
    int BIZ_TYPE_UPDATE_ACCOUNT = 10007;
    /**
     * CommonRemoteProvider.getWalletInfoV2 sends this value with cmd_id purse and no data entry,
     * through getWalletInfoRx.
     */
    int BIZ_TYPE_QUERY_COIN_COUNT_V2 = 10008;
    int BIZ_TYPE_GET_WITHDRAW_INFO = 10009;
    int BIZ_TYPE_PURSE_WITHDRAW_DETAIL_V2 = 10010;
    int BIZ_TYPE_PURSE_WITHDRAW_HISTORY_V2 = 10011;

    /**
     * 获取钱包基本信息
     */
    @POST("/gateway/api")
    Call<ResponseData<WalletInfo>> getWalletInfo(@Body Map<String, Object> body);

    /**
     * Observable form of getWalletInfo, taking the same kind of body map.
     */
    @POST("/gateway/api")
    Observable<ResponseData<WalletInfo>> getWalletInfoRx(@Body Map<String, Object> body);

    /**
     * 预提现
     */
    @POST("/gateway/api")
    Observable<ResponseData<WithdrawPreOrder>> preWithdraw(@Body Map<String, Object> body);

    @POST("/gateway/api")
    Observable<ResponseData<EmptyData>> withdraw(@Body Map<String, Object> body);

    @POST("/gateway/api")
    Call<ResponseData<EmptyData>> updateWithdrawAccount(@Body Map<String, Object> body);

    /**
     * 获取提现页固定的信息
     */
    @POST("/gateway/api")
    Observable<ResponseData<WithdrawInfo>> getWithdrawInfo(@Body Map<String, Object> body);

    @POST("/gateway/api")
    Call<ResponseData<WithdrawOrder>> withdrawDetail(@Body Map<String, Object> body);

    @POST("/gateway/api")
    Call<ResponseData<WithdrawHistory>> withdrawHistory(@Body Map<String, Object> body);
}
