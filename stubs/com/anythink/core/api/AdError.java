/*
 * Stand-in for the AnyThink (TopOn) ad SDK, which no registry here serves. An ad service is not
 * rebuilt: this answers each load with a plain placeholder ad.
 */
package com.anythink.core.api;

public class AdError {
    private final String code;
    private final String desc;

    public AdError(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /** A numeric string, as the network reports it. */
    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public String getFullErrorInfo() {
        return "code[ " + code + " ],desc[ " + desc + " ]";
    }
}
