/*
 * Holds the reply to a verification-code request, mapping the expected code length and an interval
 * time from JSON keys; both ints stay 0 when a key is missing.
 */
package com.example.framework_login.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ConfirmCodeRsp implements Serializable {
    @SerializedName("auth_code_len")
    public int auth_code_len;
    @SerializedName("interval_time")
    public int interval_time;

    @Override
    public String toString() {
        return "LoginRsp{" +
                "auth_code_len=" + auth_code_len +
                ", interval_time=" + interval_time +
                '}';
    }
}
