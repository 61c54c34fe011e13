package com.telvolor.common.ad.dsp;

/**
 * A DSP server reply: the HTTP status and the body.
 */
public class InvokeResult {
    private final int code;
    private final String content;

    public InvokeResult(int code, String content) {
        this.code = code;
        this.content = content;
    }

    public int getCode() {
        return code;
    }

    public String getContent() {
        return content;
    }
}
