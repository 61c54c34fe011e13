package com.example.framework_login.model;

/** Result of a verification-code request. */
public class ConfirmCodeModel {
    public boolean mRequestResult;
    public int mConfirmCodeLength;
    public ConfirmCodeRsp mResponse;
}
