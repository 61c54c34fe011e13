/*
 * Keeps the country code and phone number from a number-entry screen as LiveData and requests a
 * confirmation code for them. The caller sets both values, or seeds the country code from
 * DefaultValueHelper, then calls getVerifyCode. getVerifyCode reads their current values and posts
 * a ConfirmCodeModel for both outcomes.
 */
package com.example.framework_login.me.viewmodel;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.example.framework_login.model.ConfirmCodeModel;
import com.example.framework_login.model.ConfirmCodeRsp;
import com.example.framework_login.net.APICallback;
import com.smart.makemoney.net.APIError;
import com.example.framework_login.net.CommonRemoteProvider;
import com.telvolor.dailynews.net.ResponseData;
import com.example.framework_login.utils.DefaultValueHelper;

import retrofit2.Response;

public class EnterNumViewModel extends ViewModel {
    private final MutableLiveData<ConfirmCodeModel> mGetConfirmCodeResult = new MutableLiveData<>();
    private final MutableLiveData<String> mCountryCode = new MutableLiveData<>();
    private final MutableLiveData<String> mPhoneNum = new MutableLiveData<>();

    private boolean hasReportInput = false;

    /**
     * Returns the same LiveData as getGetConfirmCodeResult, so observers of either getter see the
     * same updates.
     */
    public MutableLiveData<ConfirmCodeModel> getConfirmCodeResult() {
        return mGetConfirmCodeResult;
    }

    public MutableLiveData<String> getCountryCode() {
        return mCountryCode;
    }

    public MutableLiveData<ConfirmCodeModel> getGetConfirmCodeResult() {
        return mGetConfirmCodeResult;
    }

    public MutableLiveData<String> getPhoneNum() {
        return mPhoneNum;
    }

    public void getVerifyCode() {
        // Reads the LiveData values at call time; if a value was never set, null is passed in its
        // place.
        CommonRemoteProvider.getConfirmCode(mCountryCode.getValue(), mPhoneNum.getValue(), new APICallback<ConfirmCodeRsp>() {
            @Override
            public void failure(APIError apiError) {
                // Failure also posts a model, with mRequestResult false, length 0 and no response,
                // so observers get one update per request either way.
                ConfirmCodeModel model = new ConfirmCodeModel();
                model.mRequestResult = false;
                model.mConfirmCodeLength = 0;
                model.mResponse = null;
                mGetConfirmCodeResult.setValue(model);
                Log.d("getVerifyCode", "failure: " + apiError.getErrorMessage());
            }

            @Override
            public void success(ConfirmCodeRsp response, Response<ResponseData<ConfirmCodeRsp>> call) {
                ConfirmCodeModel model = new ConfirmCodeModel();
                model.mRequestResult = true;
                // Expected code length, taken from the response's auth_code_len.
                model.mConfirmCodeLength = response.auth_code_len;
                model.mResponse = response;
                mGetConfirmCodeResult.setValue(model);
                Log.d("getVerifyCode", "success: ");
            }
        });
    }

    public boolean hasReportInput() {
        return hasReportInput;
    }

    public void initDefCountryCode() {
        mCountryCode.setValue(DefaultValueHelper.getCountryTelCodeDefVal());
    }

    public boolean selectCountryCodeEnable() {
        return true;
    }

    public void setCountryCode(String code) {
        mCountryCode.setValue(code);
    }

    public void setPhoneNum(String num) {
        mPhoneNum.setValue(num);
    }

    /**
     * Sets the flag to true whatever stats is; from then on hasReportInput returns true for the
     * life of this ViewModel.
     */
    public void setReportStats(boolean stats) {
        hasReportInput = true;
    }
}
