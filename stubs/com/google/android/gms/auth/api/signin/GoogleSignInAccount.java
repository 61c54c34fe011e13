// Stand-in for Google Sign-In (see GoogleSignIn.java): the account entered on the stand-in's screen.
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;
import android.net.Uri;

import standin.SignInActivity;

public class GoogleSignInAccount {
    private final String email;
    private final String idToken;

    GoogleSignInAccount(String email, String serverClientId) {
        this.email = email;
        this.idToken = serverClientId == null ? null : SignInActivity.tokenFor(serverClientId + " " + email);
    }

    public Account getAccount() {
        return new Account(email, "com.google");
    }

    public String getIdToken() {
        return idToken;
    }

    public String getEmail() {
        return email;
    }

    public String getId() {
        return SignInActivity.idFor("google " + email);
    }

    /**
     * Unlike Google's account, whose display name comes from the profile, this stub answers the
     * part of the email before the first @.
     */
    public String getDisplayName() {
        return email.contains("@") ? email.substring(0, email.indexOf('@')) : email;
    }

    /** The stand-in's accounts have no photo. */
    public Uri getPhotoUrl() {
        return null;
    }
}
