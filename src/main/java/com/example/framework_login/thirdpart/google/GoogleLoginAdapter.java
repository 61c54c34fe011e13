/*
 * Google sign-in adapter built on a GoogleSignInClient that requests an ID token, email, profile
 * and ID. getPlatformInfo launches the sign-in Activity with request code 101. onActivityResult
 * picks up that result and hands the account task to handleSignInResult. On a background thread,
 * handleSignInResult extracts the account, fetches an OAuth access token, reports success through
 * generatePlatformInfo and logs analytics. On error it reports failure. mAccount and mAccessToken
 * are shared state, written in the background and read by generatePlatformInfo.
 */
package com.example.framework_login.thirdpart.google;

import app.AppContextHolder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.example.framework_login.R;
import com.example.framework_login.thirdpart.core.IPlatformLoginListener;
import com.example.framework_login.thirdpart.core.PlatformInfo;
import com.example.framework_login.thirdpart.core.PlatformLoginAdapter;
import com.google.android.gms.auth.GoogleAuthException;
import com.google.android.gms.auth.GoogleAuthUtil;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

import analytics.EventCollector;

import java.io.IOException;
import java.util.HashMap;

import util2.Logger;

/**
 * 实现Google平台的登录
 */

public class GoogleLoginAdapter extends PlatformLoginAdapter {

    private static final String TAG = "GoogleLoginAdapter";
    /**
     * The request code passed to startActivityForResult and the only one that onActivityResult
     * acts on.
     */
    static final int GOOGLE_SIGN_IN = 101;
    public static final String PLATFORM_KEY = "GOOGLE";
    GoogleSignInAccount mAccount;
    GoogleSignInClient mGoogleSignInClient;
    Context mContext;
    String mAccessToken;

    public GoogleLoginAdapter(Context context, IPlatformLoginListener listener) {
        super(PLATFORM_KEY, listener);
        // The ID token is requested for the client ID in the string resource
        // default_web_client_id.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(
                GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(context.getString(R.string.default_web_client_id))
                .requestEmail()
                .requestProfile()
                .requestId().build();
        this.mGoogleSignInClient = GoogleSignIn.getClient(context, gso);
        this.mContext = context;
    }

    /**
     * The work runs on AsyncTask's executor because GoogleAuthUtil.getToken blocks on network I/O
     * and must not run on the main thread. As a result, the listener's success and failure
     * callbacks also arrive on that background thread.
     */
    private void handleSignInResult(@NonNull Task<GoogleSignInAccount> completedTask) {
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // getResult throws ApiException when sign-in failed or was cancelled, which
                    // leads to onFailed below.
                    mAccount = completedTask.getResult(ApiException.class);
                    mAccessToken = GoogleAuthUtil.getToken(mContext, mAccount.getAccount(), "oauth2:https://www.googleapis.com/auth/plus.login");
                    // This runs after getToken, so mAccessToken is already set when
                    // generatePlatformInfo chooses the token. The analytics event is logged only
                    // after success has been reported.
                    onLoginSuccess(generatePlatformInfo(mAccount));
                    Context iContext = AppContextHolder.appContext;
                    HashMap<String, String> params = new HashMap<>();
                    if (iContext == null) {
                        Logger.warn("PlayItStatusHelper", "iContext is null");
                        iContext = null;
                    }
                    params.put("pve_cur", "/me/login/google");
                    String eventName = "result_content";
                    if (iContext != null && !TextUtils.isEmpty(eventName)) {
                        EventCollector.collect(iContext, eventName, params);
                    } else {
                        Logger.error("PlayItStatusHelper", "can't collect()");
                    }
                    // token 不以明文输出
                    Log.d(TAG, "run: accessToken:" + (mAccessToken == null ? null : "***"));
                } catch (ApiException e) {
                    onFailed(e);
                    Log.w(TAG, "handleSignInResult:error", e);
                } catch (IOException e2) {
                    onFailed(e2);
                    e2.printStackTrace();
                } catch (GoogleAuthException e3) {
                    onFailed(e3);
                    e3.printStackTrace();
                }
            }
        });
    }

    /**
     * A null account yields null, which would then be passed on to onLoginSuccess unchanged.
     */
    public PlatformInfo generatePlatformInfo(GoogleSignInAccount account) {
        if (account == null) {
            return null;
        }
        PlatformInfo pi = new PlatformInfo();
        pi.typeKey = mPlatformKey;
        pi.token = account.getIdToken();
        // The access token takes precedence over the ID token. For example, with idToken "A" and
        // mAccessToken "B" the result is "B". If mAccessToken is null or empty, the result stays
        // "A".
        if (!TextUtils.isEmpty(mAccessToken)) {
            pi.token = mAccessToken;
        }
        pi.email = account.getEmail();
        pi.platformId = account.getId();
        pi.nickName = account.getDisplayName();
        if (account.getPhotoUrl() != null) {
            pi.avatar = account.getPhotoUrl().toString();
        }
        Log.d(TAG, "generatePlatformInfo: " + pi);
        return pi;
    }

    @Override
    public void getPlatformInfo(Activity activity) {
        Intent signInIntent = this.mGoogleSignInClient.getSignInIntent();
        activity.startActivityForResult(signInIntent, GOOGLE_SIGN_IN);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results with other request codes are ignored, since the manager forwards every result to
        // every adapter.
        switch (requestCode) {
            case GOOGLE_SIGN_IN:
                String sb = "onActivityResult: requestCode: " + requestCode + " resultCode: " + resultCode + " data: " + data;
                Log.d(TAG, sb);
                // The account is read from the result Intent, and any failure surfaces later from
                // the task's getResult.
                Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
                handleSignInResult(task);
                return;
        }
    }

    @Override
    public void onSignOut() {
        if (mGoogleSignInClient != null) {
            mGoogleSignInClient.signOut();
        }
        // The signOut task is not awaited, so onSignOuted is reported right away. It is still
        // reported when the client is null.
        onSignOuted();
    }
}
