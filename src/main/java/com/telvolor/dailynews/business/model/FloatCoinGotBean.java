package com.telvolor.dailynews.business.model;

/**
 * The answer to a floating-coin claim: status 1 when granted, and the server's message.
 */
public class FloatCoinGotBean {

    private int status;
    private String message;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
