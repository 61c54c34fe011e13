/*
 * Runs the code-entry step of the phone login. It takes country code, number and expected code
 * length from the fragment arguments through VerifyCodeViewModel, shows where the code went, and
 * calls login once the code widget reports a complete entry. An SMS Retriever broadcast receiver
 * can fill the code in from an incoming message. The shared SmsCountDownTimer drives the resend
 * control: disabled with a seconds label while counting, enabled when finished. A resend failure
 * cancels the timer and restores the control. The receiver, the timer callback and the widget
 * listener are set up in onViewCreated and released in onDestroyView.
 */
package com.example.framework_login.ui;

import app.AppContextHolder;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import analytics.EventCollector;

import com.example.framework_login.R;
import com.example.framework_login.me.viewmodel.VerifyCodeViewModel;
import com.example.framework_login.model.ConfirmCodeModel;
import com.example.framework_login.model.LoginModel;
import com.example.framework_login.utils.DefaultMsgFilter;
import com.example.framework_login.utils.SmsCountDownTimer;
import com.example.framework_login.utils.SoftKeyBoardUtils;
import com.example.framework_login.widget.BaseTitleBar;
import com.example.framework_login.widget.LoadingDialog;
import com.example.framework_login.widget.VerifyCodeEditText;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.talnero.core.net.NetUtils;

import toast.ToastUtil;

import util2.Logger;

import java.util.HashMap;

public class VerifyCodeFragment extends BaseFragment {
    private static final String TAG = "VerifyCodeFragment";
    private TextView mSendNumberTv;
    private VerifyCodeViewModel mViewModel;
    private VerifyCodeEditText mVerifyCodeEditText;
    private View mResendView;
    private TextView mResendTv;
    private TextView mSmsCountDownView;
    /**
     * Fires when the widget reports a full code; the loading dialog shown here is dismissed by
     * updateViewAfterLogin.
     */
    private final VerifyCodeEditText.InputCompleteListener mVerifyCodeListener = new VerifyCodeEditText.InputCompleteListener() {
        @Override
        public void onComplete(String verifyCode) {
            showLoading();
            mViewModel.login(verifyCode);
            Log.d(TAG, "onComplete");
        }
    };

    /**
     * Each tick keeps resend disabled and shows whole seconds left.
     */
    private final SmsCountDownTimer.SmsCountDownCallBack mTimerCallBack = new SmsCountDownTimer.SmsCountDownCallBack() {
        @Override
        public void onTick(long millisUntilFinished) {
            mResendView.setEnabled(false);
            mResendTv.setText(R.string.login_verify_send_message);
            mSmsCountDownView.setVisibility(View.VISIBLE);
            // Integer division drops the fraction: 45,300 ms becomes "45S".
            String second = String.format("%dS", millisUntilFinished / 1000);
            mSmsCountDownView.setText(second);
        }

        @Override
        public void onFinished() {
            mResendView.setEnabled(true);
            mResendTv.setText(R.string.login_verify_resend_message);
            mSmsCountDownView.setVisibility(View.GONE);
        }
    };

