package com.telvolor.dailynews.business.model;

/**
 * The reading (browse) task: status 1 while it is open, complete = draws done today.
 */
public class ScanTaskBean {

    private String id;
    private int status;
    private int complete;

    public String getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public int getComplete() {
        return complete;
    }
}
