package com.example.framework_login.me.autotask;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson-mapped reward box state: its video task and the two box pictures (closed, and opened while
 * the countdown runs).
 */
public class RewardBoxTaskRsp implements Serializable {
    @SerializedName("watchAdsVideoTask")
    public VideoTask watchAdsVideoTask;
    @SerializedName("statusPicBase")
    public String statusPicBase;
    @SerializedName("statusPicExtend")
    public String statusPicExtend;

    /**
     * status 0 shows the box; count_down is in milliseconds.
     */
    public static class VideoTask implements Serializable {
        @SerializedName("id")
        public int id;
        @SerializedName("type")
        public int type;
        @SerializedName("status")
        public long status;
        @SerializedName("progress")
        public int progress;
        @SerializedName("count_down")
        public long count_down;
        @SerializedName("reward")
        public int reward;
    }
}
