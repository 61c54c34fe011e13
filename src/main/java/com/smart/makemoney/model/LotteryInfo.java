/*
 * Holds one lottery entry, as listed in DrawInfo, with its amount, id and type read by Gson from
 * the annotated keys.
 */
package com.smart.makemoney.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Keep
public class LotteryInfo implements Serializable {
    @SerializedName("lottery_amount")
    private int lottery_amount;
    @SerializedName("lottery_id")
    private int lottery_id;
    @SerializedName("lottery_type")
    private int lottery_type;

    public int getLottery_amount() {
        return lottery_amount;
    }

    public int getLottery_id() {
        return lottery_id;
    }

    public int getLottery_type() {
        return lottery_type;
    }

    public void setLottery_amount(int lottery_amount) {
        this.lottery_amount = lottery_amount;
    }

    public void setLottery_id(int lottery_id) {
        this.lottery_id = lottery_id;
    }

    public void setLottery_type(int lottery_type) {
        this.lottery_type = lottery_type;
    }
}