    // Fills in the code from the SMS delivered through the SMS Retriever API
    private final BroadcastReceiver mSMSReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts with any other action are ignored.
            if (SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())) {
                Bundle extras = intent.getExtras();
                if (extras == null) {
                    return;
                }
                Status status = (Status) extras.get(SmsRetriever.EXTRA_STATUS);

                // Only a SUCCESS status is handled; every other status code falls through and does
                // nothing.
                switch (status.getStatusCode()) {
                    case CommonStatusCodes.SUCCESS:
                        String message = (String) extras.get(SmsRetriever.EXTRA_SMS_MESSAGE);
                        Logger.info(TAG, "SMSBroadcastReceiver -- > CommonStatusCodes.SUCCESS--> message received");
                        // The filter gets the codeAndNum pair's second element, then its first; if
                        // it extracts no code, nothing is filled and no event is sent.
                        DefaultMsgFilter msgFilter = new DefaultMsgFilter(mViewModel.getCodeAndNum().getValue().second, mViewModel.getCodeAndNum().getValue().first);
                        String code = msgFilter.filter("", message);
                        if (TextUtils.isEmpty(code)) {
                            return;
                        }
                        mVerifyCodeEditText.setText(code);
                        Context ctx = AppContextHolder.appContext;
                        HashMap<String, String> params = new HashMap<>();
                        if (ctx == null) {
                            Logger.debug("PlayItStatusHelper", "iContext is null");
                        }
                        // This event uses a fixed pve_cur path rather than the class name used by
                        // the page events.
                        params.put("pve_cur", "/me/login/phone");
                        if (ctx != null && !TextUtils.isEmpty("result_content")) {
                            EventCollector.collect(ctx, "result_content", params);
                        } else {
                            Logger.warn("PlayItStatusHelper", "can't collect()");
                        }
                        Logger.info(TAG, "SMSBroadcastReceiver -- > CommonStatusCodes.SUCCESS--> code filled");
                        break;
                }
            }
        }
    };

    @Override
    public String getPage() {
        return "VerifyCodeFragment";
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.verify_code_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // initView runs before initViewModel because the observers write into the views, and
        // initData runs last so the arguments reach observers that are already registered.
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        initViewModel();
        initData();
        registerSmsRetriever();
        SmsCountDownTimer.addCallback(mTimerCallBack);
        collectPageIn();
    }

    /**
     * Sends "page_in" with this class's simple name; a null app context only logs a warning.
     */
    private void collectPageIn() {
        Context ctx = AppContextHolder.appContext;
        HashMap<String, String> params = new HashMap<>();
        if (ctx == null) {
            Logger.debug("PlayItStatusHelper", "iContext is null");
        }
        params.put("pve_cur", getClass().getSimpleName());
        if (ctx != null && !TextUtils.isEmpty("page_in")) {
            EventCollector.collect(ctx, "page_in", params);
        } else {
            Logger.warn("PlayItStatusHelper", "can't collect()");
        }
    }

    /**
     * Counterpart of collectPageIn for "page_out", sent from onDestroyView.
     */
    private void collectPageOut() {
        Context ctx = AppContextHolder.appContext;
        HashMap<String, String> params = new HashMap<>();
        if (ctx == null) {
            Logger.debug("PlayItStatusHelper", "iContext is null");
        }
        params.put("pve_cur", getClass().getSimpleName());
        if (ctx != null && !TextUtils.isEmpty("page_out")) {
            EventCollector.collect(ctx, "page_out", params);
        } else {
            Logger.warn("PlayItStatusHelper", "can't collect()");
        }
    }

    /**
     * Hides the keyboard before finishing the activity, then returns whatever the base class
     * returns.
     */
    @Override
    public boolean onBackPressed() {
        hideSoftKeyBoard();
        getActivity().finish();
        return super.onBackPressed();
    }

    private void hideSoftKeyBoard() {
        EditText focusEditText = mVerifyCodeEditText.getFocusEditText();
        if (focusEditText != null) {
            SoftKeyBoardUtils.hideSoftInput(getActivity(), focusEditText);
        }
    }

    /**
     * Undoes each registration made in onViewCreated so the receiver, the shared timer and the
     * widget no longer reference this view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unRegisterSmsRetriever();
        SmsCountDownTimer.removeCallBack(mTimerCallBack);
        if (mVerifyCodeEditText != null) {
            mVerifyCodeEditText.unregisterListener();
        }
        collectPageOut();
    }

    /**
     * Hands the arguments from EnterNumFragment ("country_code", "phone_num" and possibly
     * "verify_code_length") to the view model.
     */
    private void initData() {
        mViewModel.initData(getArguments());
    }

    private void initView(View view) {
        BaseTitleBar titleBar = view.findViewById(R.id.title_bar);
        BaseTitleBar.Config.Builder builder = new BaseTitleBar.Config.Builder();
        builder.enableBackBtn(true).setBackListener(this::handleBackClick).setBottomLineVisibility(false)
                .setTitle(getString(R.string.title_back));
        titleBar.setConfig(builder.build());
        mSendNumberTv = view.findViewById(R.id.tv_send_number);
        mVerifyCodeEditText = view.findViewById(R.id.verify_code_edit_view);
        mVerifyCodeEditText.setInputCompleteListener(this.mVerifyCodeListener);
        // The widget is cleared and enabled, and the keyboard is requested 500 ms later on its
        // focused box.
        mVerifyCodeEditText.clear();
        mVerifyCodeEditText.setEnabled(true);
        mVerifyCodeEditText.postDelayed(this::showSoftKeyBoard, 500);
        mSmsCountDownView = view.findViewById(R.id.count_down_sms);
        // The seconds label starts visible and resend starts disabled; the timer callbacks then
        // update or restore them.
        mSmsCountDownView.setVisibility(View.VISIBLE);
        mResendView = view.findViewById(R.id.resend_smd);
        mResendTv = view.findViewById(R.id.resend_smd_tv);
        mResendView.setOnClickListener(this::handleResendClick);
        mResendView.setEnabled(false);
    }

    private void initViewModel() {
        mViewModel = new ViewModelProvider(this).get(VerifyCodeViewModel.class);
        mViewModel.getCodeAndNum().observe(getViewLifecycleOwner(), this::updateReceiverInfoView);
        mViewModel.getVerifyCodeLength().observe(getViewLifecycleOwner(), this::handleVerifyCodeLength);
        mViewModel.getLoginResult().observe(getViewLifecycleOwner(), this::updateViewAfterLogin);
        mViewModel.getConfirmCodeResult().observe(getViewLifecycleOwner(), this::updateViewAfterResendSms);
    }

    private void handleBackClick(View view) {
        onBackPressed();
    }

    private void handleResendClick(View view) {
        resendVerifyCode();
    }

    /**
     * The expected length sets how many code boxes the widget shows.
     */
    private void handleVerifyCodeLength(Integer codeLength) {
        mVerifyCodeEditText.setCodeCount(codeLength);
    }

    /**
     * The receiver is registered with SmsRetriever.SEND_PERMISSION, so only senders holding that
     * permission can deliver to it; without a context nothing is registered.
     */
    private void registerSmsRetriever() {
        if (getContext() != null) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(SmsRetriever.SMS_RETRIEVED_ACTION);
            getContext().registerReceiver(mSMSReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null);
        }
    }

    /**
     * Either flag from checkConnected is enough to resend; the shared request time is updated so
     * EnterNumFragment's one-minute window counts from this resend.
     */
    private void resendVerifyCode() {
        Pair<Boolean, Boolean> pair = com.talnero.core.net.NetUtils.checkConnected(AppContextHolder.appContext);
        boolean isNetNetworkConnected = pair.first;
        boolean isMobileNetworkConnected = pair.second;
        if (isNetNetworkConnected || isMobileNetworkConnected) {
            CommonActivity.mLastRequestSmsTime = System.currentTimeMillis();
            mViewModel.getVerifyCode();
        } else {
            int resId = R.string.login_no_network;
            try {
                // An exception while showing the no-network toast is caught and ignored.
                ToastUtil.showToast(1, AppContextHolder.appContext.getResources().getString(resId));
            } catch (Exception e) {

            }
        }
    }

    private void showSoftKeyBoard() {
        EditText focusEditText = mVerifyCodeEditText.getFocusEditText();
        if (focusEditText != null) {
            SoftKeyBoardUtils.showSoftInput(getActivity(), focusEditText);
        }
    }

    private void unRegisterSmsRetriever() {
        if (getContext() != null) {
            getContext().unregisterReceiver(mSMSReceiver);
        }
    }

    /**
     * Example: tips text, a space, the pair's first element, a space, then its second element.
     */
    private void updateReceiverInfoView(Pair<String, String> pair) {
        String tips = getString(R.string.login_verify_code_tips) + " " + pair.first + " " + pair.second;
        mSendNumberTv.setText(tips);
    }

    /**
     * Dismisses the loading dialog whatever the login result is.
     */
    void updateViewAfterLogin(LoginModel model) {
        LoadingDialog.dismiss(getContext());
    }

    /**
     * Only a failed resend changes the view: it cancels the shared timer and sets the resend
     * control back to its finished state itself, then shows a failure toast.
     */
    private void updateViewAfterResendSms(ConfirmCodeModel model) {
        if (!model.mRequestResult) {
            SmsCountDownTimer.cancel();
            mResendView.setEnabled(true);
            mResendTv.setText(R.string.login_verify_resend_message);
            mSmsCountDownView.setVisibility(View.GONE);
            ToastUtil.showToast(1, getString(R.string.common_content_request_failed));
        }
    }
}
