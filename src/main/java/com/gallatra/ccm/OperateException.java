/*
 * Module exception that carries a numeric error code. The constants name the codes, and the three
 * constructors pass the code together with a message, a cause, or both to ModuleException.
 */
package com.gallatra.ccm;

import com.gallatra.ccm.utils.ModuleException;

public class OperateException extends ModuleException {
    private static final long serialVersionUID = 1L;

    /** Various Type of Exception */
    public static final int GENERAL_ERROR = 1;
    public static final int NETWORK_ERROR = 2;
    public static final int PARAM_ERROR = 3;

    public static final int CANCELED = 10;
    /**
     * Codes are not in declaration order: TIMEOUT is 9, below CANCELED at 10.
     */
    public static final int TIMEOUT = 9;
    public static final int NO_MORE_CONTENT = 11;// node has no more content

    public static final int SUCCESS_CLEAR_CACHE = 12; // success clear cache;

    public static final int PUSH_ERROR = 30;

    /**
     * NO_USER_ID, 42, falls inside the user-error range 40 to 44 declared further down. Every
     * value here is distinct, so codes can be compared by number.
     */
    public static final int NO_USER_ID = 42;

    /** DBException  */
    public static final int DB_ERROR = 50;

    // user errors
    public static final int USER_NOT_EXIST = 40;
    public static final int USER_ALREADY_EXIST = 41;
    public static final int USER_DEVICE_ID_REGISTERED = 43;
    public static final int USER_SUB_ID_REGISTERED = 44;

    public OperateException( int errorCode, String detailMsg ) {
        super( errorCode, detailMsg );
    }

    public OperateException( int errorCode, Throwable throwable ) {
        super( errorCode, throwable );
    }

    public OperateException( int errorCode, String detailMsg, Throwable throwable ) {
        super( errorCode, detailMsg, throwable );
    }

}
