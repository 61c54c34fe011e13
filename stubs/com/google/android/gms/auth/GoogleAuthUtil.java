// Stand-in for Google Sign-In (see api/signin/GoogleSignIn.java): the OAuth access token of a
// signed-in account for a scope, the same for the same account and scope.
package com.google.android.gms.auth;

import android.accounts.Account;
import android.content.Context;

import java.io.IOException;

import standin.SignInActivity;

public final class GoogleAuthUtil {
    private GoogleAuthUtil() {
    }

    public static String getToken(Context context, Account account, String scope) throws IOException, GoogleAuthException {
        return SignInActivity.tokenFor(scope + " " + account.name);
    }
}
