package com.talnero.widget.dialog.share.entry;

public enum SocialShareEntry$ShareType {

    TEXT("text/plain"), VIDEO("video/*"), ALL("*/*");

    private final String mValue;

    SocialShareEntry$ShareType(String value) {
        this.mValue = value;
    }

    @Override
    public String toString() {
        return value();
    }

    public String value() {
        return mValue;
    }
}
