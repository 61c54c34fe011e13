/*
 * Maps a reward task's type code; 1 has no constant, and RewardItem treats only codes 2 to 6 as
 * supported.
 */
package com.telvolor.dailynews.business.reward.wall;

public enum RewardType {
    DEFAULT(0),
    OPEN_ONCE(2),
    OPEN_TWICE(3),
    ACTIVE_ONCE(4),
    ACTIVE_TWICE(5),
    REWARD_VIDEO(6);

    final int mState;

    RewardType(int state) {
        this.mState = state;
    }

    public int getValue() {
        return mState;
    }
}
