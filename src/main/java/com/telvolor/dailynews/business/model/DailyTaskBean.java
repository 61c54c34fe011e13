/*
 * Carries one daily task's id, kind, reward, texts and progress counters as plain fields, with
 * accessors that do no checks; toString prints all nine for logging, leading with taskId, type and
 * reward.
 */
package com.telvolor.dailynews.business.model;

public class DailyTaskBean {

    /**
     * completed : 0
     * desc : string
     * icon : string
     * reward : 0
     * status : 0
     * taskId : string
     * title : string
     * totalTimes : 0
     * type : 0
     */

    private int    completed;
    private String desc;
    private String icon;
    /**
     * The numeric fields are primitive ints, so an unpopulated task reads 0 for each rather than
     * null, and that cannot be told apart from a real 0.
     */
    private int    reward;
    private int    status;
    private String taskId;
    private String title;
    /**
     * totalTimes and completed are kept apart; for example totalTimes 3 with completed 1 means two
     * remain, a figure no method here computes.
     */
    private int    totalTimes;
    private int    type;

    public int getCompleted() {
        return completed;
    }

    public String getDesc() {
        return desc;
    }

    public String getIcon() {
        return icon;
    }

    public int getReward() {
        return reward;
    }

    public int getStatus() {
        return status;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getTitle() {
        return title;
    }

    public int getTotalTimes() {
        return totalTimes;
    }

    public int getType() {
        return type;
    }

    public void setCompleted(int completed) {
        this.completed = completed;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setReward(int reward) {
        this.reward = reward;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotalTimes(int totalTimes) {
        this.totalTimes = totalTimes;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * String concatenation turns a null string field into the text null, printed inside the
     * quotes, instead of throwing.
     */
    @Override
    public String toString() {
        return "DailyTaskBean{" +
                "taskId='" + taskId + '\'' +
                ", type=" + type +
                ", reward=" + reward +
                ", title='" + title + '\'' +
                ", icon='" + icon + '\'' +
                ", desc='" + desc + '\'' +
                ", status=" + status +
                ", totalTimes=" + totalTimes +
                ", completed=" + completed +
                '}';
    }
}
