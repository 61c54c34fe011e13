/*
 * Models one daily task as parsed by Gson, and derives its reward, duration and lottery figures
 * from the nested coin config. The box step is chosen by the task's current count. Lottery (easter
 * egg) values are read only when the config reports the egg open; otherwise the getters return 0
 * or null. lotteryOnce changes the easter-egg counter in place, so later calls to getRemainTimes
 * on the same object reflect it.
 */
package com.smart.makemoney.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public class DailyTask {
	private static final String TAG = "DailyTask";
	@SerializedName("task_code")
	public String taskCode;
	@SerializedName("task_class")
	public String taskClass;
	@SerializedName("current")
	public int current;
	@SerializedName("total")
	public int total;
	@SerializedName("coin_cfg")
	public CoinConfig coinConfig;

	/**
	 * Uses current as an index into the box steps. With 3 steps and current 1 it returns step 1;
	 * with current 3 or more it falls back to the default step. Returns null when there is no
	 * config or no box.
	 */
	public Step getCurrentStep() {
		if (coinConfig != null && coinConfig.getBox() != null) {
			if (coinConfig.getBox().getSteps().size() > current) {
				return coinConfig.getBox().getSteps().get(current);
			}
			return coinConfig.getBox().getDefaultStep();
		}
		return null;
	}

	/**
	 * Returns 0 whenever the easter egg is closed or absent, the same value as a configured
	 * threshold of zero.
	 */
	public int getLotteryThresholdCount() {
		if (coinConfig != null && coinConfig.getEasterEggOpen() && coinConfig.getEasterEgg() != null) {
			return coinConfig.getEasterEgg().getAfterBoxTimes();
		}
		return 0;
	}

	public List<Prize> getPrizeList() {
		if (coinConfig != null && coinConfig.getEasterEggOpen() && coinConfig.getEasterEgg() != null) {
			return coinConfig.getEasterEgg().getPrizeList();
		}
		return null;
	}

	/**
	 * Remaining draws are total minus current, for example 5 - 2 = 3.
	 */
	public int getRemainTimes() {
		if (coinConfig != null && coinConfig.getEasterEggOpen() && coinConfig.getEasterEgg() != null) {
			return coinConfig.getEasterEgg().getTotal() - coinConfig.getEasterEgg().getCurrent();
		}
		return 0;
	}

	/**
	 * Both this and getTaskTime return 0 when getCurrentStep finds no step.
	 */
	public int getTaskPrize() {
		Step step = getCurrentStep();
		if (step != null) {
			return step.getCoin();
		}
		return 0;
	}

	public int getTaskTime() {
		Step step = getCurrentStep();
		if (step != null) {
			return step.getTime();
		}
		return 0;
	}

	/**
	 * Advances the draw counter but caps it at total. With total 5, a current of 4 becomes 5, and
	 * a current of 5 or more is set to 5. This call therefore never pushes the remainder below
	 * zero.
	 */
	public void lotteryOnce() {
		if (coinConfig != null && coinConfig.getEasterEggOpen() && coinConfig.getEasterEgg() != null) {
			int current = coinConfig.getEasterEgg().getCurrent();
			int total = coinConfig.getEasterEgg().getTotal();
			if (current < total) {
				coinConfig.getEasterEgg().setCurrent(current + 1);
			} else {
				coinConfig.getEasterEgg().setCurrent(total);
			}
		}
	}
}
