/*
 * Carries an ad failure as a checked exception with a numeric code and a message. The shared
 * constants stand for common failures and are reused, not rebuilt, and setErrorMessage leaves them
 * unchanged by returning a new error with the same code.
 */
package com.brivatix.ads;

/**
 * An ad load or show failure: a code and a message. The shared constants are thrown and passed as
 * they are; setErrorMessage gives a copy with another message.
 */
public class AdError extends Exception {

    /**
     * Codes come in groups: the 1000s for network, fill and load frequency, the 2000s for server
     * and SDK-side errors, and the 3000s for capping, pacing and the unknown case.
     */
    public static final AdError NETWORK_ERROR = new AdError(1000, "Network Error");
    public static final AdError NO_FILL = new AdError(1001, "No Fill");
    public static final AdError LOAD_TOO_FREQUENTLY = new AdError(1002, "Load too frequently");
    public static final AdError NO_FILL_INTERVAL = new AdError(1003, "No fill interval");
    public static final AdError SERVER_ERROR = new AdError(2000, "Server Error");
    public static final AdError INTERNAL_ERROR = new AdError(2001, "Internal Error");
    public static final AdError PARAMETER_ERROR = new AdError(2002, "Parameter Error");
    public static final AdError TIMEOUT_ERROR = new AdError(2004, "Timeout Error");
    public static final AdError CANCEL_ERROR = new AdError(2005, "Cancel Error");
    public static final AdError DIS_CONDITION_ERROR = new AdError(2006, "Condition Error");
    public static final AdError UN_SUPPORT_TYPE_ERROR = new AdError(2007, "Unsupported Type");
    public static final AdError AD_EXPIRED = new AdError(2008, "Ad Expired");
    public static final AdError CAPPING_PLACEMENT_ERROR = new AdError(3001, "Placement Capped");
    public static final AdError PACING_PLACEMENT_ERROR = new AdError(3002, "Placement Paced");
    public static final AdError CAPPING_SPOT_ERROR = new AdError(3003, "Spot Capped");
    public static final AdError PACING_SPOT_ERROR = new AdError(3004, "Spot Paced");
    public static final AdError UNKNOWN_ERROR = new AdError(3000, "Unknown Error");

    private final int errorCode;
    private final String errorMessage;

    public AdError(int errorCode, String errorMessage) {
        // Passing the message on to Exception makes getMessage return the same text as
        // getErrorMessage.
        super(errorMessage);
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public AdError setErrorMessage(String message) {
        // Returns a new instance and leaves this one unchanged, so NO_FILL.setErrorMessage("x")
        // gives code 1001 with message x while NO_FILL keeps "No Fill".
        return new AdError(errorCode, message);
    }

    @Override
    public String toString() {
        return "AdError{" + errorCode + ", " + errorMessage + "}";
    }
}
