/*
 * Describes one floating coin: its own id, a taskId, a score and two int codes, status and
 * subType, whose meanings are not defined here.
 */
package com.telvolor.dailynews.business.model;

public class FloatCoinBean {

    /**
     * id : string
     * score : 0
     * status : 0
     * subType : 0
     * taskId : string
     */

    private String id;
    /**
     * As primitive ints, an unset score, status or subType reads as 0.
     */
    private int    score;
    private int    status;
    private int    subType;
    private String taskId;

    public String getId() {
        return id;
    }

    public int getScore() {
        return score;
    }

    public int getStatus() {
        return status;
    }

    public int getSubType() {
        return subType;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSubType(int subType) {
        this.subType = subType;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }
}
