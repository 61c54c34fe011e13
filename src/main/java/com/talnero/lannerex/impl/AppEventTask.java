/*
 * Calls the collector's record and upload directly rather than through add, so both happen on
 * whatever thread runs this task. Recording comes first so that the new event is included in the
 * upload.
 */
package com.talnero.lannerex.impl;

import com.talnero.lannerex.entity.EventEntity;

/** Records an app event (enter_app, quit_app), then uploads what is recorded. */
public final class AppEventTask implements Runnable {
    public final EventCollector collector;
    public final UploadPolicy.UploadHint hint;
    public final String eventName;

    public AppEventTask(EventCollector collector, UploadPolicy.UploadHint hint, String eventName) {
        this.collector = collector;
        this.hint = hint;
        this.eventName = eventName;
    }

    @Override
    public void run() {
        // A null name uploads without recording anything.
        if (eventName != null) {
            collector.record(new EventEntity(EventEntity.Type.App, eventName, null, 0, null));
        }
        collector.upload(hint);
    }
}
