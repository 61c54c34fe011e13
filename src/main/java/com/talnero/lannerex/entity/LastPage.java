package com.talnero.lannerex.entity;

/** The last page-in or page-out: its page name and event time. */
public final class LastPage {
    public static final Entry current = new Entry();

    public static final class Entry {
        public volatile String pageName;
        public volatile long time;
    }
}
