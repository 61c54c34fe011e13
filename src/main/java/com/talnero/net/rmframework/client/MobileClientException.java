package com.talnero.net.rmframework.client;

/**
 * A failed call to a remote method: the server's error code and message, or a local code (-1004
 * wrong answer kind, -1005 no service) with its message.
 */
public class MobileClientException extends Exception {

    public final int code;

    public MobileClientException(int code, String message) {
        super(message);
        this.code = code;
    }

    public MobileClientException(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
