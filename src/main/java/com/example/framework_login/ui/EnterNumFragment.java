/*
 * Runs the phone-number step of a login: the user types a number, can pick a country code from a
 * separate list screen, and presses continue to have a verification SMS sent. The country list
 * result comes back through an Activity Result launcher and is stored in EnterNumViewModel, whose
 * country-code LiveData then refreshes the code view and refocuses the phone field. Pressing
 * continue either reopens the verify page at once, when the same number and country were requested
 * within the last minute (tracked through the static CommonActivity.mLastRequestSmsTime), or asks
 * the view model for a new code. The view model's confirm-code result then opens
 * VerifyCodeFragment and starts the shared SmsCountDownTimer, or resets the button on failure.
 * Timer callbacks and the input-reporting flag are set in onViewCreated and undone in
 * onDestroyView.
 */
package com.example.framework_login.ui;

import app.AppContextHolder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import analytics.EventCollector;

import com.example.framework_login.R;
import com.example.framework_login.country.CountryCodeItem;
import com.example.framework_login.me.viewmodel.EnterNumViewModel;
import com.example.framework_login.model.ConfirmCodeModel;
import com.example.framework_login.utils.SmsCountDownTimer;
import com.example.framework_login.utils.SoftKeyBoardUtils;
import com.example.framework_login.widget.BaseTitleBar;
import com.example.framework_login.widget.ConfirmDialogFragment;
import com.talnero.base.core.net.NetUtils;

import viewutil.ClickUtil;
import toast.ToastUtil;

import util2.Logger;

import java.util.HashMap;

public class EnterNumFragment extends BaseFragment {
    /**
     * Width of the resend window in milliseconds: 60 * 1000 = 60,000.
     */
    private static final long ONE_MINUTE_TIME = 60 * 1000L;
    private EnterNumViewModel mViewModel;
    private EditText mPhoneEditView;
    private TextView mBtn;
    private TextView mCountryCodeView;
    private View mClearInputBtn;

    /**
     * Number and country of the last code request; both start empty, and a failed request blanks
     * the number so the next press counts as a new number.
     */
    private String mLastRequestPhoneNumber = "";
    private String mLastRequestCountryCode = "";
    /**
     * Registered from onAttach, because the Activity Result API requires registration before the
     * fragment is started.
     */
    private ActivityResultLauncher<Intent> mActivityResultLauncher;

    /**
     * Listens to the shared countdown; onTick does nothing here, and onFinished re-applies the
     * same 9-to-14 character rule the text watcher uses to enable the button.
     */
    private final SmsCountDownTimer.SmsCountDownCallBack mCountDownCallback = new SmsCountDownTimer.SmsCountDownCallBack() {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinished() {
            // Example: a 10-character number gives 8 < 10 && 10 <= 14, so the button is enabled;
            // an 8-character one leaves it disabled.
            mBtn.setEnabled(8 < mPhoneEditView.length() && mPhoneEditView.length() <= 14);
        }
    };

