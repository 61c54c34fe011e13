/*
 * Lists the progress codes for reward tasks: 1 and 11 to 17 for one-step tasks, 10 and 102 to 1012
 * for two-step tasks, and 20, 201 and 202 for video tasks. No two constants share a code, so a
 * progress value matches at most one of them.
 */
package com.telvolor.dailynews.business.reward.wall;

public enum RewardState {
    //一步动作任务 + 激活
    ONE_STEP_DEFAULT (1),
    ONE_STEP_DOWNLOAD_PROCESS (11),
    ONE_STEP_DOWNLOAD_SUCCESS (12),
    ONE_STEP_INSTALL_SUCCESS (13),
    ONE_STEP_OPEN_ONCE (14),
    ONE_STEP_OPEN_ONCE_COMPLETED (15),
    ONE_STEP_ACTIVE_ONCE (16),
    ONE_STEP_ACTIVE_ONCE_COMPLETED (17),

    //两步动作任务  + 激活
    TWO_STEP_DEFAULT (10),
    TWO_STEP_DOWNLOAD_PROCESS (102),
    TWO_STEP_DOWNLOAD_SUCCESS (103),
    TWO_STEP_INSTALL_SUCCESS (104),
    TWO_STEP_OPEN_ONCE (105),
    TWO_STEP_OPEN_ONCE_COMPLETED (106),
    TWO_STEP_OPEN_TWICE (107),
    TWO_STEP_OPEN_TWICE_COMPLETED (108),
    TWO_STEP_ACTIVE_ONCE (109),
    TWO_STEP_ACTIVE_ONCE_COMPLETED (1010),
    TWO_STEP_ACTIVE_TWICE (1011),
    TWO_STEP_ACTIVE_TWICE_COMPLETED (1012),

    //视频任务
    VIDEO_STATE_DEFAULT (20),
    VIDEO_STATE_COUNTING_DOWN (201),
    VIDEO_STATE_TO_BE_WATCH (202);

    /**
     * Package-private, so classes in this package can read it directly as well as through
     * getValue.
     */
    final int mState;

    RewardState(int state) {
        this.mState = state;
    }

    public int getValue() {
        return mState;
    }
}
