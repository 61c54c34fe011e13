/*
 * Shows a login screen offering up to three sign-in routes and closes itself once a login
 * succeeds. launch packs the portal, the main-page class name and per-button visibility flags into
 * the Intent, and onCreate reads them back. onCreate then sets up networking and the notify
 * callback, the buttons and the view model, in that order. Two buttons start a platform adapter
 * whose shared listener hands PlatformInfo to LoginViewModel; the view model's Boolean result,
 * delivered through ObserverDispatch, dismisses the loading dialog and finishes on true. A
 * loginSuccess notification from MePageNotifyManager also finishes the screen, and page_in and
 * page_out events bracket the visit for analytics.
 */
package com.example.framework_login;

import app.AppContextHolder;

import analytics.EventCollector;

import util2.Logger;

import viewutil.ClickUtil;
import toast.ToastUtil;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.example.framework_login.account.AccountHelper;
import com.example.framework_login.account.AccountManager;
import com.example.framework_login.common.CommonVariable;
import com.example.framework_login.me.MePageNotifyManager;
import com.example.framework_login.me.RewardCacheManager;
import com.telvolor.dailynews.business.reward.wall.RewardItem;
import com.example.framework_login.me.viewmodel.LoginViewModel;
import com.example.framework_login.model.UserInfo;
import com.example.framework_login.model.continuous.ContinuousItem;
import com.example.framework_login.model.data.WalletInfo;
import com.example.framework_login.net.RetrofitManager;
import com.example.framework_login.reward.banner.BannerItem;
import com.example.framework_login.thirdpart.core.IPlatformLoginListener;
import com.example.framework_login.thirdpart.core.PlatformInfo;
import com.example.framework_login.thirdpart.core.PlatformLoginAdapter;
import com.example.framework_login.thirdpart.core.PlatformLoginManager;
import com.example.framework_login.thirdpart.facebook.FacebookLoginAdapter;
import com.example.framework_login.thirdpart.google.GoogleLoginAdapter;
import com.example.framework_login.ui.CommonActivity;
import com.example.framework_login.ui.EnterNumFragment;
import com.example.framework_login.utils.DensityUtil;
import com.example.framework_login.widget.LoadingDialog;
import com.telvolor.common.base.BaseActivity;
import com.talnero.base.core.net.NetUtils;

import java.util.HashMap;
import java.util.List;

import analytics.Analytics;

public class LoginActivity extends BaseActivity {
    private static final String TAG = "LoginActivity" + ".login";

    /**
     * Entry label from the launching Intent. Only the value cloud_guide_hide_skip changes
     * behaviour here, by hiding the skip button.
     */
    private String mPortal;

    /**
     * Per-button visibility flags from the Intent. When an extra is absent, the first defaults to
     * false and the other two to true, so a bare Intent shows only the second and third buttons.
     */
    private boolean isShowFacebookLogin;
    private boolean isShowGoogleLogin;
    private boolean isShowPhoneLogin;

    /**
     * Set on every resume and read by getPageDuration; it stays 0 until the first onResume.
     */
    private long startTimeMillis;

    private LoginViewModel mLoginViewModel;