    private final TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable text) {
            // Text longer than 14 characters returns early, so the button, the clear icon and the
            // view model keep whatever the last accepted text set.
            if (text.toString().length()> 14) {
                return;
            }
            // Valid length is 9 to 14 characters inclusive; for example 9 enables the button and 8
            // disables it.
            mBtn.setEnabled(8 < text.length() && text.length() <= 14);
            mClearInputBtn.setVisibility(text.length() <= 0? View.GONE: View.VISIBLE);
            // Lower-cased text goes to the view model, whose getPhoneNum value startVerifyCodePage
            // later passes on as "phone_num".
            mViewModel.setPhoneNum(text.toString().toLowerCase());
            // Sets the report flag only on the first edit; onDestroyView resets it to false.
            if (!mViewModel.hasReportInput()) {
                mViewModel.setReportStats(true);
            }
        }
    };

    @Override
    public String getPage() {
        return "EnterNumFragment";
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        initActivityResultLauncher();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.enter_num_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        initViewModel();
        initDefData();
        // The timer is shared, so this callback must be removed in onDestroyView to stop it
        // touching views after they are gone.
        SmsCountDownTimer.addCallback(mCountDownCallback);
        collectPageIn();
    }

    /**
     * Sends a "page_in" event with pve_cur set to this class's simple name; when the app context
     * is null it only logs a warning and sends nothing.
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
     * Mirror of collectPageIn for the "page_out" event, sent from onDestroyView.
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        SmsCountDownTimer.removeCallBack(mCountDownCallback);
        // Clears the report flag so a later view of this page reports its first input again.
        mViewModel.setReportStats(false);
        collectPageOut();
    }

    /**
     * Checks run in order: a rapid repeat click shows a toast and stops, then no connection shows
     * a toast and stops, and only then is the one-minute reuse test applied.
     */
    private void clickBtn(View view){
        if(ClickUtil.isFastClick(view)){
            ToastUtil.showToast(1, getString(R.string.common_content_click_frequenty));
            return;
        }
        NetworkInfo networkInfo = NetUtils.getNetworkInfo(getContext());
        if(networkInfo == null || !networkInfo.isConnected()){
            ToastUtil.showToast(1, getString(R.string.common_content_no_net_work));
            return;
        }
        // The same number requested within the last minute reuses the code already sent
        long before = System.currentTimeMillis() - CommonActivity.mLastRequestSmsTime;
        // Example: a request made 40 s ago gives before = 40,000, which is below 60,000, so
        // inOneMinute is true.
        boolean inOneMinute = before < ONE_MINUTE_TIME;
        // The number is compared with the edit field text, but the country with the view model's
        // current value.
        boolean isSameNumber = mLastRequestPhoneNumber.equals(mPhoneEditView.getText().toString())
                && TextUtils.equals(mLastRequestCountryCode, mViewModel.getCountryCode().getValue());
        // Both tests must pass; the same digits under a different country, or the same number
        // after 60 s, send a new request.
        if (inOneMinute && isSameNumber) {
            startVerifyCodePage();
        } else {
            // Time and number are recorded before the result is known; a failed request clears
            // the number so the next press sends a new request.
            CommonActivity.mLastRequestSmsTime = System.currentTimeMillis();
            mLastRequestPhoneNumber = mPhoneEditView.getText().toString();
            mLastRequestCountryCode = mViewModel.getCountryCode().getValue();
            // The answer arrives through the confirm-code LiveData and is handled in
            // updateViewAfterGetVerifyCodeRequest.
            mViewModel.getVerifyCode();
        }
    }

    private void initActivityResultLauncher() {
        mActivityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        handleCountryResult(result);
                    }
                });
    }

    /**
     * Sets the default country, which through the LiveData observer fills the country view and
     * focuses the phone field, so it must run after initView and initViewModel.
     */
    private void initDefData() {
        mViewModel.initDefCountryCode();
    }

    private void initView(View view) {
        BaseTitleBar titleBar = view.findViewById(R.id.title_bar);
        BaseTitleBar.Config.Builder builder = new BaseTitleBar.Config.Builder();
        builder.enableBackBtn(true).setBackListener(this::handleBackClick).setBottomLineVisibility(true)
                .setTitle(getString(R.string.common_operate_login));
        titleBar.setConfig(builder.build());
        mPhoneEditView = view.findViewById(R.id.phone_num_edit);
        mPhoneEditView.addTextChangedListener(mTextWatcher);
        mCountryCodeView = view.findViewById(R.id.country_code_input);
        mCountryCodeView.setOnClickListener(this::handleCountryCodeClick);
        mBtn = view.findViewById(R.id.continue_btn);
        // Stays disabled until the text watcher or the timer's onFinished sees a valid length.
        mBtn.setEnabled(false);
        mBtn.setOnClickListener(this::clickBtn);
        mClearInputBtn = view.findViewById(R.id.clear_btn);
        mClearInputBtn.setOnClickListener(this::handleClearInput);
    }

    /**
     * The ViewModel is scoped to this fragment, and the observers are tied to the view lifecycle
     * so they stop delivering after onDestroyView.
     */
    private void initViewModel() {
        mViewModel = new ViewModelProvider(this).get(EnterNumViewModel.class);
        mViewModel.getCountryCode().observe(getViewLifecycleOwner(), this::updateViewAfterCountryChanged);
        mViewModel.getConfirmCodeResult().observe(getViewLifecycleOwner(), this::updateViewAfterGetVerifyCodeRequest);
    }

    /**
     * Only RESULT_OK with non-null data holding a CountryCodeItem under "countryCodeItem" changes
     * the country; any other result keeps the current code.
     */
    private void handleCountryResult(ActivityResult result) {
        int resultCode = result.getResultCode();
        Intent data = result.getData();
        if (resultCode == Activity.RESULT_OK && data != null) {
            CountryCodeItem countryCodeItem = (CountryCodeItem) data.getSerializableExtra("countryCodeItem");
            if (countryCodeItem != null) {
                String code = countryCodeItem.mCode;
                mViewModel.setCountryCode(code);
            }
        }
    }

    private void handleBackClick(View view) {
        showExitConfirmDialog();
    }

    private void handleCountryCodeClick(View view) {
        startCountrySelectPage();
    }

    private void handleClearInput(View view) {
        mPhoneEditView.setText("");
    }

    /**
     * Returns true to consume the back press, leaving the dialog to decide whether to leave.
     */
    @Override
    public boolean onBackPressed() {
        showExitConfirmDialog();
        return true;
    }

    private void showPhoneKeyboard() {
        SoftKeyBoardUtils.showSoftInput(getContext(), mPhoneEditView);
    }

    /**
     * The "ok" button is labelled stay and only dismisses the dialog; the "cancel" button is
     * labelled back and also finishes the host activity.
     */
    private void showExitConfirmDialog() {
        ConfirmDialogFragment dialog = new ConfirmDialogFragment();
        dialog.setOnConfirmListener(new BaseDialogFragment.OnConfirmListener() {
            @Override
            public void onCancel() {
                dialog.dismiss();
                getActivity().finish();
            }
            @Override
            public void onOk() {
                dialog.dismiss();
            }
        });
        Bundle args = new Bundle();
        args.putString("msg", getString(R.string.login_phone_leave_confirm_content));
        args.putString("ok_button", getString(R.string.common_operate_stay_caps));
        args.putString("cancel_button", getString(R.string.common_operate_back_caps));
        dialog.setArguments(args);
        dialog.show(getActivity().getSupportFragmentManager(), "confirm_dialog  ");
    }

    private void startCountrySelectPage() {
        // The view model can block country selection, in which case the click does nothing.
        if (!mViewModel.selectCountryCodeEnable()) {
            return;
        }

        Intent intent = CountryCodesActivity.getStartIntent(getActivity(), "Login");
        mActivityResultLauncher.launch(intent);
    }

    /**
     * Country and number come from the view model; "verify_code_length" is added only when a
     * confirm-code result exists, and the page opens in a new CommonActivity.
     */
    private void startVerifyCodePage() {
        VerifyCodeFragment fragment = new VerifyCodeFragment();
        Bundle args = new Bundle();
        args.putString("country_code", mViewModel.getCountryCode().getValue());
        args.putString("phone_num", mViewModel.getPhoneNum().getValue());
        if (mViewModel.getGetConfirmCodeResult().getValue() != null) {
            args.putInt("verify_code_length", mViewModel.getGetConfirmCodeResult().getValue().mConfirmCodeLength);
        }
        fragment.setArguments(args);
        CommonActivity.startActivity(getContext(), fragment);
    }

    /**
     * Shows the new code, puts the caret at the end of the phone text, and opens the keyboard 300
     * ms later through a post on the edit view.
     */
    private void updateViewAfterCountryChanged(String countryCode) {
        try {
            mCountryCodeView.setText(countryCode);
            this.mPhoneEditView.requestFocus();
            mPhoneEditView.setSelection(mPhoneEditView.getText().length());
            this.mPhoneEditView.postDelayed(this::showPhoneKeyboard, 300);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On success the verify page opens and the shared countdown starts, and both fragments follow
     * that countdown through their callbacks. On failure the stored number is blanked so the next
     * press sends a fresh request even though the stored time is recent, and the button is enabled
     * again.
     */
    private void updateViewAfterGetVerifyCodeRequest(ConfirmCodeModel model) {
        if (model.mRequestResult) {
            startVerifyCodePage();
            SmsCountDownTimer.start();
        } else {
            mLastRequestPhoneNumber = "";
            mBtn.setEnabled(true);
            mBtn.setText(AppContextHolder.appContext.getString(R.string.common_operate_continue_caps));
            ToastUtil.showToast(1,"Failed to get verification code");
        }
    }
}
