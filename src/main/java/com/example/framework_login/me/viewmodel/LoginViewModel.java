/*
 * Signs a user in with a Facebook or Google identity. setInfo first saves the platform id and
 * token in AccountManager, then calls the matching CommonRemoteProvider sign-in. On success the
 * returned UserInfo is stored through AccountHelper, MePageNotifyManager announces the login, and
 * true is posted on mLoginResult. On failure false is posted and a toast shows the error code and
 * message.
 */
package com.example.framework_login.me.viewmodel;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.example.framework_login.account.AccountHelper;
import com.example.framework_login.account.AccountManager;
import com.example.framework_login.me.MePageNotifyManager;
import com.example.framework_login.model.UserInfo;
import com.example.framework_login.net.APICallback;
import com.smart.makemoney.net.APIError;
import com.example.framework_login.net.CommonRemoteProvider;
import com.telvolor.dailynews.net.ResponseData;
import com.example.framework_login.thirdpart.core.PlatformInfo;

import toast.ToastUtil;

import retrofit2.Response;

public class LoginViewModel extends ViewModel {
    private static final String TAG = "LoginViewModel";
    // 请求返回状态LiveData
    private final MutableLiveData<Boolean> mLoginResult = new MutableLiveData<>();

    /**
     * fb登录
     */
    private void facebookSign(String type, PlatformInfo info) {
        CommonRemoteProvider.facebookSign(info.platformId, info.platformId, info.token, new APICallback<UserInfo>() {
            @Override
            public void success(UserInfo data, Response<ResponseData<UserInfo>> call) {
                // Local user info is updated before listeners are notified and before the LiveData
                // fires, so anyone reacting reads the new account data.
                AccountHelper.updateLocalUserInfo(data);
                MePageNotifyManager.notifyLoginSuccess(data);
                mLoginResult.setValue(true);
                Log.d(TAG, "facebookSign:success: " + data.toString());
            }

            @Override
            public void failure(APIError error) {
                mLoginResult.setValue(false);
                ToastUtil.show(1, "facebookSign:" + error.getCode() + " " + error.getErrorMessage());
                Log.d(TAG, "facebookSign:failure: " + error.getErrorMessage());
            }
        });
    }

    /**
     * google登录
     */
    private void googleSign(String type, PlatformInfo info) {
        // Only the token goes to the server; setInfo has already kept the Google id locally.
        CommonRemoteProvider.googleSign(info.token, new APICallback<UserInfo>() {
            @Override
            public void success(UserInfo data, Response<ResponseData<UserInfo>> call) {
                Log.d(TAG, "success: userinfo = " + data.toString());
                AccountHelper.updateLocalUserInfo(data);
                MePageNotifyManager.notifyLoginSuccess(data);
                mLoginResult.setValue(true);
                Log.d(TAG, "googleSign:success: " + data);
            }

            @Override
            public void failure(APIError error) {
                mLoginResult.setValue(false);
                ToastUtil.show(1, "googleSign:" + error.getCode() + " " + error.getErrorMessage());
            }
        });
    }

    public MutableLiveData<Boolean> getLoginResult() {
        return mLoginResult;
    }

    public void setInfo(String type, PlatformInfo info) {

        // type must not be null, since equals is called on it. Any value other than "FB" or
        // "GOOGLE" stores nothing, sends no request and leaves mLoginResult unchanged.
        if (type.equals("FB")) {
            // The ids and token are saved before the network call, so they remain in
            // AccountManager even if the sign-in fails.
            AccountManager.setFacebookId(info.platformId);
            AccountManager.setThirdPartyId(info.platformId);
            AccountManager.setFacebookToken(info.token);
            facebookSign(type, info);
        } else if (type.equals("GOOGLE")) {
            AccountManager.setGoogleId(info.platformId);
            AccountManager.setThirdPartyId(info.platformId);
            AccountManager.setGoogleToken(info.token);
            googleSign(type, info);
        }
    }
}
