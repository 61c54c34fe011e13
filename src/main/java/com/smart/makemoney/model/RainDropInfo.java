/*
 * Holds the raindrop section parsed by Gson: an init_time value, a status and three counts of
 * times.
 */
package com.smart.makemoney.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Kept from shrinking so Gson finds the fields by reflection, and keys missing from the JSON leave
 * 0.
 */
@Keep
public class RainDropInfo implements Serializable {
    /**
     * Stored as the raw int sent, with no unit conversion.
     */
    @SerializedName("init_time")
    private int init_time;
    /**
     * The three counts are independent fields, and nothing here checks that remain plus used
     * equals total.
     */
    @SerializedName("remain_times")
    private int remain_times;
    @SerializedName("status")
    private int status;
    @SerializedName("total_times")
    private int total_times;
    @SerializedName("used_times")
    private int used_times;

    public int getInit_time() {
        return init_time;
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

    public void setInit_time(int init_time) {
        this.init_time = init_time;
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
