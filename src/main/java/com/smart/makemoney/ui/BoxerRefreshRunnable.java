/*
 * Runnable that refreshes the BoxerView held by its owner callback, reading owner.boxerView again
 * each time it runs.
 */
package com.smart.makemoney.ui;

public final class BoxerRefreshRunnable implements Runnable {

    public final BoxerView.BoxerViewCallback owner;

    public BoxerRefreshRunnable(BoxerView.BoxerViewCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        BoxerView boxerView = owner.boxerView;
        boxerView.refresh();
    }
}
