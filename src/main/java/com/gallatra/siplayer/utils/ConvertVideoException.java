/*
 * Unchecked exception carrying an integer error code together with either a wrapped cause or a
 * detail message.
 */
package com.gallatra.siplayer.utils;

public class ConvertVideoException extends RuntimeException {
    /**
     * Constructors store any int, not only these three codes.
     */
    public static final int ERROR_COMMON = 1;
    public static final int ERROR_MERGE = 2;
    public static final int ERROR_DSV = 3;

    private int errorCode;

    public ConvertVideoException(int errorCode, Throwable cause) {
        super(cause);
        this.errorCode = errorCode;
    }

    public ConvertVideoException(int errorCode, String detailMessage) {
        super(detailMessage);
        this.errorCode = errorCode;
    }
}
