/*
 * Holds the outcome of a lottery draw, which Gson parses from the keys "prize_id", "prize_type"
 * and "nums". @Keep protects it from shrinking, and Serializable lets Java serialization write it
 * out.
 */
package com.smart.makemoney.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Keep
public class LotteryCompleteResult implements Serializable {
	@SerializedName("prize_id")
	private int prizeId;
	@SerializedName("prize_type")
	private String prizeType;
	@SerializedName("nums")
	private int nums;

	public int getNums() {
		return nums;
	}

	public int getPrizeId() {
		return prizeId;
	}

	public String getPrizeType() {
		return prizeType;
	}

	public void setNums(int nums) {
		this.nums = nums;
	}

	public void setPrizeId(int prizeId) {
		this.prizeId = prizeId;
	}

	public void setPrizeType(String prizeType) {
		this.prizeType = prizeType;
	}
}
