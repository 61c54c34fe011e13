/*
 * Drives the code-entry step of phone login. initData loads the country code, phone number and
 * expected code length from a Bundle into LiveData, after which getVerifyCode can request a new
 * code and login can submit the typed one. Both requests read mCodeAndNum, so initData must first
 * run with a non-null Bundle. A successful resend starts SmsCountDownTimer. A successful login
 * stores the user, notifies listeners, posts a LoginModel and sends an analytics event, while a
 * failed login posts a failed model and shows an incorrect-code toast.
 */
package com.example.framework_login.me.viewmodel;

import app.AppContextHolder;

import analytics.EventCollector;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.example.framework_login.R;
import com.example.framework_login.account.AccountHelper;
import com.example.framework_login.me.MePageNotifyManager;
import com.example.framework_login.model.ConfirmCodeModel;
import com.example.framework_login.model.ConfirmCodeRsp;
import com.example.framework_login.model.LoginModel;
import com.example.framework_login.model.UserInfo;
import com.example.framework_login.net.APICallback;
import com.smart.makemoney.net.APIError;
import com.example.framework_login.net.CommonRemoteProvider;
import com.telvolor.dailynews.net.ResponseData;
import com.example.framework_login.utils.SmsCountDownTimer;

import java.util.HashMap;

import toast.ToastUtil;

import retrofit2.Response;

import util2.Logger;

public class VerifyCodeViewModel extends ViewModel {
    private final MutableLiveData<ConfirmCodeModel> mGetConfirmCodeResult = new MutableLiveData<>();
    /**
     * first is the country code and second the phone number, as set by initData.
     */
    private final MutableLiveData<Pair<String, String>> mCodeAndNum = new MutableLiveData<>();
    private final MutableLiveData<Integer> mVerifyCodeLength = new MutableLiveData<>();

    private final MutableLiveData<LoginModel> mLoginResult = new MutableLiveData<>();

    public MutableLiveData<Pair<String, String>> getCodeAndNum() {
        return mCodeAndNum;
    }

    public MutableLiveData<ConfirmCodeModel> getConfirmCodeResult() {
        return mGetConfirmCodeResult;
    }

    public MutableLiveData<LoginModel> getLoginResult() {
        return mLoginResult;
    }

    // 重新获取 认证码
    public void getVerifyCode() {
        // Throws NullPointerException if initData never set mCodeAndNum, because getValue() is
        // null then.
        CommonRemoteProvider.getConfirmCode(mCodeAndNum.getValue().first, mCodeAndNum.getValue().second, new APICallback<ConfirmCodeRsp>() {
            @Override
            public void failure(APIError apiError) {
                ConfirmCodeModel model = new ConfirmCodeModel();
                model.mRequestResult = false;
                model.mConfirmCodeLength = 0;
                model.mResponse = null;
                mGetConfirmCodeResult.setValue(model);
            }

            @Override
            public void success(ConfirmCodeRsp response, Response<ResponseData<ConfirmCodeRsp>> call) {
                ConfirmCodeModel model = new ConfirmCodeModel();
                model.mRequestResult = true;
                model.mConfirmCodeLength = response.auth_code_len;
                model.mResponse = response;

                // The timer starts only on success and before observers receive the model; a
                // failure leaves it untouched.
                SmsCountDownTimer.start();
                mGetConfirmCodeResult.setValue(model);
            }
        });
    }

    public MutableLiveData<Integer> getVerifyCodeLength() {
        return mVerifyCodeLength;
    }

    public void initData(Bundle data) {
        // A null Bundle leaves all three LiveData unset, and getVerifyCode and login then fail
        // when they read mCodeAndNum.
        if (data == null) {
            return;
        }
        String country = data.getString("country_code");
        String num = data.getString("phone_num");
        // Bundle.getInt returns 0 when the key is absent, so a missing length posts 0.
        int length = data.getInt("verify_code_length");
        mCodeAndNum.setValue(new Pair<>(country, num));
        mVerifyCodeLength.setValue(length);
    }


    /**
     * 认证码验证通过后，进行登录
     *
     * @param code
     */
    public void login(String code) {
        // Sends the typed code together with the stored country code and number; the same null
        // precondition as getVerifyCode applies.
        CommonRemoteProvider.login(mCodeAndNum.getValue().first, mCodeAndNum.getValue().second, code, new APICallback<UserInfo>() {
            @Override
            public void success(UserInfo data, Response<ResponseData<UserInfo>> call) {
                AccountHelper.updateLocalUserInfo(data);
                // The nickname is announced before the login-success notice, and both come before
                // the LiveData update.
                MePageNotifyManager.notifyNickNameUpdate(data.nick_name);
                MePageNotifyManager.notifyLoginSuccess(data);
                LoginModel model = new LoginModel();
                model.mRequestResult = true;
                model.mUserInfo = data;
                mLoginResult.setValue(model);

                // collect the result_content event
                {
                    // The event is sent only when the application context is set; otherwise a
                    // warning is logged, and the login still stands because the model was already
                    // posted.
                    Context iContext = AppContextHolder.appContext;
                    HashMap<String, String> info = new HashMap<>();
                    if (iContext == null) {
                        iContext = null;
                        Logger.logDebug("PlayItStatusHelper", "iContext is null");
                    }
                    String event = "result_content";
                    // The event carries a single entry, pve_cur, set to the phone-login path.
                    info.put("pve_cur", "/me/login/phone");
                    if (iContext != null && !TextUtils.isEmpty(event)) {
                        EventCollector.collect(iContext, event, info);
                    } else {
                        Logger.logWarning("PlayItStatusHelper", "can't collect()");
                    }
                }
            }

            @Override
            public void failure(APIError apiError) {
                LoginModel model = new LoginModel();
                model.mRequestResult = false;
                model.mUserInfo = null;
                mLoginResult.setValue(model);
                // Every failure reported to this callback shows the same incorrect-code text,
                // without the error's code or message.
                ToastUtil.show(1, AppContextHolder.appContext.getString(R.string.incorrect_code));
            }
        });
    }
}
