/*
 * Maps a reward task's status code to unfinished (0), finished (1) or no more (2).
 */
package com.telvolor.dailynews.business.reward.wall;

public enum RewardTaskType {
    UNFINISHED(0),
    FINISHED(1),
    NO_MORE(2);

    private final int mValue;

    RewardTaskType(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return mValue;
    }
}
