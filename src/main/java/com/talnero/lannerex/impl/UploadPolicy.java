package com.talnero.lannerex.impl;

/** When the recorded events are uploaded. */
public final class UploadPolicy {
    private UploadPolicy() {
    }

    public enum UploadHint {
        ENTER_APP, QUIT_APP, DELAYED
    }
}
