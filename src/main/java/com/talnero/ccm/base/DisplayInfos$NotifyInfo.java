package com.talnero.ccm.base;

/** What a notification command shows. */
public final class DisplayInfos$NotifyInfo {
    /** Notification id. */
    public int n;
    /** Channel id. */
    public String v;
    /** Title. */
    public String w;
    /** Text. */
    public String x;
    /** Image URL; empty for none. */
    public String A;
    /** Intent URI started when the notification is clicked. */
    public String b0;
    /** Intent URI started when the notification is dismissed. */
    public String d0;

    @Override
    public String toString() {
        return "NotifyInfo{id=" + n + ", channel=" + v + ", title=" + w + ", text=" + x + ", image=" + A + ", click=" + b0 + "}";
    }
}
