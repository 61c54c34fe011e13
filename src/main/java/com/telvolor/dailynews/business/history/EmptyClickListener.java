/*
 * Click listener that does nothing, used to consume taps on a view.
 */
package com.telvolor.dailynews.business.history;

import android.view.View;

public final class EmptyClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {

    }
}
