/*
 * Names the codes 1, 10 and 16 reported for a finished one-step task and for the first and second
 * stages of a two-step task.
 */
package com.telvolor.dailynews.business.reward.wall;

public enum RewardReportSignal {
    ONE_STEP_COMPLETED (1),
    TWO_STEP_FIRST_COMPLETED (10),
    TWO_STEP_SECOND_COMPLETED (16);

    private final int mState;

    RewardReportSignal(int state) {
        this.mState = state;
    }

    public int getValue() {
        return mState;
    }
}
