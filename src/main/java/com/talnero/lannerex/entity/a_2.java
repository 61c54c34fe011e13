package com.talnero.lannerex.entity;

/** The last page-in or page-out: its page name and event time. */
public final class a_2 {
    public static final a_3 a = new a_3();

    public static final class a_3 {
        public volatile String a;
        public volatile long b;
    }
}
