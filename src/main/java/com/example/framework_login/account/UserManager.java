package com.example.framework_login.account;

/** Holds the token refresher that AccountHelper.initAccount injects, and runs it on demand. */
public final class UserManager {

    public static final UserManager INSTANCE = new UserManager();

    private IUserManager userManager;

    private UserManager() {
    }

    public void inject(IUserManager userManager) {
        this.userManager = userManager;
    }

    public void refreshToken() {
        if (userManager != null) {
            userManager.refreshToken();
        }
    }
}
