package com.talnero.lannerex.impl;

import com.talnero.lannerex.entity.EventEntity;

/** Records an app event (enter_app, quit_app), then uploads what is recorded. */
public final class b_2 implements Runnable {
    public final a_2 collector;
    public final UploadPolicy.UploadHint hint;
    public final String eventName;

    public b_2(a_2 collector, UploadPolicy.UploadHint hint, String eventName) {
        this.collector = collector;
        this.hint = hint;
        this.eventName = eventName;
    }

    @Override
    public void run() {
        if (eventName != null) {
            collector.record(new EventEntity(EventEntity.Type.App, eventName, null, 0, null));
        }
        collector.upload(hint);
    }
}
