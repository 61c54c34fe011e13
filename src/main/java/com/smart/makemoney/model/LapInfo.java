/*
 * Holds one lap section that Gson parses from the status, task_lap, task_prize and task_time keys,
 * each a plain int with a getter and a setter.
 */
package com.smart.makemoney.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Kept from shrinking so Gson can reflect on the fields, and a key absent from the JSON leaves its
 * field at 0.
 */
@Keep
public class LapInfo implements Serializable {
    @SerializedName("status")
    private int status;
    @SerializedName("task_lap")
    private int task_lap;
    @SerializedName("task_prize")
    private int task_prize;
    @SerializedName("task_time")
    private int task_time;

    public int getStatus() {
        return status;
    }

    public int getTask_lap() {
        return task_lap;
    }

    public int getTask_prize() {
        return task_prize;
    }

    public int getTask_time() {
        return task_time;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTask_lap(int task_lap) {
        this.task_lap = task_lap;
    }

    public void setTask_prize(int task_prize) {
        this.task_prize = task_prize;
    }

    public void setTask_time(int task_time) {
        this.task_time = task_time;
    }
}
