/*
 * Gson-mapped coin response holding the coin balance, a rate, the account, one reward task and a
 * currency_pre string. toString prints every field and puts quotes around the two strings; a
 * string field is null when its key is absent.
 */
package com.example.framework_login.me.coin;

import com.telvolor.dailynews.business.reward.wall.RewardItem;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CoinRsp implements Serializable {
    //金币数量
    @SerializedName("coin")
    public int coin;

    @SerializedName("rate")
    public int rate;
    //账号
    @SerializedName("account")
    public String account;
    @SerializedName("task")
    public RewardItem task;
    @SerializedName("currency_pre")
    public String currency_pre;

    @Override
    public String toString() {
        return "CoinRsp{" +
                "coin=" + coin +
                ", rate=" + rate +
                ", account='" + account + '\'' +
                ", task=" + task +
                ", currency_pre='" + currency_pre + '\'' +
                '}';
    }
}
