// Stand-in for Facebook Login (see stubs/com/facebook/login/LoginManager.java): the token of the
// account signed in on the stand-in's screen.
package com.facebook;

public final class AccessToken {
    private final String token;
    final String userId;
    final String name;

    public AccessToken(String token, String userId, String name) {
        this.token = token;
        this.userId = userId;
        this.name = name;
    }

    public String getToken() {
        return token;
    }
}
