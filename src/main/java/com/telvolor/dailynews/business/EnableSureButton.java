/*
 * Re-enables the label screen's confirm button when run; ServerTagsCallback posts it with a
 * half-second delay.
 */
package com.telvolor.dailynews.business;

final class EnableSureButton implements Runnable {
    public EnableSureButton(ServerTagsCallback callback) {
        new_callback = callback;
    }

    final ServerTagsCallback new_callback;

    @Override
    public final void run() {
        new_callback.saver.outer.mSureTags.setEnabled(true);

    }
}
