/*
 * Holds a coin balance, a rate and a currency short name. The name is private, so callers read it
 * through getCurrentMoneyPrefix.
 */
package com.example.framework_login.model.data;

import android.text.TextUtils;

import java.io.Serializable;

public class WalletInfo implements Serializable {
    public int coin;
    public int rate;
    /**
     * 货币单位，对应货币的简称，为空时前缀为空字符串。
     */
    private String currency_nick_name;

    public String getCurrentMoneyPrefix() {
        // TextUtils.isEmpty is true for both null and "", so a null name gives "", while "USD"
        // comes back unchanged.
        return TextUtils.isEmpty(currency_nick_name) ? "" : currency_nick_name;
    }

    public void setCurrency_nick_name(String currency_nick_name) {
        this.currency_nick_name = currency_nick_name;
    }

    @Override
    public String toString() {
        return "WalletInfo{" +
                "coin=" + coin +
                ", rate=" + rate +
                ", current_nick_name='" + currency_nick_name + '\'' +
                '}';
    }
}
