/*
 * Adapts Retrofit's Callback for replies wrapped in ResponseData, so every outcome ends in one
 * call to success or to failure. Network errors and non-2xx HTTP replies become an APIError
 * through httpError. A 2xx reply whose body reports failure becomes one through responseError.
 * Each error passes through checkToken before the subclass's failure runs.
 */
package com.example.framework_login.net;

import com.telvolor.dailynews.net.ResponseData;
import com.smart.makemoney.net.APIError;

import java.io.Serializable;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

import util2.Logger;

/**
 * 响应回调，提供接口失败的统一处理
 */

public abstract class APICallback<Data extends Serializable> implements Callback<ResponseData<Data>> {

    /**
     * 请求失败和响应出错的处理，子类不适合直接处理 {@link Callback#onFailure(Call, Throwable)} 和
     *  {@link Response#isSuccessful()} 为 false 时的回调，
     * 因为各个请求统一的处理放在了这个方法里面，如果子类再处理的话就会出现处理两遍的问题。
     *
     * @param error 网络错误或者响应错误信息
     */
    public abstract void failure(APIError error);

    /**
     * 接口请求成功的处理，Data为协议接口中的data属性的Model
     *
     * @param data     Data实例，接口中使用范例 APICallback<UserInfo>
     * @param response 接口的 Response
     */
    public abstract void success(Data data, Response<ResponseData<Data>> response);

    @Override
    public void onFailure(Call<ResponseData<Data>> call, Throwable t) {
        APIError error = APIError.httpError(t);
        Logger.log("API request failure", 3, "", error);
        // Runs before failure, so the token check happens even when a subclass's failure does
        // nothing.
        error.checkToken();
        failure(error);
    }

    @Override
    public void onResponse(Call<ResponseData<Data>> call, Response<ResponseData<Data>> response) {
        if (response.isSuccessful()) {
            ResponseData<Data> body = response.body();
            // isSuccess checks the reply's own success flag, which can be false even on HTTP 2xx.
            if (body.isSuccess()) {
                success(body.data, response);
            } else {
                APIError error = APIError.responseError(body);
                error.checkToken();
                failure(error);
            }
        } else {
            // Wrapping the reply in HttpException sends non-2xx replies through onFailure. They
            // then get the same logging, token check and failure call as network errors.
            onFailure(call, new HttpException(response));
        }
    }
}
