/*
 * Self-typed builder base whose subclasses gather options into args and create a presenter in
 * build().
 */
package com.talnero.widget.dialog.base;

import android.os.Bundle;

public abstract class DialogBuilder<T extends DialogBuilder<T>> {
    public final Bundle args = new Bundle();

    public abstract DialogPresenter build();
}
