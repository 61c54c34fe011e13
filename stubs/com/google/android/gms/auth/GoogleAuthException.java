// Stand-in for Google Sign-In (see api/signin/GoogleSignIn.java).
package com.google.android.gms.auth;

public class GoogleAuthException extends Exception {
    public GoogleAuthException(String message) {
        super(message);
    }
}
