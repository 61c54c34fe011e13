/*
 * Gson-mapped response that carries a success flag, an error_reward number, a rate and a list of
 * reward tasks. Each field is filled from the JSON key named in its annotation, and toString
 * prints all four for logging.
 */
package com.example.framework_login.me.autotask;

import com.telvolor.dailynews.business.reward.wall.RewardItem;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AutoTaskRsp implements Serializable {

    @SerializedName("success")
    public boolean success;
    @SerializedName("error_reward")
    public int error_reward;
    @SerializedName("rate")
    public int rate;

    @SerializedName("tasks")
    public List<RewardItem> tasks;

    @Override
    public String toString() {
        return "AutoTaskRsp{" +
                "rate=" + rate +
                ", tasks=" + tasks +
                ", success=" + success +
                ", error_reward=" + error_reward +
                '}';
    }
}
