/*
 * Stand-in for Facebook Login (com.facebook.android:facebook-login): a sign-in service, which is not
 * rebuilt here (there is no Facebook app or server). Only the members the app calls. A login opens
 * the stand-in's sign-in screen; the name entered there is the account, and decides its id and
 * token. Back on that screen is a cancel.
 */
package com.facebook.login;

import android.app.Activity;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import java.util.Collection;

import standin.SignInActivity;

public class LoginManager {
    static final int REQUEST_CODE = 0xface;
    private static final LoginManager INSTANCE = new LoginManager();

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        callbackManager.registerCallback(REQUEST_CODE, (resultCode, data) -> {
            if (resultCode != Activity.RESULT_OK) {
                callback.onCancel();
                return;
            }
            String name = data.getStringExtra(SignInActivity.ACCOUNT);
            AccessToken token = new AccessToken(SignInActivity.tokenFor("facebook token " + name), SignInActivity.idFor("facebook " + name), name);
            callback.onSuccess(new LoginResult(token));
        });
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        activity.startActivityForResult(SignInActivity.intent(activity, "Facebook", "Name"), REQUEST_CODE);
    }

    public void logOut() {
        // The stand-in keeps no signed-in account.
    }
}
