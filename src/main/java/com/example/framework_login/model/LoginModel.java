package com.example.framework_login.model;

/** Result of a phone sign-in. */
public class LoginModel {
    public boolean mRequestResult;
    public UserInfo mUserInfo;
}
