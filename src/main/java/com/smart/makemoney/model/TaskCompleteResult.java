/*
 * Holds a task-completion response that Gson parses from "coins", "count", "status" and
 * "task_type" into private fields with plain getters and setters. @Keep keeps the fields readable
 * by reflection after shrinking.
 */
package com.smart.makemoney.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Keep
public class TaskCompleteResult implements Serializable {
	@SerializedName("coins")
	private int coins;
	@SerializedName("count")
	private int count;
	/**
	 * Status is kept as the raw integer; this class gives its values no meaning.
	 */
	@SerializedName("status")
	private int status;
	@SerializedName("task_type")
	private String taskType;

	public int getCoins() {
		return coins;
	}

	public int getCount() {
		return count;
	}

	public int getStatus() {
		return status;
	}

	public String getTaskType() {
		return taskType;
	}

	public void setCoins(int coins) {
		this.coins = coins;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setTaskType(String taskType) {
		this.taskType = taskType;
	}
}