    /**
     * The extra keys written here must match the ones onCreate reads. packageName ends up in
     * CommonVariable.mainPagePackageName and must be a fully qualified Activity class name for
     * goMainPage to work; a null or empty value makes onCreate finish the screen.
     */
    public static void launch(Activity context, String portal, String packageName, boolean isShowFacebookLogin,
                              boolean isShowGoogleLogin, boolean isShowPhoneLogin) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("portal", portal);
        intent.putExtra("package_name", packageName);
        intent.putExtra("show_facebook_login", isShowFacebookLogin);
        intent.putExtra("show_google_login", isShowGoogleLogin);
        intent.putExtra("show_phone_login", isShowPhoneLogin);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_activity);
        DensityUtil.setTransparentTitle(getWindow());
        // The extras are read before initView runs, because initView uses mPortal and the three
        // flags to decide what is visible.
        if(getIntent() != null){
            mPortal = getIntent().getStringExtra("portal");
            isShowFacebookLogin = getIntent().getBooleanExtra("show_facebook_login",false);
            isShowGoogleLogin = getIntent().getBooleanExtra("show_google_login",true);
            isShowPhoneLogin = getIntent().getBooleanExtra("show_phone_login",true);
            // The class name is kept in a static field of CommonVariable, so each launch
            // overwrites the value left by the previous one.
            CommonVariable.mainPagePackageName = getIntent().getStringExtra("package_name");
            Logger.debug(TAG, "mPortal: " + mPortal);
        }
        // finish() only requests closing; the rest of onCreate still runs for this instance.
        if(TextUtils.isEmpty(CommonVariable.mainPagePackageName)){
            finish();
        }
        // Order matters here. initNet registers the notify callback before any login can start,
        // and initViewModel must run before a platform success calls mLoginViewModel.setInfo.
        initNet();
        initView();
        initViewModel();
        // intoLoginLogic here pairs with the outLoginLogic call in onDestroy.
        RewardCacheManager.intoLoginLogic();
        Log.d(TAG, "onCreate: ");

        // page_in fires once per creation, while page_out fires on every pause. A user who leaves
        // and returns twice therefore produces one page_in and two page_out events.
        collectPageIn();
    }

    @Override
    public void onDestroy() {
        // This removal balances the addCallback in initNet. The anonymous callback holds a
        // reference to this Activity, so it has to be dropped before destruction.
        MePageNotifyManager.removeCallback(notifyCallback);
        super.onDestroy();
        RewardCacheManager.outLoginLogic();
        Log.d(TAG, "onDestroy: ");
    }

    @Override
    public void onPause() {
        super.onPause();
        collectPageOut();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reset on each resume, so getPageDuration measures only the current foreground stretch.
        // For example, a resume at 10000 ms and a read at 13500 ms give 3500.
        startTimeMillis = System.currentTimeMillis();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to the platform manager without filtering by requestCode.
        PlatformLoginManager.get().onActivityResult(requestCode, resultCode, data);
        Log.d(TAG, "onCreate: ");
    }
    @Override
    public void onBackPressed(){
        // Back closes the screen without a login result, the same as the skip button.
        finish();
    }

    public long getPageDuration(){
        return (System.currentTimeMillis() - startTimeMillis);
    }

    /**
     * Only loginSuccess acts, by closing the screen; every other notification is ignored here.
     */
    public MePageNotifyManager.NotifyCallback notifyCallback = new MePageNotifyManager.NotifyCallback() {
        @Override
        public void loginSuccess(UserInfo userInfo) {
            finish();
        }

        @Override
        public void nickNameUpdated(String newName) {
        }

        @Override
        public void avatarUpdated(String newAvatarUrl) {
        }

        @Override
        public void coinUpdated(final WalletInfo walletInfo) {
        }

        @Override
        public void rewardItemUpdate(RewardItem rewardItem) {
        }

        @Override
        public void bannerCompleted(BannerItem bannerItem) {
        }

        @Override
        public void doubleReward(Object value) {
        }

        @Override
        public void continuousItemUpdate(ContinuousItem continuousItem) {
        }

        @Override
        public void autoTask(final List<RewardItem> rewardItem) {
        }
    };


    private void initNet(){
        // The network client is configured from Analytics.getRetrofitConfig for this context
        // before the account helper is initialised.
        RetrofitManager.init(Analytics.getRetrofitConfig(this));
        AccountHelper.initAccount();
        MePageNotifyManager.addCallback(notifyCallback);
    }

    private void initView(){
        View skipText = findViewById(R.id.skip_text);
        // Only the exact portal string cloud_guide_hide_skip hides skip. Any other value,
        // including null, keeps it visible.
        skipText.setVisibility("cloud_guide_hide_skip".equals(mPortal) ? View.GONE : View.VISIBLE);
        skipText.setOnClickListener(this::onSkipClicked);

        // Hidden buttons still get listeners; they just cannot be tapped while GONE.
        View clFbLogin = findViewById(R.id.cl_fb_login);
        if(!isShowFacebookLogin){
            clFbLogin.setVisibility(View.GONE);
        }
        // Each dispatcher is built with kind 0, the only kind that forwards to this Activity. Each
        // also receives skipText, so all three buttons pass the same view to the fast-click check.
        clFbLogin.setOnClickListener(new ClickDispatchFirst(0, this,skipText));

        View clGoogleLogin = findViewById(R.id.cl_google_login);
        if(!isShowGoogleLogin){
            clGoogleLogin.setVisibility(View.GONE);
        }
        clGoogleLogin.setOnClickListener(new ClickDispatchSecond(0, this, skipText));

        View clPhoneLogin = findViewById(R.id.cl_phone_login);
        if(!isShowPhoneLogin){
            clPhoneLogin.setVisibility(View.GONE);
        }
        // ClickDispatchThird takes its arguments in a different order: receiver, view, then kind.
        clPhoneLogin.setOnClickListener(new ClickDispatchThird(this,skipText, 0));
    }

    /**
     * The parameter is unused; skipping simply closes the screen.
     */
    public void onSkipClicked(View skipText) {
        finish();
    }

    /**
     * The steps run in a fixed order: the click event is reported, then the fast-click check, then
     * the network check, and only then fbLogin. Throttled and offline taps are therefore still
     * counted. The clicked view v is not used.
     */
    void onFacebookLoginClicked(View skipText, View v) {
        Context context = AppContextHolder.appContext;
        String pveCur = "/me/login/facebook";
        String action = "click_content";
        HashMap<String, String> extras = new HashMap<String, String>();
        // A missing application context only logs; the event is then dropped by the check below
        // instead of failing.
        if ((context == null)) {
            Logger.debug("PlayItStatusHelper", "iContext is null");
            context = null;
        }
        extras.put("pve_cur", pveCur);
        // action is a non-empty literal, so this branch in practice depends only on context being
        // null.
        if ((context == null) || TextUtils.isEmpty(action)) {
            Logger.error("PlayItStatusHelper", "can't collect()");
        } else {
            EventCollector.collect(context, action, extras);
        }

        // A rejected fast click shows a toast and stops before the network check or any login
        // attempt.
        if (ClickUtil.isFastClick(skipText)) {
            ToastUtil.show(1, getString(R.string.common_content_click_frequenty));
            return;
        }

        NetworkInfo networkInfo = NetUtils.d(this);
        // The network counts as available only when the returned NetworkInfo is non-null and
        // connected; a null result is treated as offline.
        boolean isNetworkAvailable = networkInfo != null && networkInfo.isConnected();

        if (!isNetworkAvailable) {
            ToastUtil.show(1, getString(R.string.common_content_no_net_work));
            return;
        }

        fbLogin();
    }

    /**
     * Follows the same sequence as onFacebookLoginClicked, differing only in the reported pve_cur
     * path and ending in googleLogin.
     */
    void onGoogleLoginClicked(View skipText, View v) {
        Context context = AppContextHolder.appContext;
        String pveCur = "/me/login/google";
        String action = "click_content";
        HashMap<String, String> extras = new HashMap<String, String>();
        if ((context == null)) {
            Logger.debug("PlayItStatusHelper", "iContext is null");
            context = null;
        }
        extras.put("pve_cur", pveCur);
        if ((context == null) || TextUtils.isEmpty(action)) {
            Logger.error("PlayItStatusHelper", "can't collect()");
        } else {
            EventCollector.collect(context, action, extras);
        }

        if (ClickUtil.isFastClick(skipText)) {
            ToastUtil.show(1, getString(R.string.common_content_click_frequenty));
            return;
        }

        NetworkInfo networkInfo = NetUtils.d(this);
        boolean isNetworkAvailable = networkInfo != null && networkInfo.isConnected();

        if (!isNetworkAvailable) {
            ToastUtil.show(1, getString(R.string.common_content_no_net_work));
            return;
        }

        googleLogin();
    }

    /**
     * Reports page_in with the current path and the previous path /me/login.
     */
    private void collectPageIn() {
        Context context = AppContextHolder.appContext;
        String pveCur = "/me/login/x";
        String pvePre = "/me/login";
        String action = "page_in";

        /* extras */
        HashMap<String, String> extras = new HashMap<String, String>();
        if ((context == null)) {
            Logger.debug("PlayItStatusHelper", "iContext is null");
            context = null;
        }
        extras.put("pve_cur", pveCur);
        extras.put("pve_pre", pvePre);
        if ((context == null) || TextUtils.isEmpty(action)) {
            Logger.error("PlayItStatusHelper", "can't collect()");
        } else {
            EventCollector.collect(context, action, extras);
        }
    }

    /**
     * Reports page_out with the same current path as collectPageIn but no previous path.
     */
    private void collectPageOut() {
        Context context = AppContextHolder.appContext;
        String pveCur = "/me/login/x";
        String action = "page_out";
        HashMap<String, String> extras = new HashMap<String, String>();
        if ((context == null)) {
            Logger.debug("PlayItStatusHelper", "iContext is null");
            context = null;
        }
        extras.put("pve_cur", pveCur);
        if ((context == null) || TextUtils.isEmpty(action)) {
            Logger.error("PlayItStatusHelper", "can't collect()");
        } else {
            EventCollector.collect(context, action, extras);
        }
    }

    /**
     * Unlike the two platform buttons, this path has no network check. After the fast-click check
     * it opens EnterNumFragment inside CommonActivity and leaves this screen open underneath.
     */
    void onPhoneLoginClicked(View skipText, View v) {
        Context context = AppContextHolder.appContext;
        String pveCur = "/me/login/phone";
        String action = "click_content";
        HashMap<String, String> extras = new HashMap<String, String>();
        if ((context == null)) {
            Logger.debug("PlayItStatusHelper", "iContext is null");
            context = null;
        }
        extras.put("pve_cur", pveCur);
        if ((context == null) || TextUtils.isEmpty(action)) {
            Logger.error("PlayItStatusHelper", "can't collect()");
        } else {
            EventCollector.collect(context, action, extras);
        }

        if (ClickUtil.isFastClick(skipText)) {
            ToastUtil.show(1, getString(R.string.common_content_click_frequenty));
            return;
        }

        CommonActivity.startActivity(this, new EnterNumFragment());
    }

    /**
     * Called through ObserverDispatch with kind 0. The dialog is dismissed for both outcomes, but
     * only true closes the screen. A null value throws NullPointerException when unboxed in the
     * if.
     */
    void onLoginResultChanged(Boolean loggedIn) {
        LoadingDialog.dismiss(this);
        if (loggedIn) {
            finish();
        }
    }

    private void initViewModel() {
        mLoginViewModel = new ViewModelProvider(this).get(LoginViewModel.class);
        // ObserverDispatch with kind 0 casts each value to Boolean and calls onLoginResultChanged.
        // Observing with this Activity as owner ties delivery to its lifecycle.
        mLoginViewModel.getLoginResult().observe(this, new ObserverDispatch(this, 0));
    }

    private void fbLogin() {
        // When already logged in, the tap returns here and nothing visible happens.
        if (AccountManager.isLogin()) return;

        // A new adapter is created and registered on every tap. It shares mLoginListener, so
        // results from either platform take the same path.
        PlatformLoginAdapter facebookLoginAdapter = new FacebookLoginAdapter(mLoginListener);
        PlatformLoginManager.get().registerPlatform(facebookLoginAdapter);
        facebookLoginAdapter.startPlatformLoginProcess(this);
    }

    private void googleLogin() {
        if (AccountManager.isLogin()) return;

        // This adapter also takes the Activity, unlike FacebookLoginAdapter.
        PlatformLoginAdapter googleLoginAdapter = new GoogleLoginAdapter(this, mLoginListener);
        PlatformLoginManager.get().registerPlatform(googleLoginAdapter);
        googleLoginAdapter.startPlatformLoginProcess(this);
    }

    /**
     * Listener shared by both platform adapters. Only onPlatformSuccess moves the login forward.
     * Start, finish and sign-out are only logged, while failure or cancel show a toast and leave
     * the screen open for another try.
     */
    private final IPlatformLoginListener mLoginListener = new IPlatformLoginListener() {
        @Override
        public void onStartLogin(String platformKey, long timeStamp) {
            Log.d(TAG, "onStartLogin: key = " + platformKey + ", timestamp = " + timeStamp);
        }

        @Override
        public void onFinishLogin(String platformKey, long timeStamp) {
            Log.d(TAG, "onFinishLogin: key = " + platformKey + ", timestamp = " + timeStamp);
        }

        @Override
        public void onSignOuted(String platformKey, long timeStamp) {
            Log.d(TAG, "onSignOut: key = " + platformKey + ", timestamp = " + timeStamp);
        }

        @Override
        public void onPlatformSuccess(String platformKey, PlatformInfo info) {
            // An empty platform key or a finishing Activity stops here, with no dialog and no
            // view-model update.
            if(platformKey.isEmpty()) return;
            if(isFinishing()) return;

            try {
                // runOnUiThread runs the dialog immediately when already on the UI thread and
                // posts it otherwise. setInfo is called on whichever thread delivered this
                // callback.
                LoginActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LoadingDialog.show(LoginActivity.this);
                    }
                });
                // The dialog shown above stays until onLoginResultChanged dismisses it, which
                // happens only when the observed login result changes.
                mLoginViewModel.setInfo(platformKey, info);
                Log.d(TAG, "onPlatformSuccess: key = " + platformKey + ", PlatformInfo = " + info);
            } catch (Exception e) {

            }
        }

        @Override
        public void onPlatformFailed(String platformKey, Exception exception) {
            ToastUtil.show(0,"login failed");
            Log.d(TAG, "onPlatformFailed: key = " + platformKey + ", e = " + exception.getMessage());
        }

        @Override
        public void onPlatformCancel(String platformKey) {
            ToastUtil.show(0,"login cancel");
            Log.d(TAG, "onPlatformCancel: key = " + platformKey);
        }
    };

    /**
     * Opens the Activity whose fully qualified class name onCreate stored from the package_name
     * extra. A missing class or failed start is caught and only printed, leaving this screen as it
     * is.
     */
    public void goMainPage(){
        try{
            Class<?> cls = Class.forName(CommonVariable.mainPagePackageName);
            Intent intent = new Intent(this,cls);
            startActivity(intent);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

}
