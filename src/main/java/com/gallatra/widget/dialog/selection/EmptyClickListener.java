/*
 * A click listener that does nothing, used to make a view clickable with no action.
 */
package com.gallatra.widget.dialog.selection;

import android.view.View;

public final class EmptyClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
    }
}
