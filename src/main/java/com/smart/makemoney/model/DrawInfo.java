/*
 * Holds one draw section parsed by Gson: the lottery entries plus status and count values taken
 * from the JSON keys named in the annotations.
 */
package com.smart.makemoney.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@Keep
public class DrawInfo implements Serializable {
    @SerializedName("lotteries")
    private List<LotteryInfo> lotteries;
    /**
     * remain_times, total_times and used_times are stored as sent, and nothing here keeps remain
     * equal to total minus used.
     */
    @SerializedName("remain_times")
    private int remain_times;
    @SerializedName("status")
    private int status;
    @SerializedName("total_times")
    private int total_times;
    @SerializedName("used_times")
    private int used_times;

    public List<LotteryInfo> getLotteries() {
        return lotteries;
    }

    public int getRemain_times() {
        return remain_times;
    }

    public int getStatus() {
        return status;
    }

    public int getTotal_times() {
        return total_times;
    }

    public int getUsed_times() {
        return used_times;
    }

    public void setLotteries(List<LotteryInfo> lotteries) {
        this.lotteries = lotteries;
    }

    public void setRemain_times(int remain_times) {
        this.remain_times = remain_times;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTotal_times(int total_times) {
        this.total_times = total_times;
    }

    public void setUsed_times(int used_times) {
        this.used_times = used_times;
    }
}
