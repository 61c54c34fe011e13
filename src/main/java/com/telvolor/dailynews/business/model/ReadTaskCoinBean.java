/*
 * Three int fields describe a reading task's coin reward and are printed together by toString;
 * none is checked, so status or complete values other than 0 or 1 pass through unchanged.
 */
package com.telvolor.dailynews.business.model;

public class ReadTaskCoinBean {

    /**
     * status : 0   // 金币领取状态 ,0为未领取，1为已领取
     * score : 0  // 金币数
     * complete : 0  // 是否完成
     */

    int status;
    int score;
    int complete;

    public int getComplete() {
        return complete;
    }

    public int getScore() {
        return score;
    }

    public int getStatus() {
        return status;
    }

    public void setComplete(int complete) {
        this.complete = complete;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "ReadTaskCoinBean{" +
                "status=" + status +
                ", score=" + score +
                ", complete=" + complete +
                '}';
    }
}
