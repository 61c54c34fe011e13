/*
 * Stand-in for Google Sign-In (com.google.android.gms:play-services-auth): a sign-in service, which
 * is not rebuilt here (there are no Google Play services). Only the members the app calls. The
 * sign-in intent opens the stand-in's sign-in screen; the email entered there is the account, and
 * decides its id and tokens. Back on that screen is a cancel (status 12501, SIGN_IN_CANCELLED).
 */
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import standin.SignInActivity;

public final class GoogleSignIn {
    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient(context, options);
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        String email = data == null ? null : data.getStringExtra(SignInActivity.ACCOUNT);
        if (email == null) {
            return Tasks.forException(new ApiException(new Status(12501, "sign-in cancelled")));
        }
        return Tasks.forResult(new GoogleSignInAccount(email, data.getStringExtra(GoogleSignInClient.SERVER_CLIENT_ID)));
    }
}
