package com.example.framework_login.me.autotask;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson-mapped answer to a watched reward-box video: the task as it stands after the claim.
 */
public class WatchRewardVideoRsp implements Serializable {
    @SerializedName("task")
    public Task task;

    public static class Task implements Serializable {
        @SerializedName("id")
        public int id;
        @SerializedName("type")
        public int type;
        @SerializedName("status")
        public int status;
    }
}
