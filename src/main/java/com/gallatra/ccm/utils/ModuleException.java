/*
 * Checked exception that pairs a numeric error code with a message, a cause, or both.
 */
package com.gallatra.ccm.utils;

/** An exception that carries a module's error code (OperateException lists the codes). */
public class ModuleException extends Exception {
    private static final long serialVersionUID = 1L;

    /**
     * Public and final, so handlers read it directly; every constructor sets it and it never
     * changes.
     */
    public final int errorCode;

    public ModuleException(int errorCode, String detailMsg) {
        super(detailMsg);
        this.errorCode = errorCode;
    }

    public ModuleException(int errorCode, Throwable throwable) {
        super(throwable);
        this.errorCode = errorCode;
    }

    public ModuleException(int errorCode, String detailMsg, Throwable throwable) {
        super(detailMsg, throwable);
        this.errorCode = errorCode;
    }
}
