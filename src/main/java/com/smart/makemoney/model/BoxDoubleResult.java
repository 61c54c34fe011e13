/*
 * Holds a prize result that Gson parses from JSON, mapping the key "nums" to prizeNum and
 * "prize_type" to prizeType. @Keep keeps the class and its fields through code shrinking, so
 * reflection-based parsing still finds them.
 */
package com.smart.makemoney.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Keep
public class BoxDoubleResult implements Serializable {
    @SerializedName("nums")
    private int prizeNum;
    @SerializedName("prize_type")
    private String prizeType;

    public int getPrizeNum() {
        return prizeNum;
    }

    public String getPrizeType() {
        return prizeType;
    }

    public void setPrizeNum(int prizeNum) {
        this.prizeNum = prizeNum;
    }

    public void setPrizeType(String prizeType) {
        this.prizeType = prizeType;
    }
}
