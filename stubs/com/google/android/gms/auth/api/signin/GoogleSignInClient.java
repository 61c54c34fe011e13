// Stand-in for Google Sign-In (see GoogleSignIn.java).
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import standin.SignInActivity;

public class GoogleSignInClient {
    static final String SERVER_CLIENT_ID = "server_client_id";
    private final Context context;
    private final GoogleSignInOptions options;

    GoogleSignInClient(Context context, GoogleSignInOptions options) {
        this.context = context;
        this.options = options;
    }

    public Intent getSignInIntent() {
        return SignInActivity.intent(context, "Google", "Email").putExtra(SERVER_CLIENT_ID, options.serverClientId);
    }

    /**
     * Returns nothing, unlike Google's client, whose signOut answers a Task.
     */
    public void signOut() {
        // The stand-in keeps no signed-in account.
    }
}
