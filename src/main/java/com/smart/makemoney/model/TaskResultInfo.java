/*
 * Holds the result Gson reads back for a task: indices, amounts, next-round values, remaining
 * times and a record id.
 */
package com.smart.makemoney.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Kept from shrinking so reflective mapping works. Absent int keys give 0, and an absent record_id
 * gives null.
 */
@Keep
public class TaskResultInfo implements Serializable {
    @SerializedName("draw_index")
    private int draw_index;
    @SerializedName("inspire_type")
    private int inspire_type;
    @SerializedName("next_amount")
    private int next_amount;
    /**
     * next_amount, next_loop and next_time are stored as sent, with no check against each other or
     * against remain_times.
     */
    @SerializedName("next_loop")
    private int next_loop;
    @SerializedName("next_time")
    private int next_time;
    @SerializedName("prize_amount")
    private int prize_amount;
    /**
     * This is the only String field here, so callers must handle null when the key is absent.
     */
    @SerializedName("record_id")
    private String record_id;
    @SerializedName("remain_times")
    private int remain_times;

    /**
     * The getters and setters below read and overwrite single fields with no validation, so any
     * int the JSON held, negatives included, passes through.
     */
    public int getDraw_index() {
        return draw_index;
    }

    public int getInspire_type() {
        return inspire_type;
    }

    public int getNext_amount() {
        return next_amount;
    }

    public int getNext_loop() {
        return next_loop;
    }

    public int getNext_time() {
        return next_time;
    }

    public int getPrize_amount() {
        return prize_amount;
    }

    public String getRecord_id() {
        return record_id;
    }

    public int getRemain_times() {
        return remain_times;
    }

    public void setDraw_index(int draw_index) {
        this.draw_index = draw_index;
    }

    public void setInspire_type(int inspire_type) {
        this.inspire_type = inspire_type;
    }

    public void setNext_amount(int next_amount) {
        this.next_amount = next_amount;
    }

    public void setNext_loop(int next_loop) {
        this.next_loop = next_loop;
    }

    public void setNext_time(int next_time) {
        this.next_time = next_time;
    }

    public void setPrize_amount(int prize_amount) {
        this.prize_amount = prize_amount;
    }

    public void setRecord_id(String record_id) {
        this.record_id = record_id;
    }

    public void setRemain_times(int remain_times) {
        this.remain_times = remain_times;
    }
}
