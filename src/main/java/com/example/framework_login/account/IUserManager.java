package com.example.framework_login.account;

/** Refreshes the account's token when the server reports it invalid. */
public interface IUserManager {
    void refreshToken();
}
