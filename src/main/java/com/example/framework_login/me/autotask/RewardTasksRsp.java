/*
 * Gson-mapped response that carries only the "tasks" array as RewardItem objects; toString labels
 * it RewardRsp with a rewardItems key.
 */
package com.example.framework_login.me.autotask;

import com.telvolor.dailynews.business.reward.wall.RewardItem;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RewardTasksRsp implements Serializable {
    @SerializedName("tasks")
    public List<RewardItem> tasks;

    @Override
    public String toString() {
        return "RewardRsp{" +
                "rewardItems=" + tasks +
                '}';
    }
}
