/*
 * Integer task-type codes that RewardItem matches against its type field through getValue.
 */
package com.example.framework_login.me.reward.wall;

public enum  RewardType {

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
