/*
 * Carries a set of feature switches and two delay values, mapped by Gson from snake_case JSON
 * keys. Six booleans are read through is getters and two ints through get getters. The two ints
 * match the reward video auto-play and close-button switches by name only, since nothing here
 * links them.
 */
package com.smart.makemoney.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Kept from shrinking so the reflective mapping still works. Any switch absent from the JSON stays
 * false, and any absent duration stays 0.
 */
@Keep
public class MCloudConfigInfo implements Serializable {
    @SerializedName("ad_make_money_position_a")
    private boolean ad_make_money_position_a;
    @SerializedName("attractive_layer_switch")
    private boolean attractive_layer_switch;
    @SerializedName("auto_make_money_switch")
    private boolean auto_make_money_switch;
    @SerializedName("giftbox_auto_click_switch")
    private boolean giftbox_auto_click_switch;
    /**
     * Stored as the raw int from the JSON, with no unit conversion or range check.
     */
    @SerializedName("rewardvideo_auto_play_delay_duration")
    private int rewardvideo_auto_play_delay_duration;
    @SerializedName("rewardvideo_auto_play_switch")
    private boolean rewardvideo_auto_play_switch;
    /**
     * Like the auto-play delay, this is kept as the raw int, so a zero or negative value passes
     * through unchanged.
     */
    @SerializedName("rewardvideo_closebutton_delay_duration")
    private int rewardvideo_closebutton_delay_duration;
    @SerializedName("rewardvideo_closebutton_delay_switch")
    private boolean rewardvideo_closebutton_delay_switch;

    /**
     * Getters return the stored values with no fallback, so callers see Gson's defaults when the
     * config leaves out a key.
     */
    public int getRewardvideo_auto_play_delay_duration() {
        return rewardvideo_auto_play_delay_duration;
    }

    public int getRewardvideo_closebutton_delay_duration() {
        return rewardvideo_closebutton_delay_duration;
    }

    public boolean isAd_make_money_position_a() {
        return ad_make_money_position_a;
    }

    public boolean isAttractive_layer_switch() {
        return attractive_layer_switch;
    }

    public boolean isAuto_make_money_switch() {
        return auto_make_money_switch;
    }

    public boolean isGiftbox_auto_click_switch() {
        return giftbox_auto_click_switch;
    }

    public boolean isRewardvideo_auto_play_switch() {
        return rewardvideo_auto_play_switch;
    }

    public boolean isRewardvideo_closebutton_delay_switch() {
        return rewardvideo_closebutton_delay_switch;
    }

    /**
     * Setters overwrite single fields, which lets a caller adjust a parsed config or build one
     * without any JSON.
     */
    public void setAd_make_money_position_a(boolean ad_make_money_position_a) {
        this.ad_make_money_position_a = ad_make_money_position_a;
    }

    public void setAttractive_layer_switch(boolean attractive_layer_switch) {
        this.attractive_layer_switch = attractive_layer_switch;
    }

    public void setAuto_make_money_switch(boolean auto_make_money_switch) {
        this.auto_make_money_switch = auto_make_money_switch;
    }

    public void setGiftbox_auto_click_switch(boolean giftbox_auto_click_switch) {
        this.giftbox_auto_click_switch = giftbox_auto_click_switch;
    }

    public void setRewardvideo_auto_play_delay_duration(int rewardvideo_auto_play_delay_duration) {
        this.rewardvideo_auto_play_delay_duration = rewardvideo_auto_play_delay_duration;
    }

    public void setRewardvideo_auto_play_switch(boolean rewardvideo_auto_play_switch) {
        this.rewardvideo_auto_play_switch = rewardvideo_auto_play_switch;
    }

    public void setRewardvideo_closebutton_delay_duration(int rewardvideo_closebutton_delay_duration) {
        this.rewardvideo_closebutton_delay_duration = rewardvideo_closebutton_delay_duration;
    }

    public void setRewardvideo_closebutton_delay_switch(boolean rewardvideo_closebutton_delay_switch) {
        this.rewardvideo_closebutton_delay_switch = rewardvideo_closebutton_delay_switch;
    }
}
